// Stand-in for Minecraft's EntityType (yarn name), not the real game: the types the mod and the console use.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Supplier;

public class class_1299<T extends class_1297> {
    public static final Map<String, class_1299<?>> BY_NAME = new LinkedHashMap<>();

    public static final class_1299<class_8113.class_8123> field_42457 = new class_1299<>("text_display", 0.0F, class_8113.class_8123::new, null);
    public static final class_1299<class_1657> PLAYER = new class_1299<>("player", 1.8F, null, class_1657::method_26956);
    public static final class_1299<class_1542> ITEM = new class_1299<>("item", 0.25F, class_1542::new, null);
    public static final class_1299<class_1308> ZOMBIE = mob("zombie", 1.95F, 3.0);
    public static final class_1299<class_1308> SKELETON = mob("skeleton", 1.99F, 2.0);
    public static final class_1299<class_1308> WITHER_SKELETON = mob("wither_skeleton", 2.4F, 4.0);

    private final String name;
    private final float height;
    private final BiFunction<class_1299<T>, class_1937, T> factory;
    private final Supplier<class_5132.class_5133> attributes;

    private class_1299(String name, float height, BiFunction<class_1299<T>, class_1937, T> factory, Supplier<class_5132.class_5133> attributes) {
        this.name = name;
        this.height = height;
        this.factory = factory;
        this.attributes = attributes;
        BY_NAME.put(name, this);
    }

    private static class_1299<class_1308> mob(String name, float height, double attackDamage) {
        return new class_1299<>(name, height, class_1308::new, () -> new class_5132.class_5133()
                .method_26867(class_5134.field_23716)
                .method_26867(class_5134.field_23718)
                .add(class_5134.field_23719, 0.23)
                .method_26867(class_5134.field_23724)
                .method_26867(class_5134.field_23725)
                .add(class_5134.field_23721, attackDamage));
    }

    public T method_5883(class_1937 world, class_3730 reason) {
        // PLAYER has no factory here, so this call throws a NullPointerException for it, unlike
        // the game, where the player type's factory returns null; the spawn reason is ignored.
        return factory.apply(this, world);
    }

    public String getName() {
        return name;
    }

    public float getHeight() {
        return height;
    }

    public class_5132 getDefaultAttributes() {
        return attributes.get().build();
    }

    public class_2960 getLootTableId() {
        return attributes == null || this == PLAYER ? null : class_2960.method_60656("entities/" + name);
    }
}
