/*
 * Post-processes a list of generated loot stacks, giving each eligible piece of equipment a rolled
 * rarity and random attributes for it. processLoot walks the list and keeps what
 * isEligibleEquipment accepts. That check skips empty stacks, stacks that already carry a rarity,
 * and anything outside a fixed set of items and two item tags. rollForRpgStats then draws a rarity
 * with ItemRarity.getRandom and hands the stack, rarity and the same random source to
 * ItemAttributeHelper.applyRandomAttributes.
 */
package com.elvilix.rpg.combat.loot;

import com.elvilix.rpg.combat.attribute.ItemAttributeHelper;
import com.elvilix.rpg.combat.attribute.ItemRarity;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3489;
import net.minecraft.class_5819;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RpgLootHandler {
    private static final Logger LOGGER = LoggerFactory.getLogger("cardinal-loot-handler");
    public static void processLoot(ObjectArrayList<class_1799> generatedLoot, class_5819 random) {
        // No entries are added, removed or replaced, so the loot keeps whatever
        // applyRandomAttributes does to each stack object.
        for (class_1799 stack : generatedLoot) {
            if (isEligibleEquipment(stack)) {
                // This logs at info level once for every eligible stack in every processed drop.
                LOGGER.info("Item ELIGIBLE: {}", stack.method_7909());
                rollForRpgStats(stack, random);
            }
        }
    }
    /**
     * Checks run in order: empty first, then existing rarity, then item and tag matches. A stack
     * that already has a rarity is never rolled again, even if it is a listed item.
     */
    private static boolean isEligibleEquipment(class_1799 stack) {
        if (stack.method_7960()) return false;

        // Don't re-process items that already have RPG stats
        if (ItemAttributeHelper.hasRarity(stack)) return false;
        // Listed vanilla equipment items
        if (stack.method_31574(class_1802.field_8802)) return true;
        if (stack.method_31574(class_1802.field_8556)) return true;
        if (stack.method_31574(class_1802.field_8845)) return true;
        if (stack.method_31574(class_1802.field_8825)) return true;

        if (stack.method_31574(class_1802.field_8371)) return true;
        if (stack.method_31574(class_1802.field_8475)) return true;

        if (stack.method_31574(class_1802.field_8528)) return true;
        if (stack.method_31574(class_1802.field_8062)) return true;

        if (stack.method_31574(class_1802.field_8091)) return true;
        if (stack.method_31574(class_1802.field_8406)) return true;

        if (stack.method_31574(class_1802.field_22022)) return true;
        if (stack.method_31574(class_1802.field_22025)) return true;

        // Equipment checked by item tags
        if (stack.method_31573(class_3489.field_42611)) return true;
        // Item tags here let any item in those two tags qualify without being listed one by one.
        if (stack.method_31573(class_3489.field_42612)) return true;

        // Remaining eligible items
        if (stack.method_31574(class_1802.field_8547)) return true;

        return stack.method_31574(class_1802.field_8102) ||
                stack.method_31574(class_1802.field_8399) ||
                stack.method_31574(class_1802.field_49814);
    }

    private static void rollForRpgStats(class_1799 stack, class_5819 random) {
        // getRandom draws 0 to 99. For example, a roll of 92 falls past 90 and below 97, so it
        // gives EPIC.
        ItemRarity rarity = ItemRarity.getRandom(random);
        ItemAttributeHelper.applyRandomAttributes(stack, rarity, random);
    }
}
