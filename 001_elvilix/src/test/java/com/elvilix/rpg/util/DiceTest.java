/*
 * Checks Dice by sampling: d20 must show all twenty faces in 2000 rolls, and roll(3, 4) must
 * produce every sum from 3 to 12 in 5000 rolls.
 */
package com.elvilix.rpg.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

class DiceTest {

    @Test
    void d20RollsEveryFaceFromOneToTwenty() {
        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < 2000; i++) {
            seen.add(Dice.d20());
        }
        assertEquals(20, seen.size());
        assertTrue(seen.stream().allMatch(v -> v >= 1 && v <= 20));
    }

    @Test
    void rollSumsEveryDie() {
        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < 5000; i++) {
            seen.add(Dice.roll(3, 4));
        }
        assertEquals(Set.of(3, 4, 5, 6, 7, 8, 9, 10, 11, 12), seen);
        // With zero dice the loop never runs, so nextInt(0) is never called and the sum is 0.
        assertEquals(0, Dice.roll(0, 0));
    }
}
