package com.elvilix.rpg.combat.util;

import com.elvilix.rpg.util.Dice;

import java.util.HashMap;
import java.util.Map;

/**
 * Dice roll converter: converts float damage to dice roll format.
 */
public class DiceConverter {

    /**
     * Dice roll result for game mechanics.
     */
    public static class DiceRoll {
        private final int count; // Number of dice
        private final int faces; // Dice faces (4,6,8,10,12,20)

        public DiceRoll(int count, int faces) {
            this.count = count;
            this.faces = faces;
        }

        public int getCount() {
            return count;
        }

        public int getFaces() {
            return faces;
        }

        public int roll() {
            return Dice.roll(count, faces);
        }

        @Override
        public String toString() {
            return count + "d" + faces;
        }
    }

    // Standard dice available in the system
    private static final int[] STANDARD_DICE = { 4, 6, 8, 10, 12, 20 };

    // Cache for fast conversion of common values
    private static final Map<Integer, DiceRoll> CACHE = new HashMap<>();

    // Initialize cache for values 1-100
    static {
        // Filled eagerly for 1 to 100, so the computeIfAbsent below normally only reads.
        for (int i = 1; i <= 100; i++) {
            CACHE.put(i, calculateOptimalDice(i));
        }
    }

    /**
     * Converts float damage to optimal dice combination.
     *
     * Algorithm:
     * 1. Round to nearest integer
     * 2. Uses cache if available (fast path)
     * 3. Determines optimal dice composition (fallback)
     *
     * @param damage final calculated damage (float)
     * @return DiceRoll with the best dice combination
     */
    public static DiceRoll convertDamageToDice(float damage) {
        // Zero or negative damage gives 0d0, not the 1d4 minimum used below.
        if (damage <= 0) {
            return new DiceRoll(0, 0);
        }

        // Rounds half up, so 2.5 becomes 3. Example: 0.4 rounds to 0, which takes the cached path
        // and yields 1d4.
        int roundedDamage = Math.round(damage);

        // Fast path: use cache for common values
        if (roundedDamage <= 100) {
            return CACHE.computeIfAbsent(roundedDamage, DiceConverter::calculateOptimalDice);
        }

        // Fallback: calculate on-the-fly for high values
        return calculateOptimalDice(damage);
    }

    /**
     * Calculates optimal dice combination for given damage.
     * Uses logic to find dice roll closest to target damage.
     */
    private static DiceRoll calculateOptimalDice(float damage) {
        if (damage < 1) {
            return new DiceRoll(1, 4); // Minimum: 1d4
        }

        // Try combinations of 1-5 dice with different types
        int bestCount = 1;
        int bestFaces = 4;
        double bestDiff = Double.MAX_VALUE;

        for (int count = 1; count <= 5; count++) {
            for (int faces : STANDARD_DICE) {
                // The average of NdF is N * (F + 1) / 2, so 2d6 averages 7.0. The strict < keeps
                // the first match on ties. Example: for 5, 1d8 and 1d10 both differ by 0.5, and
                // 1d8 wins.
                double average = count * (faces + 1) / 2.0;
                double diff = Math.abs(damage - average);
                if (diff < bestDiff) {
                    bestDiff = diff;
                    bestCount = count;
                    bestFaces = faces;
                }
            }
        }

        // Special case: for very high damage (> 35), prefer d12 multiples
        if (damage > 35) {
            bestFaces = 12; // d12 has good average range
            bestCount = Math.max(1, (int) Math.round(damage / 6.5)); // ~6.5 avg per d12
        }

        return new DiceRoll(bestCount, bestFaces);
    }
}
