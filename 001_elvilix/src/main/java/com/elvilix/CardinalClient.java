/*
 * Client entry point; its initializer is empty, so nothing is registered on the client from here.
 */
package com.elvilix;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class CardinalClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
	}
}
