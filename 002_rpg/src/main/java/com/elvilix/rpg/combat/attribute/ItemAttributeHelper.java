/*
 * Stores an item's rarity and rolled attribute modifiers in a compound under the cardinal_rpg key
 * of the stack's custom data, and mirrors modifiers with a linked attribute into the stack's
 * attribute modifier component. applyRandomAttributes sets the rarity, picks distinct types and
 * hands them to setModifiers, which writes the tag list and rebuilds the attribute component.
 * Reads go through getRootTag and writes through updateTag, so each change rewrites the custom
 * data component.
 */
package com.elvilix.rpg.combat.attribute;

import com.elvilix.rpg.combat.util.AttributeCache;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1799;
import net.minecraft.class_1819;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2960;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_9274;
import net.minecraft.class_9279;
import net.minecraft.class_9285;
import net.minecraft.class_9334;

public class ItemAttributeHelper {
    private static final String TAG_ROOT = "cardinal_rpg";
    private static final String TAG_RARITY = "rarity";
    private static final String TAG_MODIFIERS = "modifiers";

    public static void setRarity(class_1799 stack, ItemRarity rarity) {
        updateTag(stack, tag -> tag.method_10582(TAG_RARITY, rarity.name()));
    }

    public static ItemRarity getRarity(class_1799 stack) {
        class_2487 root = getRootTag(stack);
        if (root.method_10545(TAG_RARITY)) {
            try {
                // A stored name matching no ItemRarity constant makes valueOf throw, which falls
                // back to COMMON just like a missing or unreadable value.
                return root.method_10558(TAG_RARITY).map(ItemRarity::valueOf).orElse(ItemRarity.COMMON);
            } catch (IllegalArgumentException e) {
                return ItemRarity.COMMON;
            }
        }
        return ItemRarity.COMMON;
    }

    public static boolean hasRarity(class_1799 stack) {
        return getRootTag(stack).method_10545(TAG_RARITY);
    }

    public static void applyRandomAttributes(class_1799 stack, ItemRarity rarity, class_5819 random) {
        setRarity(stack, rarity);
        
        // The pool is a copy of ALL, so removing picks never touches the registry; the loop stops
        // once the pool empties, so the result can hold fewer than count entries.
        int count = rarity.getAttributeCount(random);
        List<CombatAttributeType> available = new ArrayList<>(CombatAttributes.ALL);
        List<ItemAttributeModifier> modifiers = new ArrayList<>();

        // We need to pick 'count' unique attributes generally.
        // Selection logic: 
        // 1. Pick random type from available.
        // 2. Remove it so it's not picked again.
        // 3. If it has a vanilla attribute, also remove ANY other attribute with the SAME vanilla attribute (since we only apply one mod per vanilla attr).
        
        for (int i = 0; i < count && !available.isEmpty(); i++) {
            // Picking by index from a shrinking list gives each remaining type an equal chance and
            // prevents repeats.
            int index = random.method_43048(available.size());
            CombatAttributeType type = available.remove(index);
            
            double value = type.generateValue(random);
            modifiers.add(new ItemAttributeModifier(type, value));

            if (type.getVanillaAttribute() != null) {
                // Remove all others that map to this vanilla attribute
                // (We only want one vanilla attribute modifier per type, prioritizing the first one rolled)
                // e.g. 'Attack Speed Reduction' takes away 'Attack Speed Boost'
                available.removeIf(attr -> attr.getVanillaAttribute() != null && attr.getVanillaAttribute().equals(type.getVanillaAttribute()));
            }
        }

        // Replaces any earlier modifier list rather than adding to it.
        setModifiers(stack, modifiers);
    }

    private static class_9274 mapSlot(class_1799 stack) {
        if (stack.method_7909() instanceof class_1819) {
            return class_9274.field_49218;
        }
        // Substrings of the item's key are tested in this order and the earliest match wins; a key
        // containing both "cap" and "boots" gets the helmet-line slot.
        String name = stack.method_7909().method_7876();
        if (name.contains("helmet") || name.contains("hood") || name.contains("cap")) return class_9274.field_49223;
        if (name.contains("chestplate") || name.contains("tunic") || name.contains("elytra") || name.contains("robe")) return class_9274.field_49222;
        if (name.contains("leggings") || name.contains("pants")) return class_9274.field_49221;
        if (name.contains("boots") || name.contains("shoes")) return class_9274.field_49220;
        return class_9274.field_49217;
    }

    public static void setModifiers(class_1799 stack, List<ItemAttributeModifier> modifiers) {
        updateTag(stack, tag -> {
            class_2499 list = new class_2499();
            for (ItemAttributeModifier mod : modifiers) {
                list.add(mod.toTag());
            }
            tag.method_10566(TAG_MODIFIERS, list);
        });
        
        // Apply vanilla attributes
        syncVanillaAttributes(stack, modifiers);
    }

    private static void syncVanillaAttributes(class_1799 stack, List<ItemAttributeModifier> modifiers) {
        // Starts from the stack's own component, or the item's default when the stack holds only
        // the empty one, so kept entries include the item's base modifiers.
        class_9285 current = getSafeAttributeModifiers(stack);
        
        // Remove old custom modifiers from this set
        List<class_9285.class_9287> newEntries = new ArrayList<>();
        
        // Dropping every cardinal-namespace entry first means re-syncing after a reroll leaves
        // nothing from the old list.
        for (class_9285.class_9287 entry : current.comp_2393()) {
            // Keep entries outside our namespace; ours are regenerated below
            if (!entry.comp_2396().comp_2447().method_12836().equals("cardinal")) {
                newEntries.add(entry);
            }
        }

        class_9274 defaultSlot = mapSlot(stack);

        for (ItemAttributeModifier mod : modifiers) {
            CombatAttributeType type = mod.getType();
            if (type.getVanillaAttribute() != null) {
                
                double vanillaValue = mod.getValue();
                class_1322.class_1323 operation = class_1322.class_1323.field_6328;
                
                // E.g. critical_damage 35 becomes 0.35, added directly if the attribute's default
                // is 0 and applied with the other operation otherwise; flat types keep their raw
                // value.
                if (type.isPercentage()) {
                   vanillaValue = mod.getValue() / 100.0; 
                   // A percentage of an attribute that starts at zero (knockback resistance, sweeping) adds its fraction
                   operation = type.getVanillaAttribute().method_26822() == 0 ? class_1322.class_1323.field_6328 : class_1322.class_1323.field_6330;
                }

                // The id depends only on the type, so each sync regenerates the same id that the
                // namespace filter above removed.
                class_2960 id = class_2960.method_60655("cardinal", "attr_" + type.getId());
                class_1322 vanillaMod = new class_1322(id, vanillaValue, operation);
                
                class_6880<class_1320> attrHolder = AttributeCache.get(type.getVanillaAttribute());
                
                newEntries.add(new class_9285.class_9287(attrHolder, vanillaMod, defaultSlot));
            }
        }

        stack.method_57379(class_9334.field_49636, new class_9285(newEntries));
    }

    private static class_9285 getSafeAttributeModifiers(class_1799 stack) {
        class_9285 modifiers = stack.method_58695(class_9334.field_49636, class_9285.field_49326);
        // The identity check works because the lookup hands back the very default object passed in
        // when the component is absent.
        if (modifiers == class_9285.field_49326) {
            // Try to get default from the Item
            modifiers = stack.method_7909().method_57347().method_58695(class_9334.field_49636, class_9285.field_49326);
        }
        return modifiers;
    }


    /**
     * Parses each compound in the stored list; an entry fromTag cannot read comes back null and is
     * skipped, so a damaged entry drops only itself.
     */
    public static List<ItemAttributeModifier> getModifiers(class_1799 stack) {
        List<ItemAttributeModifier> modifiers = new ArrayList<>();
        class_2487 root = getRootTag(stack);
        root.method_10554(TAG_MODIFIERS).ifPresent(list -> {
            for (int i = 0; i < list.size(); i++) {
                list.method_10602(i).ifPresent(tag -> {
                    ItemAttributeModifier mod = ItemAttributeModifier.fromTag(tag);
                    if (mod != null) modifiers.add(mod);
                });
            }
        });
        return modifiers;
    }

    /**
     * Returns a fresh empty compound when the root key is missing, so writing into the result
     * would not reach the stack; writes go through updateTag.
     */
    private static class_2487 getRootTag(class_1799 stack) {
        class_9279 component = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 tag = component.method_57461();
        if (tag.method_10545(TAG_ROOT)) {
            return tag.method_10562(TAG_ROOT).orElse(new class_2487());
        }
        return new class_2487();
    }

    private static void updateTag(class_1799 stack, Consumer<class_2487> consumer) {
        class_9279 component = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 tag = component.method_57461();
        class_2487 root;
        if (tag.method_10545(TAG_ROOT)) {
            root = tag.method_10562(TAG_ROOT).orElse(new class_2487());
        } else {
            root = new class_2487();
        }
        // The consumer edits the root compound, which is then stored back under TAG_ROOT and
        // wrapped into a new custom data component, keeping the tag's other keys.
        consumer.accept(root);
        tag.method_10566(TAG_ROOT, root);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
    }
}
