// Stand-in for Minecraft's Items (yarn name), not the real game: the items the mod names, with vanilla weapon modifiers.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_1802 {
    public static final Map<String, class_1792> BY_NAME = new LinkedHashMap<>();

    public static final class_1792 field_8091 = weapon("wooden_sword", 4, 1.6);
    public static final class_1792 field_8528 = weapon("stone_sword", 5, 1.6);
    public static final class_1792 field_8371 = weapon("iron_sword", 6, 1.6);
    public static final class_1792 field_8845 = weapon("golden_sword", 4, 1.6);
    public static final class_1792 field_8802 = weapon("diamond_sword", 7, 1.6);
    public static final class_1792 field_22022 = weapon("netherite_sword", 8, 1.6);
    public static final class_1792 field_8406 = weapon("wooden_axe", 7, 0.8);
    public static final class_1792 field_8062 = weapon("stone_axe", 9, 0.8);
    public static final class_1792 field_8475 = weapon("iron_axe", 9, 0.9);
    public static final class_1792 field_8825 = weapon("golden_axe", 7, 1.0);
    public static final class_1792 field_8556 = weapon("diamond_axe", 9, 1.0);
    public static final class_1792 field_22025 = weapon("netherite_axe", 10, 1.0);
    public static final class_1792 field_8547 = weapon("trident", 9, 1.1);
    public static final class_1792 field_49814 = weapon("mace", 6, 0.6);
    /**
     * Bow and crossbow carry no components here, whereas the game gives them defaults such as
     * durability.
     */
    public static final class_1792 field_8102 = register("bow", new class_9323());
    public static final class_1792 field_8399 = register("crossbow", new class_9323());

    // Vanilla weapons: attack damage and speed as base modifiers on the main hand (player base damage 1, speed 4).
    private static class_1792 weapon(String name, double damage, double speed) {
        class_9285 modifiers = new class_9285(List.of(
                new class_9285.class_9287(class_5134.field_23721, new class_1322(class_2960.method_60656("base_attack_damage"),
                        damage - 1.0, class_1322.class_1323.field_6328), class_9274.field_49217),
                new class_9285.class_9287(class_5134.field_23723, new class_1322(class_2960.method_60656("base_attack_speed"),
                        Math.round((speed - 4.0) * 10) / 10.0, class_1322.class_1323.field_6328), class_9274.field_49217)));
        return register(name, new class_9323().with(class_9334.field_49636, modifiers));
    }

    private static class_1792 register(String name, class_9323 components) {
        class_1792 item = new class_1792(class_2960.method_60656(name), components);
        BY_NAME.put(name, item);
        return item;
    }
}
