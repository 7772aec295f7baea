// Stand-in for Minecraft's LivingEntity (yarn name), not the real game: attributes, equipment, health, damage and death.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    private final Map<class_6880<class_1320>, class_1324> attributes;
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private float health;

    protected class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
        this.attributes = type.getDefaultAttributes().createInstances(this::onAttributeUpdated);
        this.health = method_6063();
    }

    public Map<class_6880<class_1320>, class_1324> getAttributes() {
        return attributes;
    }

    public class_1324 method_5996(class_6880<class_1320> attribute) {
        return attributes.get(attribute);
    }

    public double method_45325(class_6880<class_1320> attribute) {
        class_1324 instance = attributes.get(attribute);
        if (instance == null) {
            throw new IllegalArgumentException("Can't find attribute " + attribute);
        }
        // Equipment modifiers are gathered again on every read, so a value read right after
        // method_5673 already includes them; the game instead adds them to the attribute instances
        // when it notices an equipment change during a tick.
        List<class_1322> fromItems = new ArrayList<>();
        equipment.forEach((slot, stack) -> {
            for (class_9285.class_9287 entry : stack.method_58695(class_9334.field_49636, class_9285.field_49326).comp_2393()) {
                if (entry.comp_2395() == attribute && entry.comp_2397().matches(slot)) {
                    fromItems.add(entry.comp_2396());
                }
            }
        });
        return instance.getValue(fromItems);
    }

    public float method_6032() {
        return health;
    }

    public void method_6033(float health) {
        this.health = Math.max(0.0F, Math.min(health, method_6063()));
    }

    public float method_6063() {
        return (float) method_45325(class_5134.field_23716);
    }

    public boolean isDead() {
        return health <= 0.0F;
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && !isDead();
    }

    public class_1799 method_6047() {
        return equipment.getOrDefault(class_1304.MAINHAND, class_1799.EMPTY);
    }

    public void method_5673(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
        onAttributeUpdated();
    }

    // As the game: health never stays above a lowered max health.
    private void onAttributeUpdated() {
        if (attributes != null && health > method_6063()) {
            method_6033(method_6063());
        }
    }

    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (isDead()) {
            return false;
        }
        method_6074(world, source, amount);
        if (isDead()) {
            onDeath(world, source);
        }
        return true;
    }

    protected void method_6074(class_3218 world, class_1282 source, float amount) {
        // Subtracts the raw amount, whereas the game's applyDamage first reduces it by armor,
        // enchantments, resistance and absorption.
        method_6033(method_6032() - amount);
    }

    // Drops the loot of the type's loot table as item entities, then the body is gone.
    protected void onDeath(class_3218 world, class_1282 source) {
        class_52 table = world.getServer().getLootTable(getType().getLootTableId());
        if (table != null) {
            table.method_320(new class_47(world.method_8409()), stack -> {
                class_1542 item = new class_1542(world, method_23317(), method_23318(), method_23321(), stack, null);
                world.method_8649(item);
            });
        }
        method_31472();
    }

    @Override
    public String describe() {
        return super.describe() + String.format(" health %.1f/%.1f", health, method_6063());
    }
}
