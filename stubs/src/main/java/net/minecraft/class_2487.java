// Stand-in for Minecraft's NbtCompound (yarn name), not the real game: a keyed tag with the 1.21.5 Optional getters.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_2487 {
    private final Map<String, Object> entries = new LinkedHashMap<>();

    public boolean method_10545(String key) {
        return entries.containsKey(key);
    }

    public void method_10549(String key, double value) {
        entries.put(key, value);
    }

    public void method_10582(String key, String value) {
        entries.put(key, value);
    }

    public Object method_10566(String key, Object element) {
        return entries.put(key, element);
    }

    public Optional<String> method_10558(String key) {
        return entries.get(key) instanceof String s ? Optional.of(s) : Optional.empty();
    }

    public Optional<Double> method_10574(String key) {
        // Only a stored Double is returned; the game's getter also converts other numeric tags.
        return entries.get(key) instanceof Double d ? Optional.of(d) : Optional.empty();
    }

    public Optional<class_2487> method_10562(String key) {
        return entries.get(key) instanceof class_2487 c ? Optional.of(c) : Optional.empty();
    }

    public Optional<class_2499> method_10554(String key) {
        return entries.get(key) instanceof class_2499 l ? Optional.of(l) : Optional.empty();
    }

    public class_2487 copy() {
        class_2487 copy = new class_2487();
        entries.forEach((key, value) -> copy.entries.put(key, copyOf(value)));
        return copy;
    }

    static Object copyOf(Object value) {
        if (value instanceof class_2487 c) return c.copy();
        if (value instanceof class_2499 l) return l.copy();
        return value;
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder("{");
        entries.forEach((key, value) -> out.append(out.length() > 1 ? "," : "").append(key).append(':')
                .append(value instanceof String s ? "\"" + s + "\"" : value instanceof Double d ? d + "d" : value));
        return out.append('}').toString();
    }
}
