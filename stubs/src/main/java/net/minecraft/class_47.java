// Stand-in for Minecraft's LootContext (yarn name), not the real game: the random source of a loot roll.
package net.minecraft;

public class class_47 {
    private final class_5819 random;

    public class_47(class_5819 random) {
        this.random = random;
    }

    public class_5819 method_294() {
        return random;
    }
}
