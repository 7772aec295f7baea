/*
 * Plays combat through the console. "attack id" hits an entity with the held item, and the action
 * bar reports the d20 roll, the damage dice, the strength modifier and the final damage. The tests
 * cover cooldown, misses and crits, floating damage indicators, damage packets, the HUD roll log,
 * and how affixes change the dice. Rolls are random, so attackUntil repeats attacks until a wanted
 * line appears, and single-attack checks accept either a miss or a hit.
 */
package com.elvilix.rpg.combat;

import static com.elvilix.rpg.GameConsole.assertPrinted;
import static com.elvilix.rpg.GameConsole.lastFrame;
import static com.elvilix.rpg.GameConsole.play;
import static com.elvilix.rpg.GameConsole.printed;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import com.elvilix.rpg.GameConsole;
import com.elvilix.rpg.combat.util.DiceConverter;

import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CombatJobsTest {
    /**
     * Groups: the d20 roll, the crit marker, the dice such as 1d10, the signed strength modifier,
     * and the final damage, which may be negative.
     */
    private static final Pattern HIT = Pattern.compile("\\[actionbar\\] Hit: (\\d+)( \\(CRIT!\\))?, Dmg: (\\d+d\\d+) \\[([+-]\\d+) STR\\] -> (-?\\d+)");
    /**
     * A natural 1 prints this line with no damage.
     */
    private static final String MISS = "[actionbar] Rolled 1 (Critical Miss)";

    /** Attacks a zombie (a new one when it has died), a few ticks apart, until an action bar line matches. */
    private static List<String> attackUntil(GameConsole game, String ticks, Pattern bar) throws Exception {
        // Id -1 names no entity, so the first try gets the missing-entity error and spawns a
        // zombie, whose id is the last word of the spawn line; a killed zombie is replaced the
        // same way.
        String id = "-1";
        for (int i = 0; i < 400; i++) {
            List<String> out = game.send("attack " + id);
            if (out.stream().anyMatch(l -> bar.matcher(l).matches())) {
                return out;
            }
            if (out.contains("[error] No entity with id " + id)) {
                String spawned = game.send("spawn zombie").get(0);
                id = spawned.substring(spawned.lastIndexOf(' ') + 1);
            }
            game.send("tick " + ticks);
        }
        // fail throws, so after 400 tries the test stops here with the pattern in its message.
        return fail("no attack matched " + bar);
    }

    private static Matcher hit(List<String> out) {
        // Only the first action bar line of the output is matched.
        Matcher m = HIT.matcher(printed(out, "[actionbar]").get(0));
        assertTrue(m.matches(), String.join("\n", out));
        return m;
    }

    @Test
    void attackRollsTheDiceAtFullStrengthWithARealTimeCooldown(@TempDir Path dir) throws Exception {
        // The second attack comes at once and is expected to print no bar, so two bars come from
        // three attacks, the last made after 13 ticks. At strength 8 the iron sword rolls 1d10
        // with a -1 modifier.
        List<String> out = play(dir, "tick", "give iron_sword", "spawn zombie", "attack 3", "attack 3", "entities", "tick 13", "attack 3");
        List<String> bars = printed(out, "[actionbar]");
        float health = 20;
        if (!bars.get(0).equals(MISS)) {
            Matcher m = hit(out);
            assertEquals("1d10", m.group(3));
            assertEquals("-1", m.group(4));
            // Negative damage counts as none; for example, a 1 on 1d10 with -1 leaves the zombie
            // at 20.
            health = Math.max(0, 20 - Math.max(0, Integer.parseInt(m.group(5))));
        }
        if (health > 0) {
            assertPrinted(out, String.format("[entity] 3 zombie at 2.00 64.00 0.00 tags [] health %.1f/20.0", health));
            assertEquals(2, bars.size(), String.join("\n", out));
        } else {
            assertPrinted(out, "[error] No entity with id 3");
        }
    }

    @Test
    void damageShowsAFloatingIndicatorThatRisesAndGoes(@TempDir Path dir) throws Exception {
        try (GameConsole game = GameConsole.start(dir)) {
            // Strength 30 keeps hits from rounding to nothing, so a damage indicator is spawned.
            game.send("tick", "/rpg setstat strength 30", "give iron_sword");
            int damage = Integer.parseInt(hit(attackUntil(game, "13", HIT)).group(5));
            List<String> indicator = printed(game.send("entities"), "[entity]").stream().filter(l -> l.contains("text_display")).toList();
            assertEquals(1, indicator.size());
            // The indicator is a text_display tagged with age 0 that shows the hit's damage in red
            // bold.
            assertTrue(indicator.get(0).endsWith("tags [DamageIndicator, Age:0] text {red,bold}" + damage + "{/}"), indicator.get(0));
            // Splitting "[entity] id type at x y z" on spaces puts y at index 5.
            double y = Double.parseDouble(indicator.get(0).split(" ")[5]);
            String after = printed(game.send("tick", "entities"), "[entity]").stream().filter(l -> l.contains("text_display")).findFirst().orElseThrow();
            // One tick later it has risen 0.03 within 0.006, and 30 ticks later it is removed.
            assertEquals(y + 0.03, Double.parseDouble(after.split(" ")[5]), 0.006);
            assertTrue(game.send("tick 30", "entities").stream().noneMatch(l -> l.contains("text_display")));
        }
    }

    @Test
    void damageIsReportedToTrackingPlayersAndTheHurtPlayer(@TempDir Path dir) throws Exception {
        try (GameConsole game = GameConsole.start(dir)) {
            // No client receives packets here, so each damage indicator payload is logged as
            // dropped, which lets the test read what would have been sent.
            game.send("tick", "join Alex", "/rpg setstat strength 30");
            List<String> out = attackUntil(game, "13", HIT);
            int damage = Integer.parseInt(hit(out).group(5));
            String zombie = out.stream().filter(l -> l.startsWith("[log] no client receiver for cardinal-combat:damage_indicator")).findFirst().orElseThrow();
            // The reported damage is capped at the zombie's 20 health.
            assertTrue(zombie.endsWith(", damage=" + (float) Math.min(20, damage) + ", isCritical=false]"), zombie);
            // "die" yields exactly one dropped payload, for the player entity 2, with its whole
            // health of 16 after the tick.
            assertEquals(List.of("[log] no client receiver for cardinal-combat:damage_indicator, dropped: "
                    + "DamageIndicatorPayload[entityId=2, damage=16.0, isCritical=false]"), printed(game.send("die"), "[log]"));
        }
    }

    @Test
    void theHudShowsTheLastTenRollsRightAligned(@TempDir Path dir) throws Exception {
        try (GameConsole game = GameConsole.start(dir)) {
            // Dexterity 30 and strength 0 keep the three zombies (ids 3 to 5) alive, so each of
            // the twelve attacks in turn gives one bar line.
            game.send("/rpg setstat dexterity 30", "/rpg setstat strength 0", "spawn zombie", "spawn zombie", "spawn zombie");
            List<String> rolls = new java.util.ArrayList<>();
            for (int i = 0; i < 12; i++) {
                List<String> bars = printed(game.send("attack " + (3 + i % 3), "tick 3"), "[actionbar] ");
                assertEquals(1, bars.size());
                rolls.add(bars.get(0).substring("[actionbar] ".length()));
            }
            List<String> log = printed(lastFrame(game.send("render")), "[draw] text \"");
            assertEquals(10, log.size());
            for (int k = 0; k < 10; k++) {
                String roll = rolls.get(11 - k);
                // The newest roll is drawn at y 180, and each older one 10 higher up. x
                // right-aligns the text: a 20-character roll starts at 427 - 120 - 5 = 302.
                assertEquals("[draw] text \"" + roll + "\" at " + (427 - 6 * roll.length() - 5) + "," + (180 - 10 * k) + " color FFFFFFFF", log.get(k));
            }
        }
    }

    @Test
    void aNaturalOneMissesAndCritsRollTwiceScaledByCritDamage(@TempDir Path dir) throws Exception {
        try (GameConsole game = GameConsole.start(dir)) {
            game.send("/rpg setstat dexterity 30", "/rpg setstat strength 10");
            List<String> miss = attackUntil(game, "3", Pattern.compile(Pattern.quote(MISS)));
            // A critical miss sends no damage packet and spawns no particles.
            assertTrue(miss.stream().noneMatch(l -> l.startsWith("[log]") || l.startsWith("[particles]")));
            List<String> crit = attackUntil(game, "3", Pattern.compile(".*\\(CRIT!\\).*"));
            Matcher m = hit(crit);
            assertEquals("+0", m.group(4));
            // At strength 10 the modifier is +0, and a crit's damage must be one of these seven
            // values.
            assertTrue(Set.of(5, 7, 10, 12, 15, 17, 20).contains(Integer.parseInt(m.group(5))), m.group());
            assertTrue(crit.stream().anyMatch(l -> l.startsWith("[particles] minecraft:crit x15 at ")));
            assertTrue(crit.stream().anyMatch(l -> l.startsWith("[sound] minecraft:entity.player.attack.crit players at ")));
        }
    }

    @Test
    void strengthAddsItsFlooredModifier(@TempDir Path dir) throws Exception {
        try (GameConsole game = GameConsole.start(dir)) {
            game.send("/rpg setstat dexterity 30", "/rpg setstat strength 7");
            // The modifier is (strength - 10) / 2 floored: 7 gives -1.5, floored to -2, and 13
            // gives 1.5, floored to +1.
            assertEquals("-2", hit(attackUntil(game, "3", HIT)).group(4));
            game.send("/rpg setstat strength 13");
            assertEquals("+1", hit(attackUntil(game, "3", HIT)).group(4));
        }
    }

    @Test
    void meleeDamagePercentRaisesTheDamageBeforeTheDice(@TempDir Path dir) throws Exception {
        Pattern percent = Pattern.compile("\\[tooltip\\]  \\{green\\}\\+([\\d.]+)% \\{gray\\}Melee Damage Percent\\{/\\}");
        Pattern flat = Pattern.compile("\\[tooltip\\]  \\{green\\}\\+(\\d+) \\{gray\\}Melee Damage Flat\\{/\\}");
        try (GameConsole game = GameConsole.start(dir)) {
            game.send("/rpg setstat dexterity 30", "give netherite_axe");
            // Mythic rolls replace the axe's affixes each round, until one includes a melee damage
            // percent affix.
            for (int round = 0; round < 200; round++) {
                List<String> tooltip = game.send("/combat attributes set mythic", "tooltip");
                double p = tooltip.stream().map(percent::matcher).filter(Matcher::matches).mapToDouble(m -> Double.parseDouble(m.group(1))).sum();
                if (p > 0) {
                    int extra = tooltip.stream().map(flat::matcher).filter(Matcher::matches).mapToInt(m -> Integer.parseInt(m.group(1))).sum();
                    // Expected damage is 10 plus the flat affixes, times 1 + percent / 100. For
                    // example, +2 flat and 15% give 12 * 1.15 = 13.8, which DiceConverter turns
                    // into the dice the hit line must show.
                    float damage = (float) (10 + extra);
                    damage *= (1.0 + p / 100.0);
                    assertEquals(DiceConverter.convertDamageToDice(damage).toString(), hit(attackUntil(game, "21", HIT)).group(3));
                    return;
                }
            }
            fail("no melee_damage_percent affix rolled");
        }
    }
}
