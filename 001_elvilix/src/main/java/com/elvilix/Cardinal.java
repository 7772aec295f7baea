/*
 * Main mod initializer that creates a logger named by the "cardinal" id and logs one message when
 * the mod starts.
 */
package com.elvilix;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Cardinal implements ModInitializer {
	public static final String MOD_ID = "cardinal";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Hello Fabric world!");
	}
}
