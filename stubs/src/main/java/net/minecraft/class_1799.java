// Stand-in for Minecraft's ItemStack (yarn name), not the real game: an item with its own data components.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1799 implements class_9473 {
    public static final class_1799 EMPTY = new class_1799(null);
    private final class_1792 item;
    private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public class_1792 method_7909() {
        return item;
    }

    public boolean method_7960() {
        return item == null;
    }

    public boolean method_31574(class_1792 other) {
        return item == other;
    }

    public boolean method_31573(class_6862<class_1792> tag) {
        // Tag membership is guessed from the item id (the id ends with "_" plus the tag path
        // without a trailing s), unlike the game, which checks the tag's entries.
        return item != null && item.getId().getPath().endsWith("_" + tag.id().getPath().replaceAll("s$", ""));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<? extends T> type) {
        if (components.containsKey(type)) {
            return (T) components.get(type);
        }
        return item == null ? null : item.method_57347().method_58694(type);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<T> type, T value) {
        return (T) components.put(type, value);
    }

    public class_2561 getName() {
        return class_2561.method_43471(item.method_7876());
    }

    public class_1799 copy() {
        class_1799 copy = new class_1799(item);
        copy.components.putAll(components);
        return copy;
    }

    @Override
    public String toString() {
        Object customData = components.get(class_9334.field_49628);
        return item == null ? "air" : customData == null ? item.toString() : item + " " + customData;
    }
}
