package com.elvilix.rpg.util;

import java.util.concurrent.ThreadLocalRandom;

/**
 * Dice rolling helpers for the d20 combat system.
 */
public class Dice {

    /**
     * Rolls a twenty-sided die.
     *
     * @return A value between 1 and 20 (inclusive).
     */
    public static int d20() {
        return roll(1, 20);
    }

    /**
     * Rolls a number of dice and sums the results.
     *
     * @param count Number of dice.
     * @param faces Faces of each die.
     * @return The sum of all rolls (0 when no dice are rolled).
     */
    public static int roll(int count, int faces) {
        int total = 0;
        for (int i = 0; i < count; i++) {
            total += ThreadLocalRandom.current().nextInt(faces) + 1;
        }
        return total;
    }
}
