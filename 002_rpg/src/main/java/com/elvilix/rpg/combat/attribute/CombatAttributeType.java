/*
 * Holds one rollable item attribute: id, value range, percentage flag, category and an optional
 * linked attribute that ItemAttributeHelper mirrors onto the item. generateValue rolls a value
 * within the range, and getTooltip renders a stored value as a signed, colored line followed by
 * the translated name.
 */
package com.elvilix.rpg.combat.attribute;

import net.minecraft.class_124;
import net.minecraft.class_1320;
import net.minecraft.class_2561;
import net.minecraft.class_5250;
import net.minecraft.class_5819;

public class CombatAttributeType {
    private final String id;
    private final String translationKey;
    private final double min;
    private final double max;
    private final boolean isPercentage; // true for %, false for flat
    private final AttributeCategory category;
    private final class_1320 vanillaAttribute;

    public CombatAttributeType(String id, double min, double max, boolean isPercentage, AttributeCategory category) {
        this(id, min, max, isPercentage, category, null);
    }

    public CombatAttributeType(String id, double min, double max, boolean isPercentage, AttributeCategory category, class_1320 vanillaAttribute) {
        this.id = id;
        // The key is this fixed prefix plus the id; getTooltip compares the translated text
        // against it to detect a missing translation.
        this.translationKey = "attribute.cardinal.combat." + id;
        this.min = min;
        this.max = max;
        this.isPercentage = isPercentage;
        this.category = category;
        this.vanillaAttribute = vanillaAttribute;
    }
    
    public String getId() {
        return id;
    }

    public class_1320 getVanillaAttribute() {
        return vanillaAttribute;
    }

    public double generateValue(class_5819 random) {
        if (min == max) return min;
        // The random double lies in [0, 1), so the raw value lies in [min, max) and max itself is
        // reached only through rounding.
        double val = min + (random.method_43058() * (max - min));
        // Round to reasonable precision
        if (isPercentage || min % 1.0 != 0 || max % 1.0 != 0) {
            // E.g. range 5 to 20 with a draw of 0.4321 gives 11.4815, stored as 11.5; a flat
            // integer range 1 to 4 with a draw of 0.9 gives 3.7, rounded to 4.
            return Math.round(val * 10.0) / 10.0; // 0.1 precision for % and fractional ranges
        }
        return Math.round(val);
    }
    
    public class_5250 getTooltip(double value) {
        String valStr;
        if (isPercentage || value % 1.0 != 0) {
            if (value % 1.0 == 0) {
                valStr = String.valueOf((int) value);
            } else {
                valStr = String.format("%.1f", value);
            }
        } else {
            valStr = String.valueOf((int) value);
        }
        
        // Negative values need no symbol here because their string already starts with a minus
        // sign.
        String symbol = value >= 0 ? "+" : "";
        String percent = isPercentage ? "%" : "";
        
        class_124 color = value >= 0 ? class_124.field_1060 : class_124.field_1061;
        
        class_5250 valueComponent = class_2561.method_43470(symbol + valStr + percent + " ").method_27692(color);
        
        class_5250 nameComponent = class_2561.method_43471(translationKey);
        if (nameComponent.getString().equals(translationKey)) {
             // Fallback if translation missing
             nameComponent = class_2561.method_43470(id);
        }
        
        return valueComponent.method_10852(nameComponent.method_27692(class_124.field_1080));
    }
    
    public boolean isPercentage() {
        return isPercentage;
    }
    
    public AttributeCategory getCategory() {
        return category;
    }
}
