// Stand-in for Minecraft's ComponentMap (yarn name), not the real game: an item's default components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_9323 implements class_9473 {
    private final Map<class_9331<?>, Object> values = new HashMap<>();

    /**
     * Changes this map in place; the game's component map cannot change.
     */
    public <T> class_9323 with(class_9331<T> type, T value) {
        values.put(type, value);
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<? extends T> type) {
        return (T) values.get(type);
    }
}
