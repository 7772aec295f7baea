/*
 * Samples both random methods of ItemRarity many times. Every rarity's attribute count must hit
 * exactly the two ends of its range, and the drop frequencies must match fixed percentages.
 */
package com.elvilix.rpg.combat.attribute;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Set;
import java.util.TreeSet;

import net.minecraft.class_5819;

import org.junit.jupiter.api.Test;

class ItemRarityTest {

    @Test
    void attributeCountsCoverTheRarityRange() {
        class_5819 random = new class_5819();
        // Ranges are indexed by ordinal, so declaration order matters; for example, ordinal 2 must
        // give only 2 and 3.
        int[][] ranges = {{1, 1}, {1, 2}, {2, 3}, {3, 4}, {4, 5}, {5, 6}};
        for (ItemRarity rarity : ItemRarity.values()) {
            Set<Integer> counts = new TreeSet<>();
            for (int i = 0; i < 200; i++) {
                counts.add(rarity.getAttributeCount(random));
            }
            int[] range = ranges[rarity.ordinal()];
            // A count outside the range fails, and so does an end that never appears in 200 draws.
            assertEquals(range[0] == range[1] ? Set.of(range[0]) : Set.of(range[0], range[1]), counts, rarity.name());
        }
    }

    @Test
    void dropRaritiesFollowTheirWeights() {
        class_5819 random = new class_5819();
        int[] counts = new int[ItemRarity.values().length];
        for (int i = 0; i < 20000; i++) {
            counts[ItemRarity.getRandom(random).ordinal()]++;
        }
        int[] percent = {50, 25, 15, 7, 2, 1};
        for (ItemRarity rarity : ItemRarity.values()) {
            // Dividing the count by 200 turns 20000 draws into a percent: 10000 hits read as 50.0,
            // within 1.5 points.
            assertEquals(percent[rarity.ordinal()], counts[rarity.ordinal()] / 200.0, 1.5, rarity.name());
        }
    }
}
