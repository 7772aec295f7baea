/*
 * Runs new class_1542 instances through RpgLootHandler once. At the start of method_5773, and only
 * on a class_3218 level while field_6012 equals 1, the stack from method_6983 is sent in a
 * one-element list together with the level's method_8409 value. The step is skipped when
 * method_24921() returns a class_1657.
 */
package com.elvilix.rpg.combat.mixin;

import com.elvilix.rpg.combat.loot.RpgLootHandler;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1542.class)
public abstract class ItemEntityMixin extends class_1297 {

    /**
     * Mixin binds this to the target class's own method_6983, so the body here is never used.
     */
    @Shadow
    public abstract class_1799 method_6983();

    public ItemEntityMixin(class_1299<?> entityType, class_1937 level) {
        super(entityType, level);
    }

    @Inject(method = "method_5773()V", at = @At("HEAD"))
    private void applyRpgStatsOnFirstTick(CallbackInfo ci) {
        // Levels that are not class_3218 return here, so processLoot never runs on them.
        if (!(method_73183() instanceof class_3218))
            return;

        // Only run on the first tick of the item entity's life
        if (this.field_6012 == 1) {
            class_1799 stack = method_6983();

            // If the cast or method_24921 throws, the exception is swallowed and processing goes
            // on as though no class_1657 was found.
            try {
                // Items tossed by a player don't roll for stats
                if (((class_1542) (Object) this).method_24921() instanceof class_1657) {
                    return;
                }
            } catch (Exception ignored) {
            }

            // processLoot takes a list, so the single stack is wrapped in a new list that is
            // dropped after the call.
            ObjectArrayList<class_1799> list = new ObjectArrayList<>();
            list.add(stack);

            RpgLootHandler.processLoot(list, method_73183().method_8409());
        }
    }
}
