// Stand-in for Minecraft's ItemEntity (yarn name), not the real game: a dropped stack with its owner.
package net.minecraft;

public class class_1542 extends class_1297 {
    private final class_1799 stack;
    private final class_1297 owner;

    public class_1542(class_1299<? extends class_1542> type, class_1937 world) {
        super(type, world);
        this.stack = class_1799.EMPTY;
        this.owner = null;
    }

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack, class_1297 owner) {
        super(class_1299.ITEM, world);
        this.stack = stack;
        this.owner = owner;
        method_5814(x, y, z);
    }

    public class_1799 method_6983() {
        return stack;
    }

    public class_1297 method_24921() {
        return owner;
    }

    @Override
    public void method_5773() {
        // Only the base tick runs: no motion, merging, pickup delay or despawn timer as the game's
        // item entity has.
        super.method_5773();
    }

    @Override
    public String describe() {
        return super.describe() + " stack " + stack;
    }
}
