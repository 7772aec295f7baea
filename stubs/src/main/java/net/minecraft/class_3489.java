// Stand-in for Minecraft's ItemTags (yarn name), not the real game: the two tags the mod checks.
package net.minecraft;

public class class_3489 {
    public static final class_6862<class_1792> field_42611 = new class_6862<>(class_2960.method_60656("swords"));
    public static final class_6862<class_1792> field_42612 = new class_6862<>(class_2960.method_60656("axes"));
}
