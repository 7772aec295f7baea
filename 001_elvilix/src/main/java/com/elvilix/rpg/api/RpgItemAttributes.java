package com.elvilix.rpg.api;

import java.util.Map;

/**
 * Item attributes with modifiers for stats
 */
public record RpgItemAttributes(double minDamage, double maxDamage, double attackSpeed, Map<String, Double> statModifiers, Map<String, Double> elementalDamage) {

    /**
     * Zero damage, speed 1 and no modifiers; getStat on it returns 0 for every key.
     */
    public static final RpgItemAttributes EMPTY = new RpgItemAttributes(0, 0, 1, Map.of(), Map.of());

    /**
     * Gets a specific stat modifier from the item.
     *
     * @param key The stat ID.
     * @return The modifier value, or 0 if absent.
     */
    public double getStat(String key) {
        return statModifiers.getOrDefault(key, 0.0);
    }
}
