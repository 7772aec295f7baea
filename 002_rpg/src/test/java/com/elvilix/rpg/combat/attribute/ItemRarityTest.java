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
        int[][] ranges = {{1, 1}, {1, 2}, {2, 3}, {3, 4}, {4, 5}, {5, 6}};
        for (ItemRarity rarity : ItemRarity.values()) {
            Set<Integer> counts = new TreeSet<>();
            for (int i = 0; i < 200; i++) {
                counts.add(rarity.getAttributeCount(random));
            }
            int[] range = ranges[rarity.ordinal()];
            assertEquals(range[0] == range[1] ? Set.of(range[0]) : Set.of(range[0], range[1]), counts, rarity.name());
        }
    }
}
