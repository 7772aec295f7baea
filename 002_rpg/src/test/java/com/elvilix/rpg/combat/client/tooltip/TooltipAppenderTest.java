/*
 * Gives TooltipAppender a hand-built tooltip for a stack of class_1802.field_8102. Lines built
 * from the item.modifiers and attribute.modifier keys must be removed, including one nested inside
 * a literal, while other lines stay in order and a dice damage line is appended.
 */
package com.elvilix.rpg.combat.client.tooltip;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

import org.junit.jupiter.api.Test;

class TooltipAppenderTest {

    @Test
    void onlyVanillaModifierLinesAreRemovedEvenWhenNested() {
        List<class_2561> lines = new ArrayList<>(List.of(
                class_2561.method_43471("item.minecraft.bow"),
                class_2561.method_43471("item.modifiers.head"),
                class_2561.method_43469("attribute.modifier.take.1", "10", class_2561.method_43471("attribute.name.armor")),
                class_2561.method_43470(" ").method_10852(class_2561.method_43469("attribute.modifier.equals.0", "6", "x")),
                class_2561.method_43470("Sharp ").method_10852(class_2561.method_43471("enchantment.level.1"))));
        new TooltipAppender().append(new class_1799(class_1802.field_8102), lines, class_1836.BASIC);
        // getString shows item.minecraft.bow as Bow but leaves enchantment.level.1 as its raw key,
        // so the kept line keeps that text; 1d4 is the appended damage line.
        assertEquals(List.of("Bow", "Sharp enchantment.level.1", " \uE001 1d4 Damage"), lines.stream().map(class_2561::getString).toList());
    }
}
