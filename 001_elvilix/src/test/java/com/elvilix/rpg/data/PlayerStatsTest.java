/*
 * Unit-tests PlayerStats without starting the game. It checks that setStat stores valid values and
 * caps abilities, and that the codec keeps every field across a round trip through Gson JSON text.
 */
package com.elvilix.rpg.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.gson.Gson;

import java.util.Map;

import org.junit.jupiter.api.Test;

class PlayerStatsTest {

    @Test
    void setStatWritesValidStatsAndCapsCombatStats() {
        PlayerStats stats = new PlayerStats();
        stats.setStat("dexterity", 40);
        // 75.9 reads back as 75.0, so the xp value loses its fraction.
        stats.setStat("xp", 75.9);
        stats.setStat("unknown", 5);
        assertEquals(30.0, stats.getStat("dexterity"));
        assertEquals(75.0, stats.getStat("xp"));
        // An unknown name reads as 0.0 and leaves the other stats at their starting 8.
        assertEquals(0.0, stats.getStat("unknown"));
        assertEquals(8.0, stats.getStat("strength"));
    }

    @Test
    void codecRoundTripKeepsEveryField() {
        PlayerStats stats = new PlayerStats(11, 12, 13, 14, 15, 16, 4, 30, 337, 7.5, 90, 3);
        Gson gson = new Gson();
        // Gson turns the encoded form into JSON text and back into plain maps and doubles, so the
        // codec must decode what Gson rebuilds, not only its own output.
        PlayerStats back = PlayerStats.CODEC.decode(gson.fromJson(gson.toJson(PlayerStats.CODEC.encode(stats)), Object.class));
        for (String id : new String[]{"strength", "dexterity", "constitution", "intelligence", "wisdom", "charisma",
                "level", "xp", "xpToNextLevel", "mana", "maxMana", "statPoints"}) {
            assertEquals(stats.getStat(id), back.getStat(id), id);
        }
        // A map holding only strength must be rejected with IllegalArgumentException, so every
        // other field is required.
        assertThrows(IllegalArgumentException.class, () -> PlayerStats.CODEC.decode(Map.of("strength", 1.0)));
    }
}
