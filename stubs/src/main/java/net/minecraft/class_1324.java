// Stand-in for Minecraft's EntityAttributeInstance (yarn name), not the real game: base value, modifiers, vanilla maths.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the game's attribute instance, which caches its value and recomputes it only after a
 * change, this stub recalculates from every modifier on each getValue call.
 */
public class class_1324 {
    private final class_6880<class_1320> attribute;
    private final Map<class_2960, class_1322> modifiers = new LinkedHashMap<>();
    private final Runnable onUpdate;
    private double baseValue;

    public class_1324(class_6880<class_1320> attribute, double baseValue, Runnable onUpdate) {
        this.attribute = attribute;
        this.baseValue = baseValue;
        this.onUpdate = onUpdate;
    }

    public class_6880<class_1320> getAttribute() {
        return attribute;
    }

    public double method_6201() {
        return baseValue;
    }

    public void method_6192(double baseValue) {
        this.baseValue = baseValue;
        onUpdate.run();
    }

    public boolean method_6200(class_2960 id) {
        boolean removed = modifiers.remove(id) != null;
        onUpdate.run();
        return removed;
    }

    public void method_26835(class_1322 modifier) {
        if (modifiers.putIfAbsent(modifier.comp_2447(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
        onUpdate.run();
    }

    public double getValue() {
        return getValue(List.of());
    }

    /** base + ADD_VALUE; x (1 + sum ADD_MULTIPLIED_BASE); x product (1 + ADD_MULTIPLIED_TOTAL); clamped. */
    public double getValue(Collection<class_1322> extra) {
        List<class_1322> all = new ArrayList<>(modifiers.values());
        all.addAll(extra);
        double value = baseValue;
        for (class_1322 m : all) {
            if (m.operation() == class_1322.class_1323.field_6328) value += m.comp_2449();
        }
        double result = value;
        for (class_1322 m : all) {
            if (m.operation() == class_1322.class_1323.field_6330) result += value * m.comp_2449();
        }
        for (class_1322 m : all) {
            if (m.operation() == class_1322.class_1323.field_6331) result *= 1.0 + m.comp_2449();
        }
        return attribute.comp_349().clamp(result);
    }
}
