/*
 * Appends eleven RPG attributes (five combat, six stats) to the attribute builder that the player
 * class returns from its static method_26956, so players built from it carry these attributes.
 * Each attribute is turned into a registry entry through class_7923.field_41190.method_47983, so
 * it must already be registered there when this runs; CardinalRpg.onInitialize calls
 * RpgAttributes.registerAttributes for that.
 */
package com.elvilix.mixin;

import com.elvilix.rpg.registry.RpgAttributes;

import net.minecraft.class_1657;
import net.minecraft.class_5132;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public class PlayerAttributeMixin {
    @Inject(method = "method_26956()Lnet/minecraft/class_5132$class_5133;", at = @At("RETURN"))
    private static void addRpgAttributes(CallbackInfoReturnable<class_5132.class_5133> cir) {
        // At RETURN the builder is already filled with the vanilla attributes; these are added on
        // top of them.
        class_5132.class_5133 builder = cir.getReturnValue();
        // When the builder is null, no attributes are added.
        if (builder != null) {
            // Combat
            builder.method_26867(class_7923.field_41190.method_47983(RpgAttributes.CRIT_CHANCE));
            builder.method_26867(class_7923.field_41190.method_47983(RpgAttributes.CRIT_DAMAGE));
            builder.method_26867(class_7923.field_41190.method_47983(RpgAttributes.SPELL_POWER));
            builder.method_26867(class_7923.field_41190.method_47983(RpgAttributes.THORNS));
            builder.method_26867(class_7923.field_41190.method_47983(RpgAttributes.ATTACK_RANGE));

            // Stats
            builder.method_26867(class_7923.field_41190.method_47983(RpgAttributes.STRENGTH));
            builder.method_26867(class_7923.field_41190.method_47983(RpgAttributes.DEXTERITY));
            builder.method_26867(class_7923.field_41190.method_47983(RpgAttributes.CONSTITUTION));
            builder.method_26867(class_7923.field_41190.method_47983(RpgAttributes.INTELLIGENCE));
            builder.method_26867(class_7923.field_41190.method_47983(RpgAttributes.WISDOM));
            builder.method_26867(class_7923.field_41190.method_47983(RpgAttributes.CHARISMA));
        }
    }
}
