/*
 * Replaces vanilla experience gain for server players: the call is cancelled at its start and the
 * same amount goes to the RPG "xp" stat through RpgApi.addStat.
 */
package com.elvilix.mixin;

import com.elvilix.rpg.api.RpgApi;

import net.minecraft.class_1657;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public class PlayerXpMixin {

    // Redirects vanilla experience gain into the RPG "xp" stat on the server
    @Inject(method = "method_7255(I)V", at = @At("HEAD"), cancellable = true)
    private void onGiveXp(int amount, CallbackInfo ci) {
        if ((Object) this instanceof class_3222 serverPlayer) {
            RpgApi.addStat(serverPlayer, "xp", amount);
            // Cancelling at HEAD means vanilla experience never changes for a class_3222; any
            // other player runs the normal method.
            ci.cancel();
        }
    }
}
