// Stand-in for Minecraft's Text (yarn name), not the real game: literal, translatable and empty texts.
package net.minecraft;

import java.util.List;

public interface class_2561 extends class_5348 {
    class_7417 method_10851();

    List<class_2561> method_10855();

    static class_5250 method_43470(String text) {
        return new class_5250(new class_7417.Literal(text));
    }

    static class_5250 method_43471(String key) {
        return new class_5250(new class_2588(key, new Object[0]));
    }

    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(new class_2588(key, args));
    }

    static class_5250 method_43473() {
        return method_43470("");
    }
}
