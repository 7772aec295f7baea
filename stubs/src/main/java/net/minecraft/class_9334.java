// Stand-in for Minecraft's DataComponentTypes (yarn name), not the real game: the two components the mod uses.
package net.minecraft;

public class class_9334 {
    public static final class_9331<class_9279> field_49628 = new class_9331<>(class_2960.method_60656("custom_data"));
    public static final class_9331<class_9285> field_49636 = new class_9331<>(class_2960.method_60656("attribute_modifiers"));
}
