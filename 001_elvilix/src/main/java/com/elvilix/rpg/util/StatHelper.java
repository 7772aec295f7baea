package com.elvilix.rpg.util;

import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Helper class for stat operations.
 * Provides validation and utility methods for RPG stats.
 */
public class StatHelper {

    /**
     * Core combat stats (max at HARD_STAT_CAP).
     */
    public static final Set<String> COMBAT_STATS = Set.of(
            "strength",
            "dexterity",
            "intelligence",
            "constitution",
            "wisdom",
            "charisma"
    );

    /**
     * Resource stats (not subject to cap).
     */
    public static final Set<String> RESOURCE_STATS = Set.of(
            "mana",
            "maxMana",
            "xp",
            "level",
            "xpToNextLevel",
            "statPoints"
    );

    /**
     * All valid stats including combat and resource.
     */
    private static final Set<String> VALID_STATS = Stream.concat(
            COMBAT_STATS.stream(),
            RESOURCE_STATS.stream()
    ).collect(Collectors.toSet());

    /**
     * Checks if a stat ID is valid.
     */
    public static boolean isValidStat(String statId) {
        // This is an exact, case-sensitive match, so "maxMana" is valid and "maxmana" is not.
        return VALID_STATS.contains(statId);
    }

    /**
     * Checks if a stat is a combat stat (subject to RPG cap).
     */
    public static boolean isCombatStat(String statId) {
        // COMBAT_STATS is built by Set.of, so its contains throws NullPointerException for a null
        // ID.
        return COMBAT_STATS.contains(statId);
    }

    /**
     * Applies the RPG hard cap to a stat value.
     * Combat stats are capped at HARD_STAT_CAP; resource stats are not.
     *
     * @param statId The stat ID
     * @param value The raw value
     * @return The capped value (if applicable)
     */
    public static double applyHardCap(String statId, double value) {
        // Only an upper bound is applied: a combat value of 45 becomes 30, while negatives and
        // every resource stat pass through unchanged. BASE_STAT_CAP plays no part here.
        if (isCombatStat(statId)) {
            return Math.min(value, RpgConstants.HARD_STAT_CAP);
        }
        return value;
    }
}
