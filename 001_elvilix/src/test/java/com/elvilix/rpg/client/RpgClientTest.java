/*
 * Drives the client through console lines. "key K" opens the stats screen, "render" prints each
 * drawn element as a "[draw]" line, and "click x y" presses at a screen position. Each test plays
 * a fresh game in its own temporary folder and matches exact draw lines, so positions, colors and
 * texture offsets are all part of what is checked.
 */
package com.elvilix.rpg.client;

import static com.elvilix.rpg.GameConsole.assertPrinted;
import static com.elvilix.rpg.GameConsole.lastFrame;
import static com.elvilix.rpg.GameConsole.play;
import static com.elvilix.rpg.GameConsole.printed;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RpgClientTest {
    /**
     * Prefix of each mana icon draw line; the text after it starts with the u,v texture offset,
     * and the tests cut out the u value up to the first comma.
     */
    private static final String MANA = "[draw] texture cardinal:textures/gui/mana.png at 205,185 uv ";

    @Test
    void statChangesReachTheClientStatsAndXpBar(@TempDir Path dir) throws Exception {
        // The bar expects progress 0.30 because the 30 XP added is 30 of the 100 needed at level
        // 1; strength 12 shows in the first stat row at 222,83.
        List<String> out = play(dir, "key K", "tick", "/rpg setstat strength 12", "/rpg addxp 30", "render");
        assertPrinted(out, "[draw] experience bar level 1 progress 0.30");
        assertPrinted(out, "[draw] text \"XP: 30 / 100\" at 157,56 color FF404040");
        assertPrinted(out, "[draw] text \"12\" at 222,83 color FF404040");
    }

    @Test
    void theStatsScreenOpensOnKAndShowsTheStats(@TempDir Path dir) throws Exception {
        // Only one book texture line is expected over both renders, so the render before any tick
        // draws no screen. The second render passes the mouse position 160,85, which brings up the
        // Strength tooltip.
        List<String> out = play(dir, "key K", "render", "tick", "render 160 85");
        assertEquals(1, printed(out, "[draw] texture minecraft:textures/gui/book.png").size());
        assertPrinted(out, "[draw] texture minecraft:textures/gui/book.png at 117,24 uv 0,0 size 192x192 of 256x256");
        assertPrinted(out, "[draw] text \"Level 1\" at 157,44 color FF404040");
        assertPrinted(out, "[draw] text \"Points: 0\" at 157,66 color FF008800");
        assertPrinted(out, "[draw] text \"Charisma\" at 157,173 color FF404040");
        // All six plus buttons are inactive because a new player has no stat points.
        assertEquals(6, printed(out, "[draw] button \"+\"").stream().filter(l -> l.endsWith("size 12x12 inactive")).count());
        assertPrinted(out, "[draw] tooltip at 160,85: Adds (Strength - 10) / 2 to the / damage of every melee hit.");
    }

    @Test
    void plusSpendsAPointOnlyWhileThereArePoints(@TempDir Path dir) throws Exception {
        // The first click on the plus at 237,79 comes while there are no points, so strength must
        // stay 8. The 100 XP and a tick grant points, and the second click spends one on strength,
        // leaving 9 and one point.
        List<String> out = play(dir, "key K", "tick", "render", "click 237 79", "/rpg addxp 100", "tick", "/rpg setstat dexterity 20",
                "render", "click 237 79", "render");
        // Only the final frame counts, since lastFrame starts at the last experience-bar line.
        List<String> last = lastFrame(out);
        assertPrinted(last, "[draw] text \"9\" at 222,83 color FF404040");
        assertPrinted(last, "[draw] text \"Points: 1\" at 157,66 color FF008800");
        assertPrinted(last, "[draw] button \"+\" at 237,79 size 12x12 active");
        // The dexterity row's button sits 18 pixels lower and stays inactive because dexterity is
        // already at 20.
        assertPrinted(last, "[draw] button \"+\" at 237,97 size 12x12 inactive");
    }

    @Test
    void manaIconFrameFollowsTheManaShare(@TempDir Path dir) throws Exception {
        // Each render prints three mana texture lines, so five renders give fifteen offsets. As
        // mana drops from 55 to 4, the third u moves through 48, 64, 80 and 96, and at 4 the
        // second u also moves from 16 to 32.
        List<String> out = play(dir, "tick 25", "/rpg setstat mana 55", "render", "/rpg setstat mana 33", "render",
                "/rpg setstat mana 20", "render", "/rpg setstat mana 10", "render", "/rpg setstat mana 4", "render");
        List<String> frames = printed(out, MANA).stream().map(l -> l.substring(MANA.length(), l.indexOf(',', MANA.length()))).toList();
        assertEquals(List.of("0", "16", "48", "0", "16", "64", "0", "16", "80", "0", "16", "96", "0", "32", "96"), frames);
    }

    @Test
    void aNewManaFrameFlashesForTwentyTicks(@TempDir Path dir) throws Exception {
        // After 30 ticks and again after 49, the frame still has the middle line at u 16; one tick
        // later it is gone, so the last render yields only two offsets.
        List<String> out = play(dir, "tick 30", "render", "tick 19", "render", "tick", "render");
        List<String> frames = printed(out, MANA).stream().map(l -> l.substring(MANA.length(), l.indexOf(',', MANA.length()))).toList();
        assertEquals(List.of("0", "16", "80", "0", "16", "80", "0", "80"), frames);
    }
}
