/*
 * Measures how much health is lost across class_1309.method_64397 and reports it as a
 * DamageIndicatorPayload. The HEAD hook stores method_6032() in a per-instance field. The TAIL
 * hook runs only when the method returned true and method_8608() is false. It subtracts the
 * current health from the stored value and, if the result is positive, sends the payload to every
 * player in PlayerLookup.tracking, and also directly to the entity when it is a class_3222.
 */
package com.elvilix.rpg.combat.mixin;

import com.elvilix.rpg.combat.network.DamageIndicatorPayload;

import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin {

    /**
     * Holds one value per instance, written by beforeHurt and read by the matching afterHurt.
     */
    @Unique
    private float cardinal_lastHealth;

    @Inject(method = "method_64397(Lnet/minecraft/class_3218;Lnet/minecraft/class_1282;F)Z", at = @At("HEAD"))
    private void beforeHurt(class_3218 world, class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        cardinal_lastHealth = ((class_1309) (Object) this).method_6032();
    }

    @Inject(method = "method_64397(Lnet/minecraft/class_3218;Lnet/minecraft/class_1282;F)Z", at = @At("TAIL"))
    private void afterHurt(class_3218 world, class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // A false return skips all reporting, even if health changed during the call.
        if (cir.getReturnValue()) {
            class_1309 entity = (class_1309) (Object) this;
            if (entity.method_73183().method_8608())
                return;

            // Example: 20.0 before and 14.5 after gives 5.5. No change, or a rise in health, gives
            // zero or less and nothing is sent.
            float damageDealt = cardinal_lastHealth - entity.method_6032();
            if (damageDealt > 0) {
                // Critical hits are not detected here; the indicator is always sent as non-critical

                // Sync to nearby players
                DamageIndicatorPayload payload = new DamageIndicatorPayload(
                        entity.method_5628(),
                        damageDealt,
                        false
                );

                for (class_3222 player : PlayerLookup.tracking(entity)) {
                    ServerPlayNetworking.send(player, payload);
                }
                // Also send to self if player
                if (entity instanceof class_3222 serverPlayer) {
                    // An entity that is itself a class_3222 is sent the same payload directly as
                    // well.
                    ServerPlayNetworking.send(serverPlayer, payload);
                }

                if (source.method_5529() instanceof class_3222 attacker) {
                }
            }
        }
    }
}
