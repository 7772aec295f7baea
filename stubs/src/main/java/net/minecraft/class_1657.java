// Stand-in for Minecraft's PlayerEntity (yarn name), not the real game: player attributes, experience and melee attack.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class class_1657 extends class_1309 {
    public int field_7520;
    public float field_7510;
    public int field_7495;
    private final String name;
    private int lastAttackedTicks;

    public class_1657(class_1937 world, String name) {
        super(class_1299.PLAYER, world);
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public static class_5132.class_5133 method_26956() {
        return new class_5132.class_5133()
                .method_26867(class_5134.field_23716)
                .method_26867(class_5134.field_23718)
                .add(class_5134.field_23719, 0.1)
                .method_26867(class_5134.field_23724)
                .method_26867(class_5134.field_23725)
                .method_26867(class_5134.field_23728)
                .add(class_5134.field_23721, 1.0)
                .method_26867(class_5134.field_23723)
                .method_26867(class_5134.field_23726)
                .method_26867(class_5134.field_23722)
                .method_26867(class_5134.field_51577);
    }

    @Override
    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    @Override
    public class_243 method_33571() {
        return new class_243(method_23317(), method_23318() + 1.62, method_23321());
    }

    public boolean method_68878() {
        return false;
    }

    // Vanilla: progress grows by amount / points of the current level, levelling up at 1.
    public void method_7255(int experience) {
        field_7510 += (float) experience / getNextLevelExperience();
        field_7495 = Math.max(0, field_7495 + experience);
        while (field_7510 >= 1.0F) {
            field_7510 = (field_7510 - 1.0F) * getNextLevelExperience();
            field_7520++;
            field_7510 /= getNextLevelExperience();
        }
    }

    private int getNextLevelExperience() {
        if (field_7520 >= 30) return 112 + (field_7520 - 30) * 9;
        return field_7520 >= 15 ? 37 + (field_7520 - 15) * 5 : 7 + field_7520 * 2;
    }

    public float method_7261(float baseTime) {
        float ticksPerAttack = (float) (20.0 / method_45325(class_5134.field_23723));
        return Math.max(0.0F, Math.min(1.0F, (lastAttackedTicks + baseTime) / ticksPerAttack));
    }

    public void method_7350() {
        lastAttackedTicks = 0;
    }

    // Vanilla melee: attack damage scaled by the cooldown, dealt through damage(), then the cooldown resets.
    public void method_7324(class_1297 target) {
        // Only base damage and cooldown scaling are used; the game's attack also adds enchantment
        // damage, critical hits, sweeping and knockback.
        float damage = (float) method_45325(class_5134.field_23721);
        float cooldown = method_7261(0.5F);
        damage *= 0.2F + cooldown * cooldown * 0.8F;
        if (damage > 0.0F && target instanceof class_1309 living && method_73183() instanceof class_3218 world) {
            living.method_64397(world, new class_1282(this), damage);
        }
        method_7350();
    }

    @Override
    public void method_5773() {
        lastAttackedTicks++;
        super.method_5773();
    }

    // Players stay in the world when they die, until they respawn.
    @Override
    protected void onDeath(class_3218 world, class_1282 source) {
    }

    @Override
    public String describe() {
        return super.describe() + " name " + name + " xp level " + field_7520 + " total " + field_7495;
    }
}
