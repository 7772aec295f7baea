/*
 * Replaces the stock attack-strength handling of class_1657 with CombatEngine. method_7261 always
 * returns 1.0, and method_7350 is skipped entirely. method_7324 is cancelled for a class_3222
 * whose CombatEngine.checkCooldown returns false. Otherwise the first float it stores is replaced
 * with the damage from CombatEngine.calculateAttack. The roll details go to the action bar and out
 * as a CombatLogPayload, and CRITICAL results add particles and a sound. lastRpgAttackTime is
 * exposed through CooldownAccessor.
 */
package com.elvilix.rpg.combat.mixin;

import com.elvilix.rpg.combat.CombatEngine;
import com.elvilix.rpg.combat.util.CooldownAccessor;
import com.elvilix.rpg.network.CombatLogPayload;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public class PlayerMixin implements CooldownAccessor {

    /**
     * Starts at 0 for each instance; within this class it is read and written only through the two
     * accessor methods.
     */
    @Unique
    private long lastRpgAttackTime = 0;

    @Override
    public long getRpgLastAttackTime() {
        return lastRpgAttackTime;
    }

    @Override
    public void setRpgLastAttackTime(long time) {
        this.lastRpgAttackTime = time;
    }

    // Attack strength is always reported as full
    @Inject(method = "method_7261(F)F", at = @At("HEAD"), cancellable = true)
    private void removeCooldownVisuals(float adjustTicks, CallbackInfoReturnable<Float> cir) {
        // Setting a return value at HEAD on a cancellable injection skips the original body, so
        // every caller gets 1.0 whatever adjustTicks is.
        cir.setReturnValue(1.0f);
    }

    @Inject(method = "method_7350()V", at = @At("HEAD"), cancellable = true)
    private void disableCooldownReset(CallbackInfo ci) {
        // Attack speed is governed by the RPG tick check only
        ci.cancel();
    }

    @Inject(method = "method_7324(Lnet/minecraft/class_1297;)V", at = @At("HEAD"), cancellable = true)
    private void checkCooldown(class_1297 target, CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        if (player instanceof class_3222 serverPlayer) {
            // Only class_3222 instances are checked; any other class_1657 always proceeds.
            if (!CombatEngine.checkCooldown(serverPlayer)) {
                ci.cancel();
            }
        }
    }

    /**
     * STORE at ordinal 0 targets the first float local written in method_7324, and the value
     * returned here is what gets stored there.
     */
    @ModifyVariable(method = "method_7324(Lnet/minecraft/class_1297;)V", at = @At(value = "STORE", ordinal = 0), ordinal = 0)
    private float modifyAttackDamage(float originalDamage) {
        class_1657 player = (class_1657) (Object) this;
        if (player instanceof class_3222 serverPlayer) {
            // Use the full attack damage attribute value, ignoring the cooldown penalty
            float fullDamage = (float) player.method_45325(class_5134.field_23721);

            // calculateAttack receives the attribute value rather than originalDamage, so
            // originalDamage has no effect for a class_3222.
            CombatEngine.AttackResult result = CombatEngine.calculateAttack(player, fullDamage);

            // Send roll details to the player's action bar
            serverPlayer.method_43502(class_2561.method_43470(result.rollDetails()), true);
            // The same details text also goes to the client as a CombatLogPayload, in addition to
            // the overlay message above.
            ServerPlayNetworking.send(serverPlayer, new CombatLogPayload(result.rollDetails()));

            // Effects for Critical Hits
            if (result.type() == CombatEngine.AttackResultType.CRITICAL) {
                class_3218 level = serverPlayer.method_51469();
                class_243 look = serverPlayer.method_5720();

                // 1. Particles in front of player
                class_243 pos = serverPlayer.method_33571().method_1019(look.method_1021(2.0));
                // The point is method_33571 plus 2.0 times the method_5720 vector. Example: an eye
                // at (0, 1.62, 0) with look (1, 0, 0) gives (2, 1.62, 0). The call spawns 15
                // particles with a 0.2 spread on each axis and speed 0.1.
                level.method_65096(class_2398.field_11205,
                        pos.field_1352, pos.field_1351, pos.field_1350, 15, 0.2, 0.2, 0.2, 0.1);

                // 2. Sound
                level.method_43128(null, serverPlayer.method_23317(), serverPlayer.method_23318(), serverPlayer.method_23321(),
                        class_3417.field_15016,
                        class_3419.field_15248, 1.0f, 1.0f);
            }

            // result.damage() becomes the stored value that method_7324 uses from here on.
            return result.damage();
        }
        // Instances that are not class_3222 keep originalDamage unchanged.
        return originalDamage;
    }
}
