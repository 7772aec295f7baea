/*
 * Groups the combat attribute types and pairs each group with a fixed text formatting color,
 * returned by getColor.
 */
package com.elvilix.rpg.combat.attribute;

import net.minecraft.class_124;

public enum AttributeCategory {
    MELEE(class_124.field_1061),
    RANGED(class_124.field_1060),
    DEFENSE_HEALING(class_124.field_1078),
    RESOURCE(class_124.field_1075),
    MOVEMENT(class_124.field_1068),
    UTILITY(class_124.field_1054),
    STATS(class_124.field_1076); // Category for D&D Stats

    private final class_124 color;

    AttributeCategory(class_124 color) {
        this.color = color;
    }

    public class_124 getColor() {
        return color;
    }
}
