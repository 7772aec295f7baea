package com.elvilix.rpg.combat.attribute;

import net.minecraft.class_124;
import net.minecraft.class_5819;

/**
 * Item rarity tiers.
 *
 * Determines rarity color for tooltip and number of random attributes.
 *
 * Design notes:
 * - Six tiers: Common, Uncommon, Rare, Epic, Legendary, Mythic
 * - Colors provide visual hierarchy in tooltip
 * - Attribute count scales with rarity
 */
public enum ItemRarity {
    /**
     * Each entry gives the tooltip color, then the inclusive minimum and maximum attribute count;
     * maxAttrs must not be below minAttrs.
     */
    COMMON(class_124.field_1068, 1, 1),
    UNCOMMON(class_124.field_1060, 1, 2),
    RARE(class_124.field_1075, 2, 3),
    EPIC(class_124.field_1076, 3, 4),
    LEGENDARY(class_124.field_1065, 4, 5),
    MYTHIC(class_124.field_1061, 5, 6);

    private final class_124 color;
    private final int minAttrs;
    private final int maxAttrs;

    ItemRarity(class_124 color, int minAttrs, int maxAttrs) {
        this.color = color;
        this.minAttrs = minAttrs;
        this.maxAttrs = maxAttrs;
    }

    public class_124 getColor() {
        return color;
    }

    /**
     * Get random number of attributes for this rarity.
     *
     * @param random Random source
     * @return Number of attributes between minAttrs and maxAttrs (inclusive)
     */
    public int getAttributeCount(class_5819 random) {
        // Bound is the size of the inclusive range. RARE (2, 3) gives bound 2, so the result is 2
        // or 3.
        return random.method_43048(maxAttrs - minAttrs + 1) + minAttrs;
    }

    /**
     * Roll random rarity (for drops).
     *
     * Weighted: Common (50%), Uncommon (25%), Rare (15%), Epic (7%), Legendary (2%), Mythic (1%)
     *
     * @param random Random source
     * @return Rolled rarity
     */
    public static ItemRarity getRandom(class_5819 random) {
        // Roll is 0..99, so each band's width is its percent: 97 or 98 gives LEGENDARY, only 99
        // gives MYTHIC.
        int roll = random.method_43048(100);

        if (roll < 50) return COMMON;       // 50%
        if (roll < 75) return UNCOMMON;     // 25%
        if (roll < 90) return RARE;         // 15%
        if (roll < 97) return EPIC;         // 7%
        if (roll < 99) return LEGENDARY;    // 2%
        return MYTHIC;                      // 1%
    }
}
