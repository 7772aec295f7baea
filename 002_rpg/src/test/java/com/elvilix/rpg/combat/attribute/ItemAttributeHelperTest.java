/*
 * Tests ItemAttributeHelper on stacks in three ways. Random affixes at MYTHIC rarity must be
 * distinct, with at most one per vanilla attribute. Modifiers written with setModifiers must
 * appear as entries in the stack's component, with the right values and slot. Rarity and modifiers
 * must read back unchanged, and an unknown or absent rarity must read as COMMON.
 */
package com.elvilix.rpg.combat.attribute;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1322;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1819;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_5134;
import net.minecraft.class_5819;
import net.minecraft.class_9274;
import net.minecraft.class_9279;
import net.minecraft.class_9285;
import net.minecraft.class_9323;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

class ItemAttributeHelperTest {

    /**
     * Returns the entry list (comp_2393) of the component stored under class_9334.field_49636; the
     * assertions below check its size and index entries by position.
     */
    private static List<class_9285.class_9287> entries(class_1799 stack) {
        return stack.method_58695(class_9334.field_49636, class_9285.field_49326).comp_2393();
    }

    @Test
    void affixesAreDistinctWithAtMostOnePerVanillaAttribute() {
        // The affixes are random, so 300 stacks are rolled to make a duplicate or a wrong count
        // likely to show up.
        class_5819 random = new class_5819();
        for (int i = 0; i < 300; i++) {
            class_1799 stack = new class_1799(class_1802.field_8371);
            ItemAttributeHelper.applyRandomAttributes(stack, ItemRarity.MYTHIC, random);
            List<ItemAttributeModifier> modifiers = ItemAttributeHelper.getModifiers(stack);
            Set<CombatAttributeType> types = new HashSet<>();
            Set<Object> vanilla = new HashSet<>();
            for (ItemAttributeModifier modifier : modifiers) {
                // Set.add returns false for a type already seen, so any repeated affix type fails
                // here.
                assertTrue(types.add(modifier.getType()));
                // Affixes without a vanilla attribute are skipped; each one that has a vanilla
                // attribute must map to a different one.
                assertTrue(modifier.getType().getVanillaAttribute() == null || vanilla.add(modifier.getType().getVanillaAttribute()));
            }
            // MYTHIC always gives 5 or 6 affixes, the same range that ItemRarityTest expects for
            // the last rarity.
            assertTrue(modifiers.size() == 5 || modifiers.size() == 6);
            assertEquals(ItemRarity.MYTHIC, ItemAttributeHelper.getRarity(stack));
            // Only affixes backed by a vanilla attribute add entries, and they come after two
            // entries the item already has; with three such affixes the list holds 5.
            assertEquals(2 + vanilla.size(), entries(stack).size());
        }
    }

    @Test
    void vanillaModifiersGoToTheItemsSlotAndReplaceEarlierOnes() {
        class_1799 sword = new class_1799(class_1802.field_8371);
        ItemAttributeHelper.setModifiers(sword, List.of(new ItemAttributeModifier(CombatAttributes.ATTACK_SPEED_BOOST, 10),
                new ItemAttributeModifier(CombatAttributes.MELEE_DAMAGE_FLAT, 3), new ItemAttributeModifier(CombatAttributes.XP_GAIN, 9)));
        // A second call must replace the entries from the first: the size 4 below is the item's 2
        // entries plus only these 2 modifiers, with nothing left from the earlier 3.
        ItemAttributeHelper.setModifiers(sword, List.of(new ItemAttributeModifier(CombatAttributes.ATTACK_SPEED_BOOST, 12),
                new ItemAttributeModifier(CombatAttributes.MELEE_DAMAGE_FLAT, 2)));
        List<class_9285.class_9287> entries = entries(sword);
        assertEquals(4, entries.size());
        class_9285.class_9287 speed = entries.get(2);
        assertEquals(class_5134.field_23723, speed.comp_2395());
        // The id is cardinal:attr_ plus the type's lower-case name. The attack speed value 12 is
        // stored as 0.12, while the flat melee value 2 below stays 2, and each uses its own
        // operation constant.
        assertEquals(new class_1322(class_2960.method_60655("cardinal", "attr_attack_speed_boost"), 0.12,
                class_1322.class_1323.field_6330), speed.comp_2396());
        assertEquals(new class_1322(class_2960.method_60655("cardinal", "attr_melee_damage_flat"), 2,
                class_1322.class_1323.field_6328), entries.get(3).comp_2396());
        assertEquals(class_9274.field_49217, speed.comp_2397());

        // Each item id is paired with the name of the slot constant its entry must use; the slot
        // is compared by name().
        String[][] slots = {{"iron_helmet", "field_49223"}, {"elytra", "field_49222"}, {"iron_leggings", "field_49221"},
                {"leather_boots", "field_49220"}};
        for (String[] slot : slots) {
            // The items differ only in their id, since each is built with an empty class_9323, so
            // the id alone must select the slot.
            class_1799 stack = new class_1799(new class_1792(class_2960.method_60656(slot[0]), new class_9323()));
            ItemAttributeHelper.setModifiers(stack, List.of(new ItemAttributeModifier(CombatAttributes.FLAT_ARMOR, 2)));
            assertEquals(slot[1], entries(stack).get(0).comp_2397().name(), slot[0]);
        }
        // A class_1819 item must get class_9274.field_49218 instead.
        class_1799 shield = new class_1799(new class_1819(class_2960.method_60656("shield"), new class_9323()));
        ItemAttributeHelper.setModifiers(shield, List.of(new ItemAttributeModifier(CombatAttributes.FLAT_ARMOR, 2)));
        assertEquals(class_9274.field_49218, entries(shield).get(0).comp_2397());
    }

    @Test
    void tagsRoundTripAndUnknownEntriesFallBack() {
        class_1799 stack = new class_1799(class_1802.field_8475);
        ItemAttributeHelper.setRarity(stack, ItemRarity.EPIC);
        ItemAttributeHelper.setModifiers(stack, List.of(new ItemAttributeModifier(CombatAttributes.WISDOM, 3),
                new ItemAttributeModifier(CombatAttributes.CRITICAL_DAMAGE, 33.3)));
        List<ItemAttributeModifier> back = ItemAttributeHelper.getModifiers(stack);
        assertEquals(ItemRarity.EPIC, ItemAttributeHelper.getRarity(stack));
        assertEquals(List.of(CombatAttributes.WISDOM, CombatAttributes.CRITICAL_DAMAGE), back.stream().map(ItemAttributeModifier::getType).toList());
        // Values come back as doubles without rounding: 3 reads as 3.0 and 33.3 stays 33.3, in the
        // order they were written.
        assertEquals(List.of(3.0, 33.3), back.stream().map(ItemAttributeModifier::getValue).toList());

        // Builds a custom-data tag by hand, with a rarity name that matches no ItemRarity, under
        // the cardinal_rpg key.
        class_2487 root = new class_2487();
        root.method_10582("rarity", "SHINY");
        class_2487 tag = new class_2487();
        tag.method_10566("cardinal_rpg", root);
        class_1799 odd = new class_1799(class_1802.field_8475);
        odd.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
        // An unknown rarity name falls back to COMMON instead of throwing, and so does a stack
        // with no data at all.
        assertEquals(ItemRarity.COMMON, ItemAttributeHelper.getRarity(odd));
        assertEquals(ItemRarity.COMMON, ItemAttributeHelper.getRarity(new class_1799(class_1802.field_8475)));
    }
}
