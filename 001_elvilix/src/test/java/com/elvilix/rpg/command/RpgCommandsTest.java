/*
 * Checks the /rpg command tree through the console: getstats output, setstat capping and
 * targeting, addxp bounds, spendpoint's checks, tab suggestions and the permission gate. "perm n"
 * sets the player's permission level, and "suggest" prints completions as "[suggest]" lines. Each
 * test plays a fresh game and then stops it.
 */
package com.elvilix.rpg.command;

import static com.elvilix.rpg.GameConsole.assertPrinted;
import static com.elvilix.rpg.GameConsole.play;
import static com.elvilix.rpg.GameConsole.printed;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RpgCommandsTest {

    @Test
    void getstatsShowsTheStartingStats(@TempDir Path dir) throws Exception {
        List<String> out = play(dir, "/rpg getstats");
        // A new player prints exactly these eleven chat lines: every ability at 8, level 1, 0 of
        // 100 XP, no points, and 20 of 20 mana before any tick.
        assertEquals(List.of("[chat] RPG stats of Player:", "[chat] Strength: 8 (base 8)", "[chat] Dexterity: 8 (base 8)",
                "[chat] Constitution: 8 (base 8)", "[chat] Intelligence: 8 (base 8)", "[chat] Wisdom: 8 (base 8)",
                "[chat] Charisma: 8 (base 8)", "[chat] Level: 1", "[chat] XP: 0 / 100", "[chat] Stat points: 0",
                "[chat] Mana: 20.0 / 20.0"), printed(out, "[chat]"));
    }

    @Test
    void setstatCapsCombatStatsIgnoresUnknownOnesAndReachesEveryPlayer(@TempDir Path dir) throws Exception {
        // "@a" after the value targets every player, so the charisma change reaches both Player
        // and the joined Alex, and the two getstats calls give two matching Charisma lines.
        List<String> out = play(dir, "/rpg setstat strength 40", "/rpg setstat bogus 3", "join Alex",
                "/rpg setstat charisma 12 @a", "/rpg getstats", "/rpg getstats Alex");
        assertPrinted(out, "[chat] Set strength to 40.0 for Player");
        // The confirmation repeats the requested 40, but the stored strength is capped at 30.
        assertPrinted(out, "[chat] Strength: 30 (base 30)");
        assertPrinted(out, "WARN com.elvilix.rpg.data.PlayerStats - Tentativa de definir valor para atributo inválido: bogus");
        assertPrinted(out, "[chat] Set charisma to 12.0 for Alex");
        assertEquals(2, out.stream().filter("[chat] Charisma: 12 (base 12)"::equals).count());
        // Alex still shows the default strength, which proves the strength change touched only
        // Player.
        assertPrinted(out, "[chat] Strength: 8 (base 8)");
    }

    @Test
    void addxpAddsAndRefusesAmountsBelowOne(@TempDir Path dir) throws Exception {
        List<String> out = play(dir, "/rpg addxp 0", "/rpg addxp 40", "/rpg getstats");
        // The integer argument has a minimum of 1, so 0 is rejected while parsing, and the error
        // points just after "rpg addxp ".
        assertPrinted(out, "[error] Integer must not be less than 1, found 0 at position 10: rpg addxp <--[HERE]");
        assertPrinted(out, "[chat] Added 40 XP to Player");
        assertPrinted(out, "[chat] XP: 40 / 100");
    }

    @Test
    void spendpointSpendsAndChecksInTheCodesOrder(@TempDir Path dir) throws Exception {
        // 100 XP and a tick reach level 2 with two points, and one goes on strength (8 to 9).
        // "luck 5" fails the point check before the name check. Dexterity 20 and wisdom 19.5 plus
        // one are refused. Only "luck 1" reaches the unknown-stat error, so one point remains.
        List<String> out = play(dir, "/rpg addxp 100", "tick", "/rpg spendpoint strength 1", "/rpg spendpoint luck 5",
                "/rpg setstat dexterity 20", "/rpg spendpoint dexterity 1", "/rpg setstat wisdom 19.5",
                "/rpg spendpoint wisdom 1", "/rpg spendpoint luck 1", "/rpg getstats");
        assertPrinted(out, "[chat] Spent 1 point(s) on strength, 1 point(s) left");
        assertPrinted(out, "[error] Not enough stat points: you have 1, you need 5");
        assertPrinted(out, "[error] dexterity is already at 20, the most points can raise it");
        assertPrinted(out, "[error] That would raise wisdom above 20");
        assertPrinted(out, "[error] Unknown stat: luck");
        assertPrinted(out, "[chat] Strength: 9 (base 9)");
        assertPrinted(out, "[chat] Stat points: 1");
    }

    @Test
    void spendpointSuggestsTheSixStats(@TempDir Path dir) throws Exception {
        List<String> out = play(dir, "suggest /rpg spendpoint ");
        // Exactly the six abilities are suggested, in alphabetical order.
        assertEquals(List.of("[suggest] charisma", "[suggest] constitution", "[suggest] dexterity",
                "[suggest] intelligence", "[suggest] strength", "[suggest] wisdom"), printed(out, "[suggest]"));
    }

    @Test
    void rpgNeedsPermissionLevelTwo(@TempDir Path dir) throws Exception {
        // At level 1 the command is unknown and "suggest /r" prints nothing, so the single "rpg"
        // suggestion comes from the second suggest, made at level 2.
        List<String> out = play(dir, "perm 1", "/rpg getstats", "suggest /r", "perm 2", "suggest /r");
        assertPrinted(out, "[error] Unknown command at position 0: <--[HERE]");
        assertEquals(List.of("[suggest] rpg"), printed(out, "[suggest]"));
    }
}
