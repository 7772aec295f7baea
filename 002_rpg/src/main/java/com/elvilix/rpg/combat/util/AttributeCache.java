/*
 * Maps each class_1320 to the class_6880 from class_7923.field_41190.method_47983, computing it on
 * the first request. The static block fills eight RpgAttributes entries and three class_5134
 * entries when the class loads.
 */
package com.elvilix.rpg.combat.util;

import com.elvilix.rpg.registry.RpgAttributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1320;
import net.minecraft.class_5134;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public class AttributeCache {
    private static final Map<class_1320, class_6880<class_1320>> CACHE = new HashMap<>();

    static {
        // Pre-cache common attributes to avoid lookup overhead
        get(RpgAttributes.STRENGTH);
        get(RpgAttributes.DEXTERITY);
        get(RpgAttributes.CONSTITUTION);
        get(RpgAttributes.INTELLIGENCE);
        get(RpgAttributes.WISDOM);
        get(RpgAttributes.CHARISMA);
        get(RpgAttributes.CRIT_CHANCE);
        get(RpgAttributes.CRIT_DAMAGE);

        get(class_5134.field_23721.comp_349());
        get(class_5134.field_23723.comp_349());
        get(class_5134.field_23716.comp_349());
    }

    public static class_6880<class_1320> get(class_1320 attribute) {
        // Repeated calls with the same attribute return the stored entry without calling
        // method_47983 again.
        return CACHE.computeIfAbsent(attribute, class_7923.field_41190::method_47983);
    }
}
