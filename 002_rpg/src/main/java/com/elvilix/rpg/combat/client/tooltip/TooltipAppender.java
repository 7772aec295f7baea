package com.elvilix.rpg.combat.client.tooltip;

import com.elvilix.rpg.client.font.RpgIcons;
import com.elvilix.rpg.combat.attribute.ItemAttributeHelper;
import com.elvilix.rpg.combat.attribute.ItemAttributeModifier;
import com.elvilix.rpg.combat.attribute.ItemRarity;
import com.elvilix.rpg.combat.util.DiceConverter;

import java.text.DecimalFormat;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1320;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_5134;
import net.minecraft.class_7417;
import net.minecraft.class_9274;
import net.minecraft.class_9285;
import net.minecraft.class_9334;

/**
 * Tooltip appender that shows RPG attributes and dice damage.
 *
 * Layout:
 * 1. Rarity name (rarity color, bold)
 * 2. Dice damage with icon (gray icon + gold damage text)
 * 3. Attribute lines
 *
 * Design notes:
 * - Hides vanilla attribute modifier lines
 * - Converts attack damage to dice rolls
 * - Uses unicode dice icons from RpgIcons
 */
@Environment(EnvType.CLIENT)
public class TooltipAppender implements com.elvilix.rpg.api.tooltip.TooltipAppender {

    // Vanilla attack baseline (fists)
    private static final double BASE_ATTACK_DAMAGE = 1.0; // Fists: 1 damage
    private static final double BASE_ATTACK_SPEED = 4.0;
    private static final double MIN_ATTACK_SPEED = 0.1;

    private static final DecimalFormat ATTRIBUTE_FORMAT = new DecimalFormat("#.##");

    @Override
    public void append(class_1799 stack, List<class_2561> tooltip, class_1836 flag) {
        if (stack.method_7960()) {
            return;
        }

        // Removal happens before any RPG lines are added, so affix text that uses the same
        // translation keys is not stripped.
        removeVanillaAttributeSection(tooltip);
        class_9285 vanillaModifiers = getAttributeModifiers(stack);
        List<ItemAttributeModifier> rpgModifiers = ItemAttributeHelper.getModifiers(stack);
        ItemRarity rarity = ItemAttributeHelper.getRarity(stack);

        // Extract base weapon stats from vanilla
        WeaponStats stats = calculateWeaponStats(vanillaModifiers);
        // An item counts as a weapon if its name matches or any accepted-slot damage or speed
        // modifier exists, even a zero one.
        boolean isWeapon = isWeaponItem(stack) || stats.hasWeaponAttributes;

        // Add rarity label
        if (rarity != ItemRarity.COMMON || !rpgModifiers.isEmpty()) {
            // A plain COMMON item with no modifiers gets no rarity label; any other rarity, or any
            // modifier, shows it after a blank line.
            tooltip.add(class_2561.method_43473());
            tooltip.add(class_2561.method_43470(rarity.name())
                    .method_27695(rarity.getColor(), class_124.field_1067));
        }

        // Add dice damage icon + line
        if (isWeapon) {

            // Modifier amounts add on top of the 1.0 fist base: a +6 damage modifier gives 7.0
            // before dice conversion.
            double finalDamage = BASE_ATTACK_DAMAGE + stats.damage;
            DiceConverter.DiceRoll dice = DiceConverter.convertDamageToDice((float)finalDamage);
            String icon = RpgIcons.getDiceIcon(dice.getFaces());

            tooltip.add(class_2561.method_43473().method_10852(
                    class_2561.method_43470(" " + icon + " ").method_27692(class_124.field_1068)  // Gray icon
            ).method_10852(
                    class_2561.method_43470(dice.toString() + " Damage").method_27692(class_124.field_1065)  // Gold text
            ));
        }

        // Add RPG attributes
        if (!rpgModifiers.isEmpty()) {
            tooltip.add(class_2561.method_43473());
            for (ItemAttributeModifier mod : rpgModifiers) {
                class_2561 affix = mod.getType().getTooltip(mod.getValue());
                tooltip.add(class_2561.method_43470(" ").method_10852(affix));
            }
        }
    }

    /**
     * Remove vanilla attribute tooltip lines.
     */
    private void removeVanillaAttributeSection(List<class_2561> tooltip) {
        tooltip.removeIf(this::isVanillaAttributeLine);
    }

    private boolean isVanillaAttributeLine(class_2561 component) {
        // Only the line's own content and its direct siblings are checked; deeper nested parts are
        // not searched.
        if (isMatchingKey(component.method_10851())) {
            return true;
        }
        // Second check: Does any part of this line match our keys?
        for (class_2561 sibling : component.method_10855()) {
            if (isMatchingKey(sibling.method_10851())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Helper to check if content is a translatable matching vanilla keys.
     */
    private boolean isMatchingKey(class_7417 contents) {
        if (contents instanceof class_2588 translatable) {
            String key = translatable.method_11022();

            // Prefix match catches every slot header and modifier line variant
            return key.startsWith("item.modifiers.") ||
                    key.startsWith("attribute.modifier.");
        }
        return false;
    }

    /**
     * Get attribute modifiers from item, checking the stack component then item default.
     */
    private class_9285 getAttributeModifiers(class_1799 stack) {
        // The empty default is compared by reference, so only that exact instance triggers the
        // fallback to the item's default components.
        class_9285 modifiers = stack.method_58695(
                class_9334.field_49636,
                class_9285.field_49326
        );
        if (modifiers == class_9285.field_49326) {
            class_9285 defaultModifiers = stack.method_7909()
                    .method_57347()
                    .method_58694(class_9334.field_49636);
            // If the item has no default either, the empty modifiers are kept, and the stats come
            // out zero with no weapon attributes found.
            if (defaultModifiers != null) {
                modifiers = defaultModifiers;
            }
        }

        return modifiers;
    }

    /**
     * Calculate weapon stats from attribute modifiers.
     *
     * Sums modifier amounts for attack damage/speed.
     */
    private WeaponStats calculateWeaponStats(class_9285 modifiers) {
        double damage = 0.0;
        double speed = 0.0;
        boolean found = false;

        // Several entries for the same attribute are summed; entries for any other attribute are
        // ignored.
        for (class_9285.class_9287 entry : modifiers.comp_2393()) {
            // Skip modifiers for other slot groups
            if (entry.comp_2397() != class_9274.field_49217 &&
                    entry.comp_2397() != class_9274.field_49216) {
                continue;
            }

            class_1320 attribute = entry.comp_2395().comp_349();
            double amount = entry.comp_2396().comp_2449();

            if (attribute == class_5134.field_23721.comp_349()) {
                damage += amount;
                found = true;
            } else if (attribute == class_5134.field_23723.comp_349()) {
                speed += amount;
                found = true;
            }
        }

        return new WeaponStats(damage, speed, found);
    }

    /**
     * Check if item is a weapon by item name.
     */
    private boolean isWeaponItem(class_1799 stack) {
        // Matching uses the item's string form, so "axe" also matches any name that contains it.
        String itemName = stack.method_7909().toString().toLowerCase();
        return itemName.contains("sword") ||
                itemName.contains("axe") ||
                itemName.contains("trident") ||
                itemName.endsWith("bow") ||
                itemName.contains("crossbow") ||
                itemName.contains("mace");
    }

    /**
     * Record to hold weapon stats.
     */
    @Environment(EnvType.CLIENT)
    private record WeaponStats(double damage, double speed, boolean hasWeaponAttributes) {
    }
}
