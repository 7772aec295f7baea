// Stand-in for Minecraft's Item (yarn name), not the real game: id, translation key and default components.
package net.minecraft;

public class class_1792 {
    private final class_2960 id;
    private final class_9323 components;

    public class_1792(class_2960 id, class_9323 components) {
        this.id = id;
        this.components = components;
    }

    public class_2960 getId() {
        return id;
    }

    public class_9323 method_57347() {
        return components;
    }

    public String method_7876() {
        return "item." + id.method_12836() + "." + id.getPath();
    }

    @Override
    public String toString() {
        return id.getPath();
    }

    public interface class_9635 {
    }
}
