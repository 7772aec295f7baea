/*
 * Checks rarities and affixes. "/combat attributes set <rarity>" stores a rarity and modifiers on
 * the held stack, and the tooltip lists them in place of vanilla lines. Stat and attribute affixes
 * change the player's attributes while the item is held. Mob drops roll rarities, while a stack
 * the player threw keeps none. "tooltip" prints lines with markup such as {green}, and entity
 * lines show item stacks with their stored data.
 */
package com.elvilix.rpg.combat;

import static com.elvilix.rpg.GameConsole.assertPrinted;
import static com.elvilix.rpg.GameConsole.play;
import static com.elvilix.rpg.GameConsole.printed;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elvilix.rpg.GameConsole;

import java.math.BigDecimal;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ItemJobsTest {
    /**
     * An affix line: two spaces, a green or red optionally signed number with at most one decimal
     * and an optional percent, then the gray name.
     */
    private static final Pattern AFFIX = Pattern.compile("\\[tooltip\\]  \\{(green|red)\\}[+-]?\\d+(\\.\\d)?%? \\{gray\\}([A-Z][A-Za-z ]+)\\{/\\}");
    /**
     * Only positive Knockback Resistance or Jump Boost affixes, with their value captured.
     */
    private static final Pattern ZERO_BASE_OR_FRACTION = Pattern.compile("\\[tooltip\\]  \\{green\\}\\+([\\d.]+)%? \\{gray\\}(Knockback Resistance|Jump Boost)\\{/\\}");
    private static final Pattern STAT_AFFIX = Pattern.compile("\\[tooltip\\]  \\{green\\}\\+(\\d+) \\{gray\\}(Strength|Dexterity|Constitution|Intelligence|Wisdom|Charisma)\\{/\\}");

    @Test
    void combatAttributesSetGivesTheHeldStackARarityAndAffixes(@TempDir Path dir) throws Exception {
        // Permission 1 hides /combat, so only the level-2 set applies RARE. "drop" then empties
        // the hand, which makes the last set fail with "Hold an item!"; "foo" is refused by name.
        List<String> out = play(dir, "give iron_sword", "perm 1", "/combat attributes set rare", "perm 2", "/combat attributes set rare",
                "tooltip", "drop", "tick", "entities", "suggest /combat attributes set ", "/combat attributes set foo", "/combat attributes set rare");
        assertPrinted(out, "[error] Unknown command at position 0: <--[HERE]");
        assertEquals(List.of("[chat] Applied RARE attributes!"), printed(out, "[chat] Applied"));
        List<String> affixes = printed(out, "[tooltip]  ");
        // RARE gives two or three affixes, and no two lines are the same.
        assertTrue(affixes.size() == 2 || affixes.size() == 3, String.join("\n", out));
        assertEquals(affixes.size(), new HashSet<>(affixes).size());
        String dropped = printed(out, "[entity] 3 item").get(0);
        assertTrue(dropped.contains(" stack iron_sword {cardinal_rpg:{rarity:\"RARE\",modifiers:[{id:"), dropped);
        // Each affix is one "{id:" entry in the dropped stack's modifier list.
        assertEquals(affixes.size(), dropped.split("\\{id:").length - 1);
        assertEquals(List.of("[suggest] COMMON", "[suggest] EPIC", "[suggest] LEGENDARY", "[suggest] MYTHIC", "[suggest] RARE",
                "[suggest] UNCOMMON"), printed(out, "[suggest]"));
        assertPrinted(out, "[error] Invalid rarity: foo");
        assertPrinted(out, "[error] Hold an item!");
    }

    @Test
    void statAffixesCountInTheAttributesAndTheFullSync(@TempDir Path dir) throws Exception {
        try (GameConsole game = GameConsole.start(dir)) {
            game.send("tick", "give iron_sword", "key K", "tick");
            int seen = 0;
            for (int round = 0; round < 30 && seen < 2; round++) {
                List<String> out = game.send("/combat attributes set mythic", "tooltip", "attributes", "tick", "render");
                for (String line : out) {
                    Matcher m = STAT_AFFIX.matcher(line);
                    if (m.matches()) {
                        String stat = m.group(2).toLowerCase(Locale.ROOT);
                        // The stat total is the base 8 plus the affix. Its screen row is at y 83 +
                        // 18 * index, for example 83 + 36 = 119 for constitution.
                        int total = 8 + Integer.parseInt(m.group(1));
                        String row = "\" at 222," + (83 + 18 * List.of("strength", "dexterity", "constitution", "intelligence",
                                "wisdom", "charisma").indexOf(stat)) + " color FF404040";
                        assertPrinted(out, "[chat] cardinal:" + stat + " base 8 value " + total);
                        assertPrinted(out, "[draw] text \"" + total + row);
                        // With a fresh iron sword given, the same row is expected back at 8, so
                        // the bonus follows the rolled item.
                        assertPrinted(game.send("give iron_sword", "render"), "[draw] text \"8" + row);
                        seen++;
                    }
                }
            }
            assertTrue(seen > 0);
        }
    }

    @Test
    void fractionalAndZeroBaseAffixesChangeTheirAttribute(@TempDir Path dir) throws Exception {
        try (GameConsole game = GameConsole.start(dir)) {
            game.send("give iron_sword");
            Set<String> seen = new HashSet<>();
            // The loop runs until it has seen a fractional Jump Boost and any Knockback
            // Resistance.
            for (int round = 0; round < 100 && seen.size() < 2; round++) {
                List<String> out = game.send("/combat attributes set mythic", "tooltip", "attributes");
                for (String line : out) {
                    Matcher m = ZERO_BASE_OR_FRACTION.matcher(line);
                    if (!m.matches()) {
                        continue;
                    }
                    BigDecimal value = new BigDecimal(m.group(1));
                    if (m.group(2).equals("Jump Boost")) {
                        // Jump Boost adds to the base 0.42: 0.1 gives 0.52, compared with trailing
                        // zeros stripped.
                        assertPrinted(out, "[chat] minecraft:jump_strength base 0.42 value " + value.add(new BigDecimal("0.42")).stripTrailingZeros().toPlainString());
                        if (value.scale() > 0) seen.add(m.group(2));
                    } else {
                        // The knockback percent moves two places left onto base 0: 5 becomes 0.05.
                        assertPrinted(out, "[chat] minecraft:knockback_resistance base 0 value " + value.movePointLeft(2).stripTrailingZeros().toPlainString());
                        seen.add(m.group(2));
                    }
                }
            }
            assertEquals(2, seen.size());
        }
    }

    @Test
    void tooltipShowsRarityDiceAndAffixesInsteadOfVanillaLines(@TempDir Path dir) throws Exception {
        List<String> out = play(dir, "give iron_sword", "tooltip", "/combat attributes set legendary", "tooltip");
        List<String> tooltips = printed(out, "[tooltip]");
        // Before any rarity is set, the tooltip starts with the name, a blank line and the 1d10
        // damage line.
        assertEquals(List.of("[tooltip] Iron Sword", "[tooltip] ", "[tooltip] {white} \uE004 {gold}1d10 Damage{/}"), tooltips.subList(0, 3));
        assertTrue(tooltips.contains("[tooltip] {gold,bold}LEGENDARY{/}"));
        List<String> affixes = printed(out, "[tooltip]  ");
        // LEGENDARY gives four or five affixes, each in the affix format.
        assertTrue(affixes.size() == 4 || affixes.size() == 5, String.join("\n", out));
        for (String affix : affixes) {
            assertTrue(AFFIX.matcher(affix).matches(), affix);
        }
    }

    @Test
    void mobLootRollsRaritiesButTossedStacksDoNot(@TempDir Path dir) throws Exception {
        try (GameConsole game = GameConsole.start(dir)) {
            // High strength and dexterity kill mobs fast. The dropped iron sword lies first among
            // item entities, so later entries are loot.
            game.send("/rpg setstat strength 30", "/rpg setstat dexterity 30", "give iron_sword", "drop", "give netherite_sword");
            List<String> weapons = List.of();
            for (int mob = 0; mob < 40 && weapons.isEmpty(); mob++) {
                String spawned = game.send("spawn " + List.of("zombie", "skeleton", "wither_skeleton").get(mob % 3)).get(0);
                String id = spawned.substring(spawned.lastIndexOf(' ') + 1);
                // Attacks every 7 ticks until the mob no longer exists.
                while (!game.send("attack " + id, "tick 7").contains("[error] No entity with id " + id)) {
                    assertTrue(mob < 40);
                }
                List<String> items = printed(game.send("tick 2", "entities"), "[entity]").stream().filter(l -> l.contains(" item at ")).toList();
                assertTrue(items.get(0).endsWith("stack iron_sword"), items.get(0));
                // When a mob drops no weapon the list stays empty, and the next of up to 40 mobs
                // is tried.
                weapons = items.subList(1, items.size());
            }
            // Every weapon drop must be an iron, golden or diamond sword or axe that carries a
            // rarity and modifiers.
            assertTrue(weapons.stream().allMatch(l -> l.matches(".* stack (iron|golden|diamond)_(sword|axe) \\{cardinal_rpg:\\{rarity:\"[A-Z]+\",modifiers:\\[\\{.*")), String.join("\n", weapons));
        }
    }
}
