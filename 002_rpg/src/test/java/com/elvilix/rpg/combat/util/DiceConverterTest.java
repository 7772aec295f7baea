/*
 * Checks the dice that convertDamageToDice picks for several damage values, from one die for small
 * values up to 23d12 for 150, and that zero damage gives 0d0, which rolls 0.
 */
package com.elvilix.rpg.combat.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class DiceConverterTest {

    @Test
    void damageBecomesTheClosestDice() {
        assertEquals("1d10", DiceConverter.convertDamageToDice(6f).toString());
        assertEquals("1d4", DiceConverter.convertDamageToDice(2.4f).toString());
        assertEquals("4d8", DiceConverter.convertDamageToDice(18f).toString());
        assertEquals("6d12", DiceConverter.convertDamageToDice(40f).toString());
        assertEquals("23d12", DiceConverter.convertDamageToDice(150f).toString());
    }

    @Test
    void zeroDamageRollsNothing() {
        DiceConverter.DiceRoll dice = DiceConverter.convertDamageToDice(0f);
        assertEquals("0d0", dice.toString());
        assertEquals(0, dice.roll());
    }
}
