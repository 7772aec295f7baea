/*
 * Plays short games to check the per-tick stat rules. Max health and max mana follow constitution
 * and intelligence, mana regenerates by wisdom, XP levels up on a tick until level 20, and
 * dexterity sets attack speed. Vanilla experience feeds the RPG xp stat, respawn heals to the new
 * max, and stats persist in the world save. "attributes" prints each attribute's base and value as
 * chat lines.
 */
package com.elvilix.rpg.event;

import static com.elvilix.rpg.GameConsole.assertPrinted;
import static com.elvilix.rpg.GameConsole.play;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PlayerStatRulesTest {

    @Test
    void eachTickSetsMaxHealthAndMaxManaFromTheStats(@TempDir Path dir) throws Exception {
        // Max health is two per constitution point: 8 gives 16 and 14 gives 28, while -5 is
        // expected to end at 1 rather than below it. Intelligence 10 raises max mana to 70, but
        // current mana has only regenerated to 20.2.
        List<String> out = play(dir, "tick", "attributes", "/rpg setstat constitution 14", "/rpg setstat intelligence 10",
                "tick", "attributes", "/rpg setstat constitution -5", "tick", "attributes", "/rpg getstats");
        assertPrinted(out, "[chat] minecraft:max_health base 16 value 16");
        assertPrinted(out, "[chat] minecraft:max_health base 28 value 28");
        assertPrinted(out, "[chat] minecraft:max_health base 1 value 1");
        assertPrinted(out, "[chat] Mana: 20.2 / 70.0");
    }

    @Test
    void manaRegeneratesFasterWithWisdomAboveTen(@TempDir Path dir) throws Exception {
        // Over ten ticks from zero, wisdom 20 regains 1.5 mana (0.15 a tick) and wisdom 4 regains
        // 0.5 (0.05 a tick), so low wisdom does not drop below the base rate.
        List<String> out = play(dir, "/rpg setstat wisdom 20", "/rpg setstat mana 0", "tick 10", "/rpg getstats",
                "/rpg setstat wisdom 4", "/rpg setstat mana 0", "tick 10", "/rpg getstats");
        assertPrinted(out, "[chat] Mana: 1.5 / 60.0");
        assertPrinted(out, "[chat] Mana: 0.5 / 60.0");
    }

    @Test
    void enoughXpLevelsUpOnTheNextTick(@TempDir Path dir) throws Exception {
        // 150 XP against 100 needed levels up once on the tick. 50 carries over, the next level
        // needs 150, two points are granted, and mana refills from 3 to the new max of 60. The
        // vanilla level shows 2 with total 50.
        List<String> out = play(dir, "/rpg setstat mana 3", "/rpg addxp 150", "tick", "/rpg getstats", "entities");
        assertPrinted(out, "[chat] {gold}Level up! You are now level 2{/}");
        assertPrinted(out, "[chat] Level: 2");
        assertPrinted(out, "[chat] XP: 50 / 150");
        assertPrinted(out, "[chat] Stat points: 2");
        assertPrinted(out, "[chat] Mana: 60.0 / 60.0");
        assertPrinted(out, "[entity] 2 player at 0.00 64.00 0.00 tags [] health 16.0/16.0 name Player xp level 2 total 50");
    }

    @Test
    void noLevelPastTwenty(@TempDir Path dir) throws Exception {
        // At level 20 even 100000 XP causes no further level over two ticks, and the requirement
        // stays 100.
        List<String> out = play(dir, "/rpg setstat level 20", "/rpg addxp 100000", "tick 2", "/rpg getstats");
        assertPrinted(out, "[chat] Level: 20");
        assertPrinted(out, "[chat] XP: 100000 / 100");
    }

    @Test
    void dexterityDrivesAttackSpeedAndStatsTheirAttributes(@TempDir Path dir) throws Exception {
        // Both expected speeds fit 4 / (1 - (dexterity - 10) / 40): 4 / 0.9 = 4.4444 for 14 and 4
        // / 1.1 = 3.6364 for 6.
        List<String> out = play(dir, "/rpg setstat dexterity 14", "/rpg setstat wisdom 17", "attributes",
                "/rpg setstat dexterity 6", "attributes");
        assertPrinted(out, "[chat] minecraft:attack_speed base 4 value 4.4444");
        assertPrinted(out, "[chat] cardinal:dexterity base 14 value 14");
        assertPrinted(out, "[chat] cardinal:wisdom base 17 value 17");
        assertPrinted(out, "[chat] minecraft:attack_speed base 4 value 3.6364");
    }

    @Test
    void vanillaExperienceGoesToTheRpgXpStat(@TempDir Path dir) throws Exception {
        // Vanilla experience lands in the RPG xp stat, and the vanilla bar still reads level 1
        // total 30.
        List<String> out = play(dir, "xp 30", "/rpg getstats", "entities");
        assertPrinted(out, "[chat] XP: 30 / 100");
        assertPrinted(out, "[entity] 2 player at 0.00 64.00 0.00 tags [] health 20.0/20.0 name Player xp level 1 total 30");
    }

    @Test
    void respawnSetsMaxHealthFromConstitutionAndHeals(@TempDir Path dir) throws Exception {
        // After respawn the player is entity 3 with 28 of 28 health from constitution 14.
        List<String> out = play(dir, "/rpg setstat constitution 14", "die", "respawn", "entities");
        assertPrinted(out, "[chat] Player died");
        assertPrinted(out, "[entity] 3 player at 0.00 64.00 0.00 tags [] health 28.0/28.0 name Player xp level 1 total 0");
    }

    @Test
    void statsAreSavedWithTheWorld(@TempDir Path dir) throws Exception {
        // Two plays share the folder; the first saves on its clean stop, and the second must read
        // wisdom 17 back.
        play(dir, "/rpg setstat wisdom 17");
        assertPrinted(play(dir, "/rpg getstats"), "[chat] Wisdom: 17 (base 17)");
    }
}
