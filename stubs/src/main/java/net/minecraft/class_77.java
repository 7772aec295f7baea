// Stand-in for Minecraft's ItemEntry (yarn name), not the real game: a loot entry that gives one item.
package net.minecraft;

public class class_77 extends class_85 {
    @SuppressWarnings("rawtypes")
    public static class_85.class_86<?> method_411(class_1792 item) {
        return new class_86(item);
    }
}
