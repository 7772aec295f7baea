/*
 * After the equipment-slot setter on class_1309 returns, resends RPG stats through
 * RpgNetworking.sendStats when the entity is a class_3222, so each slot change pushes fresh stats
 * to that player.
 */
package com.elvilix.mixin;

import com.elvilix.rpg.registry.RpgNetworking;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public class EquipmentSyncMixin {

    @Inject(method = "method_5673(Lnet/minecraft/class_1304;Lnet/minecraft/class_1799;)V", at = @At("RETURN"))
    private void onSetItemSlot(class_1304 slot, class_1799 stack, CallbackInfo ci) {
        // Other entities skip the send; it runs on every call, even when the stack is unchanged.
        if ((Object) this instanceof class_3222 player) {
            RpgNetworking.sendStats(player);
        }
    }
}
