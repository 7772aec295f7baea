/*
 * Registers the wire formats for the mod's packets and handles the one packet that flows from
 * client to server, a stat point spend. The receiver queues its work onto the server and checks
 * the request against the player's stored stats. Only after that does it deduct points and raise
 * the stat through PlayerStatsService. sendStats pushes a full snapshot built by
 * SyncStatsPayload.fromPlayer.
 */
package com.elvilix.rpg.registry;

import com.elvilix.rpg.data.PlayerStats;
import com.elvilix.rpg.network.CombatLogPayload;
import com.elvilix.rpg.network.PartialSyncStatsPayload;
import com.elvilix.rpg.network.SpendStatPointPayload;
import com.elvilix.rpg.network.SyncStatsPayload;
import com.elvilix.rpg.service.PlayerStatsService;
import com.elvilix.rpg.util.RpgConstants;
import com.elvilix.rpg.util.StatHelper;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;

/**
 * Registers RPG S2C and C2S packet types and the server-side receiver.
 */
public class RpgNetworking {

    /**
     * Register all custom payloads and the C2S packet handler.
     */
    public static void initialize() {
        // Each type must be registered with its codec before any packet of that type is sent or
        // received, so initialize has to run before any player traffic.
        PayloadTypeRegistry.playS2C().register(SyncStatsPayload.TYPE, SyncStatsPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(PartialSyncStatsPayload.TYPE, PartialSyncStatsPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(CombatLogPayload.TYPE, CombatLogPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(SpendStatPointPayload.TYPE, SpendStatPointPayload.CODEC);

        // Handle stat allocation requests sent from the client.
        ServerPlayNetworking.registerGlobalReceiver(SpendStatPointPayload.TYPE, (payload, context) -> {
            class_3222 player = context.player();
            context.server().execute(() -> {
                PlayerStats stats = PlayerStatsService.getInstance().getStats(player);
                
                String statId = payload.statId();
                int amount = payload.amount();

                // Validate the request before modifying state
                if (amount > 0 && stats.statPoints >= amount) {
                    double currentVal = stats.getStat(statId);
                    if (currentVal >= RpgConstants.BASE_STAT_CAP) return;
                    if (currentVal + amount > RpgConstants.BASE_STAT_CAP) return;
                    if (!StatHelper.isValidStat(statId)) return;

                    PlayerStatsService.getInstance().updateStats(player, s -> {
                        // Deducting points and raising the stat inside one update keeps the spent
                        // points and the stat gain together.
                        s.statPoints -= amount;
                        double current = s.getStat(statId);
                        s.setStat(statId, current + amount);
                    });
                }
            });
        });
    }

    /**
     * Send all player stats to the client.
     */
    public static void sendStats(class_3222 player) {
        ServerPlayNetworking.send(player, SyncStatsPayload.fromPlayer(player));
    }
}
