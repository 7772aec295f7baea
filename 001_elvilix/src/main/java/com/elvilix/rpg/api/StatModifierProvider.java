package com.elvilix.rpg.api;

import java.util.Map;

import net.minecraft.class_1799;

/**
 * Interface for items that provide custom stat modifiers.
 */
public interface StatModifierProvider {

    /**
     * Gets the stat modifiers provided by this item.
     * Key is the stat ID, value is the modifier amount.
     *
     * @param stack The item stack.
     * @return A map of stat modifiers.
     */
    Map<String, Double> getModifiers(class_1799 stack);
}
