/*
 * Checks StatHelper. The six abilities and resource stats such as xpToNextLevel are valid, names
 * are case-sensitive, unknown names are invalid, and only abilities are capped at 30.
 */
package com.elvilix.rpg.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StatHelperTest {

    @Test
    void combatAndResourceStatsAreValidOthersAreNot() {
        assertTrue(StatHelper.isValidStat("charisma"));
        assertTrue(StatHelper.isValidStat("xpToNextLevel"));
        assertFalse(StatHelper.isValidStat("luck"));
        assertFalse(StatHelper.isValidStat("Strength"));
    }

    @Test
    void onlyCombatStatsAreCappedAtThirty() {
        assertEquals(30.0, StatHelper.applyHardCap("strength", 45.0));
        assertEquals(29.0, StatHelper.applyHardCap("wisdom", 29.0));
        // Mana passes through unchanged at 500, so the cap skips resource stats.
        assertEquals(500.0, StatHelper.applyHardCap("mana", 500.0));
    }
}
