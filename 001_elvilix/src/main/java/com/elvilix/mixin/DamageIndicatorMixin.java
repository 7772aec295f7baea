/*
 * Hooks the start of a damage method on class_1309 and, on the server, spawns a floating text
 * display showing the damage amount above the target whenever a player caused the damage.
 * onActuallyHurt filters the hit, and spawnIndicator creates, positions, styles and tags the
 * display, then adds it to the target's class_3218 level.
 */
package com.elvilix.mixin;

import net.minecraft.class_124;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_4590;
import net.minecraft.class_8113;

import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public class DamageIndicatorMixin {

    @Inject(method = "method_6074(Lnet/minecraft/class_3218;Lnet/minecraft/class_1282;F)V", at = @At("HEAD"))
    private void onActuallyHurt(class_3218 level, class_1282 damageSource, float damageAmount, CallbackInfo ci) {
        // The double cast is needed because the mixin class does not extend the target type; at
        // runtime this is the damaged entity.
        class_1309 entity = (class_1309) (Object) this;

        // Stops when method_8608 is true or the amount is zero or negative, so a hit of 0 damage
        // shows nothing.
        if (level.method_8608() || damageAmount <= 0.0F) {
            return;
        }

        // Only show indicators when a player deals damage
        if (damageSource.method_5529() instanceof class_1657) {
            spawnIndicator(entity, damageAmount);
        }
    }

    private void spawnIndicator(class_1309 target, float damage) {
        if (!(target.method_73183() instanceof class_3218 serverLevel)) {
            return;
        }

        class_8113.class_8123 display = class_1299.field_42457.method_5883(serverLevel, class_3730.field_16461);
        // Creating the entity can yield null, and in that case no indicator appears.
        if (display == null) {
            return;
        }

        // Random offset around the top of the target's bounding box
        double x = target.method_23317() + (target.method_59922().method_43057() - 0.5) * 0.5;
        double z = target.method_23321() + (target.method_59922().method_43057() - 0.5) * 0.5;
        // Worked example: base 64, height 1.8 and draw 0.4 give 64 + 1.8 + 0.2 + 0.2 = 66.2.
        double y = target.method_23318() + target.method_17682() + 0.2 + target.method_59922().method_43057() * 0.5;

        display.method_5814(x, y, z);

        // A locale comma becomes a dot, then ".0" is dropped: 5.0 gives "5", 4.5 stays "4.5", and
        // "4,5" becomes "4.5".
        String damageString = String.format("%.1f", damage).replace(",", ".").replace(".0", "");
        display.method_48911(class_2561.method_43470(damageString).method_27695(class_124.field_1061, class_124.field_1067));
        display.method_48847(class_8113.class_8114.field_42409);
        // Only the scale is set, to 0.75 on every axis.
        display.method_48849(new class_4590(null, null, new Vector3f(0.75f), null));

        display.method_5780("DamageIndicator");
        display.method_5780("Age:0");
        // The entity is added only after position, text and tags are set.
        serverLevel.method_8649(display);
    }
}
