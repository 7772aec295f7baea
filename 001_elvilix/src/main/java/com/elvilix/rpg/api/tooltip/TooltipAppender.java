package com.elvilix.rpg.api.tooltip;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

/**
 * A functional interface for appending lines to an item stack's tooltip.
 */
public interface TooltipAppender {
    /**
     * Appends information to the tooltip.
     * 
     * @param stack   The item stack being hovered over.
     * @param lines   The list of tooltip lines currently built.
     * @param context The tooltip context.
     */
    void append(class_1799 stack, List<class_2561> lines, class_1836 context);
}
