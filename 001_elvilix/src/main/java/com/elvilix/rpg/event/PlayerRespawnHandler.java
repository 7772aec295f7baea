package com.elvilix.rpg.event;

import com.elvilix.rpg.data.PlayerStats;
import com.elvilix.rpg.service.PlayerStatsService;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.minecraft.class_1324;
import net.minecraft.class_5134;

public class PlayerRespawnHandler {
    public static void register() {
        // COPY_FROM fires when a new player instance is created on respawn.
        // It has access to both old and new player instances.
        ServerPlayerEvents.COPY_FROM.register((oldPlayer, newPlayer, alive) -> {
            PlayerStats stats = PlayerStatsService.getInstance().getStats(newPlayer);
            
            // Recalculate and apply max health directly on the new player instance
            double targetMaxHealth = 20.0 + (stats.constitution - 10.0) * 2.0;
            targetMaxHealth = Math.max(targetMaxHealth, 1.0);
            
            class_1324 healthAttr = newPlayer.method_5996(class_5134.field_23716);
            if (healthAttr != null) {
                healthAttr.method_6192(targetMaxHealth);
                // When alive is true the copy is not from a death, so current health is kept
                // rather than refilled.
                if (!alive) newPlayer.method_6033(newPlayer.method_6063()); // Heal to full on respawn
            }
            
            // Sync to the client who just spawned
            PlayerStatsService.getInstance().sync(newPlayer);
        });
    }
}
