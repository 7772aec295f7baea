// Stand-in for Minecraft's ShieldItem (yarn name), not the real game: only its type is checked.
package net.minecraft;

public class class_1819 extends class_1792 {
    public class_1819(class_2960 id, class_9323 components) {
        super(id, components);
    }
}
