// Stand-in for Minecraft's EntityAttributes (yarn name), not the real game: the vanilla attributes the mod names, with vanilla defaults.
package net.minecraft;

public class class_5134 {
    public static final class_6880<class_1320> field_23716 = register("max_health", 20.0, 1.0, 1024.0);
    public static final class_6880<class_1320> field_23718 = register("knockback_resistance", 0.0, 0.0, 1.0);
    public static final class_6880<class_1320> field_23719 = register("movement_speed", 0.7, 0.0, 1024.0);
    public static final class_6880<class_1320> field_23721 = register("attack_damage", 2.0, 0.0, 2048.0);
    public static final class_6880<class_1320> field_23722 = register("attack_knockback", 0.0, 0.0, 5.0);
    public static final class_6880<class_1320> field_23723 = register("attack_speed", 4.0, 0.0, 1024.0);
    public static final class_6880<class_1320> field_23724 = register("armor", 0.0, 0.0, 30.0);
    public static final class_6880<class_1320> field_23725 = register("armor_toughness", 0.0, 0.0, 20.0);
    public static final class_6880<class_1320> field_23726 = register("luck", 0.0, -1024.0, 1024.0);
    public static final class_6880<class_1320> field_23728 = register("jump_strength", 0.42, 0.0, 32.0);
    public static final class_6880<class_1320> field_51577 = register("sweeping_damage_ratio", 0.0, 0.0, 1.0);

    /**
     * The game also marks many of these attributes as tracked so their values reach clients; this
     * stub sets no such flag on any of them.
     */
    private static class_6880<class_1320> register(String id, double fallback, double min, double max) {
        class_1320 attribute = new class_1329("attribute.name." + id, fallback, min, max);
        return class_7923.field_41190.method_47983(
                class_2378.method_10230(class_7923.field_41190, class_2960.method_60656(id), attribute));
    }
}
