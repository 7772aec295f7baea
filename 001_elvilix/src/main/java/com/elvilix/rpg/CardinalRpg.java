/*
 * Main RPG initializer that sets up networking, stat and attribute services, attribute
 * registration, the respawn handler and commands in that order. It then sends each joining player
 * a full stat sync.
 */
package com.elvilix.rpg;

import com.elvilix.rpg.command.RpgCommands;
import com.elvilix.rpg.event.PlayerRespawnHandler;
import com.elvilix.rpg.event.PlayerStatHandler;
import com.elvilix.rpg.network.SyncStatsPayload;
import com.elvilix.rpg.registry.RpgAttributes;
import com.elvilix.rpg.registry.RpgNetworking;
import com.elvilix.rpg.service.RpgAttributeHandler;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CardinalRpg implements ModInitializer {
	/**
	 * Same id and logger name as the Cardinal class.
	 */
	public static final String MOD_ID = "cardinal";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Cardinal RPG Core");

		// Networking is initialized before any stat service or the join hook could send packets.
		RpgNetworking.initialize();

		// Register Services
		PlayerStatHandler.register();
		RpgAttributeHandler.register();

		RpgAttributes.registerAttributes();

		// Register Event Handlers
		PlayerRespawnHandler.register();

		RpgCommands.register();

		// On each join, a complete SyncStatsPayload built from that player is sent to that player
		// only.
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
			class_3222 player = handler.method_32311();
			ServerPlayNetworking.send(player, SyncStatsPayload.fromPlayer(player));
		});
	}
}
