package com.elvilix.rpg.service;

import com.elvilix.rpg.data.PlayerStats;
import com.elvilix.rpg.data.RpgWorldData;
import com.elvilix.rpg.event.api.StatsChangedCallback;
import com.elvilix.rpg.network.PartialSyncStatsPayload;
import com.elvilix.rpg.network.SyncStatsPayload;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2748;
import net.minecraft.class_3222;

/**
 * Service for managing player RPG statistics.
 * Provides a caching layer over RpgWorldData.
 */
public class PlayerStatsService {

    /**
     * Created eagerly, so there is exactly one instance and one shared cache for the whole
     * program.
     */
    private static final PlayerStatsService INSTANCE = new PlayerStatsService();

    // Cache player stats in memory
    private final Map<UUID, PlayerStats> cache = new ConcurrentHashMap<>();

    private PlayerStatsService() {}

    /**
     * Get the singleton instance of PlayerStatsService.
     */
    public static PlayerStatsService getInstance() {
        return INSTANCE;
    }

    /**
     * Get player stats (from cache or load from world data).
     */
    public PlayerStats getStats(class_3222 player) {
        // World data is read at most once per UUID until invalidate removes it. Every later call
        // returns the same cached object, so changes made through it are seen by all holders.
        return cache.computeIfAbsent(player.method_5667(), uuid -> {
            RpgWorldData data = RpgWorldData.get(player.method_51469());
            return data.getPlayerStats(uuid);
        });
    }

    /**
     * Invalidate cache for player (call on disconnect or reset).
     */
    public void invalidate(UUID playerUuid) {
        cache.remove(playerUuid);
    }

    /**
     * The order matters. The copy must be taken before the updater changes the cached object.
     * Listeners then see old and new values before the save, and the diff sync runs last against
     * the copy. If the updater changes nothing, the event still fires and the save still runs, but
     * no packet is sent.
     */
    public void updateStats(class_3222 player, Consumer<PlayerStats> updater) {
        RpgWorldData data = RpgWorldData.get(player.method_51469());
        PlayerStats stats = getStats(player);
        
        // Capture old stats for diffing
        PlayerStats oldStats = stats.copy();
        
        // Apply updater
        updater.accept(stats);
        
        // Fire event (listeners handle application)
        StatsChangedCallback.EVENT.invoker().onStatsChanged(player, oldStats, stats);
        
        // Save to data
        data.setPlayerStats(player.method_5667(), stats);
        
        // Sync diffs only
        sync(player, oldStats, stats);
    }

    /**
     * Sync the full stats to the client: updates the vanilla XP bar
     * and sends the custom full stats packet.
     */
    public void sync(class_3222 player) {
        // Full sync fallback
        sync(player, getStats(player));
    }

    private void sync(class_3222 player, PlayerStats oldStats, PlayerStats newStats) {
        // Calculate differences
        Map<String, Double> changes = new HashMap<>();
        
        // Core Stats
        if (oldStats.strength != newStats.strength) changes.put("strength", newStats.strength);
        if (oldStats.dexterity != newStats.dexterity) changes.put("dexterity", newStats.dexterity);
        if (oldStats.constitution != newStats.constitution) changes.put("constitution", newStats.constitution);
        if (oldStats.intelligence != newStats.intelligence) changes.put("intelligence", newStats.intelligence);
        if (oldStats.wisdom != newStats.wisdom) changes.put("wisdom", newStats.wisdom);
        if (oldStats.charisma != newStats.charisma) changes.put("charisma", newStats.charisma);
        
        // Resources
        if (oldStats.level != newStats.level) changes.put("level", (double)newStats.level);
        // Integer fields are widened to double so that every change fits one name-to-value map.
        if (oldStats.xp != newStats.xp) changes.put("xp", (double)newStats.xp);
        if (oldStats.xpToNextLevel != newStats.xpToNextLevel) changes.put("xpToNextLevel", (double)newStats.xpToNextLevel);
        if (oldStats.mana != newStats.mana) changes.put("mana", newStats.mana);
        if (oldStats.maxMana != newStats.maxMana) changes.put("maxMana", newStats.maxMana);
        if (oldStats.statPoints != newStats.statPoints) changes.put("statPoints", (double)newStats.statPoints);
        
        // With no difference there are no field writes and no packet.
        if (changes.isEmpty()) return;
        
        // --- Vanilla State Updates ---
        // Done whenever any of these fields changed, to ensure HUD updates
        if (changes.containsKey("level") || changes.containsKey("xp") || changes.containsKey("xpToNextLevel")) {
            player.field_7520 = newStats.level;
            // This is float division, so xp 30 with xpToNextLevel 120 gives 0.25.
            player.field_7510 = (float) newStats.xp / newStats.xpToNextLevel;
            player.field_7495 = newStats.xp; // vital for XP bar math
            player.field_13987.method_14364(new class_2748(
                    player.field_7510, player.field_7495, player.field_7520));
        }
        
        // --- Custom Packet Dispatch ---
        // Small diffs go as a partial packet, larger ones as a full sync
        if (changes.size() <= 3) {
            // One to three changed fields go as a map. For example, a change to only xp and mana
            // sends two entries. Four or more changes send the whole stats object instead.
            ServerPlayNetworking.send(player, new PartialSyncStatsPayload(changes));
        } else {
            ServerPlayNetworking.send(player, SyncStatsPayload.fromStats(newStats));
        }
    }

    /**
     * Writes the same three fields as the diff path, but always, even when nothing changed, so the
     * client is reset to the server values.
     */
    private void sync(class_3222 player, PlayerStats stats) {
        // --- Vanilla State Updates (Forced) ---
        player.field_7520 = stats.level;
        player.field_7510 = (float) stats.xp / stats.xpToNextLevel;
        player.field_7495 = stats.xp;
        player.field_13987.method_14364(new class_2748(
                player.field_7510, player.field_7495, player.field_7520));

        // --- Custom Packet Dispatch ---
        ServerPlayNetworking.send(player, SyncStatsPayload.fromPlayer(player));
    }
}
