// Stand-in for Minecraft's NbtList (yarn name), not the real game: a list tag.
package net.minecraft;

import java.util.ArrayList;
import java.util.Optional;

public class class_2499 extends ArrayList<Object> {
    public Optional<class_2487> method_10602(int index) {
        return index < size() && get(index) instanceof class_2487 c ? Optional.of(c) : Optional.empty();
    }

    public class_2499 copy() {
        class_2499 copy = new class_2499();
        for (Object value : this) {
            copy.add(class_2487.copyOf(value));
        }
        return copy;
    }

    @Override
    public String toString() {
        return "[" + String.join(",", stream().map(String::valueOf).toList()) + "]";
    }
}
