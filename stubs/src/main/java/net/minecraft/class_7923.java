// Stand-in for Minecraft's Registries (yarn name), not the real game: the attribute registry only.
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_1320> field_41190 = new class_2378<>();
}
