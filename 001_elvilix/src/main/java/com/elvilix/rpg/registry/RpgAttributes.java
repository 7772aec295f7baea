/*
 * Creates the mod's custom entity attributes and registers each one under the cardinal namespace
 * when the class loads. Each field builds a ranged attribute from a translation key, a default, a
 * minimum and a maximum. It sets the same flag with method_26829(true) and passes the result
 * through register, which stores it in the attribute registry and returns it. Other code reads
 * these fields directly; for example, SyncStatsPayload looks up the six core stats through them.
 */
package com.elvilix.rpg.registry;

import net.minecraft.class_1320;
import net.minecraft.class_1329;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class RpgAttributes {

    public static final class_1320 ATTACK_RANGE = register(
            "attack_range",
            new class_1329(
                    "attribute.name.generic.attack_range",
                    3.0,
                    0.0,
                    1024.0
            ).method_26829(true)
    );

    public static final class_1320 SPELL_POWER = register(
            "spell_power",
            new class_1329(
                    "attribute.name.cardinal.spell_power",
                    1.0,
                    0.0,
                    1024.0
            ).method_26829(true)
    );

    public static final class_1320 THORNS = register(
            "thorns",
            new class_1329(
                    "attribute.name.cardinal.thorns",
                    0.0,
                    0.0,
                    1024.0
            ).method_26829(true)
    );

    /**
     * Crit chance is the only attribute whose maximum is 1.0 rather than 1024.0, and its default
     * is 0.05.
     */
    public static final class_1320 CRIT_CHANCE = register(
            "crit_chance",
            new class_1329(
                    "attribute.name.cardinal.crit_chance",
                    0.05,
                    0.0,
                    1.0
            ).method_26829(true)
    );

    public static final class_1320 CRIT_DAMAGE = register(
            "crit_damage",
            new class_1329(
                    "attribute.name.cardinal.crit_damage",
                    1.5,
                    0.0,
                    1024.0
            ).method_26829(true)
    );

    /**
     * The six core stats from here down share a default of 0.0 and a range of 0.0 to 1024.0, and
     * their ids and translation keys differ only by the stat name.
     */
    public static final class_1320 STRENGTH = register(
            "strength",
            new class_1329(
                    "attribute.name.cardinal.strength",
                    0.0,
                    0.0,
                    1024.0
            ).method_26829(true)
    );

    public static final class_1320 DEXTERITY = register(
            "dexterity",
            new class_1329(
                    "attribute.name.cardinal.dexterity",
                    0.0,
                    0.0,
                    1024.0
            ).method_26829(true)
    );

    public static final class_1320 CONSTITUTION = register(
            "constitution",
            new class_1329(
                    "attribute.name.cardinal.constitution",
                    0.0,
                    0.0,
                    1024.0
            ).method_26829(true)
    );

    public static final class_1320 INTELLIGENCE = register(
            "intelligence",
            new class_1329(
                    "attribute.name.cardinal.intelligence",
                    0.0,
                    0.0,
                    1024.0
            ).method_26829(true)
    );

    public static final class_1320 WISDOM = register(
            "wisdom",
            new class_1329(
                    "attribute.name.cardinal.wisdom",
                    0.0,
                    0.0,
                    1024.0
            ).method_26829(true)
    );

    public static final class_1320 CHARISMA = register(
            "charisma",
            new class_1329(
                    "attribute.name.cardinal.charisma",
                    0.0,
                    0.0,
                    1024.0
            ).method_26829(true)
    );

    /**
     * The id is namespaced as cardinal:<id>, for example cardinal:strength. The object returned is
     * the one stored in the registry, and that is what each field keeps.
     */
    private static class_1320 register(String id, class_1320 attribute) {
        return class_2378.method_10230(
                class_7923.field_41190,
                class_2960.method_60655("cardinal", id),
                attribute
        );
    }

    /**
     * Static initializers run only the first time the class is initialized, so all eleven
     * attributes are registered once in declaration order. Repeated calls register nothing again;
     * calling this only fixes when that single registration happens.
     */
    public static void registerAttributes() {
        // Calling this loads the class, which registers the attributes above.
    }
}
