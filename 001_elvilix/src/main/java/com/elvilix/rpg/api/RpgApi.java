package com.elvilix.rpg.api;

import com.elvilix.rpg.service.PlayerStatsService;
import com.elvilix.rpg.util.RpgConstants;
import com.elvilix.rpg.util.StatHelper;

import net.minecraft.class_3222;

/**
 * Public API for accessing RPG attributes and managing player stats.
 */
public class RpgApi {

    /**
     * Gets the value of a specific stat for a player.
     * Values of valid stats are capped at 30.
     *
     * @param player The server player.
     * @param statId The stat ID.
     * @return The value of the stat.
     */
    public static double getStat(class_3222 player, String statId) {
        double value = PlayerStatsService.getInstance().getStats(player).getStat(statId);
        if (StatHelper.isValidStat(statId)) {
            // Only known stats are capped; the stored value is unchanged and unknown IDs come back
            // unclamped.
            return Math.min(value, RpgConstants.HARD_STAT_CAP);
        }
        return value;
    }

    /**
     * Sets the value of a specific stat for a player.
     *
     * @param player The server player.
     * @param statId The stat ID.
     * @param value The new value.
     */
    public static void setStat(class_3222 player, String statId, double value) {
        // No cap is applied on write, so the stored value can exceed what getStat reports.
        PlayerStatsService.getInstance().updateStats(player, stats -> stats.setStat(statId, value));
    }

    /**
     * Adds a value to a specific stat for a player.
     *
     * @param player The server player.
     * @param statId The stat ID.
     * @param amount The amount to add.
     */
    public static void addStat(class_3222 player, String statId, double amount) {
        // Read and write share one update callback and use the stored, uncapped value: stored 35,
        // cap 30, add 1 stores 36.
        PlayerStatsService.getInstance().updateStats(player, stats -> {
            double currentValue = stats.getStat(statId);
            stats.setStat(statId, currentValue + amount);
        });
    }
}
