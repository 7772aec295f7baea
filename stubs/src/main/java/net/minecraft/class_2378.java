// Stand-in for Minecraft's Registry (yarn name), not the real game: ids to values, in registration order.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, class_6880<T>> byId = new LinkedHashMap<>();
    private final Map<T, class_6880<T>> byValue = new IdentityHashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        // Registration is accepted at any time; the game freezes its registries after startup and
        // rejects later additions.
        if (registry.byId.containsKey(id)) {
            throw new IllegalStateException("Duplicate registration for " + id);
        }
        class_6880<V> entry = new class_6880<>(id, value);
        registry.byId.put(id, entry);
        registry.byValue.put(value, entry);
        return value;
    }

    public class_6880<T> method_47983(T value) {
        class_6880<T> entry = byValue.get(value);
        if (entry == null) {
            throw new IllegalStateException("Unregistered value " + value);
        }
        return entry;
    }

    public class_6880<T> get(class_2960 id) {
        return byId.get(id);
    }
}
