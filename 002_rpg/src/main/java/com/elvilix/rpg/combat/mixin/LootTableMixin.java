/*
 * Passes the stacks produced by class_52 through RpgLootHandler.processLoot, using the context's
 * method_294 value. For the list-returning method_319, the whole list is handled at once after the
 * method returns. For the consumer-based method_320, the Consumer argument is swapped for a
 * wrapper that handles each stack one at a time before passing it on.
 */
package com.elvilix.rpg.combat.mixin;

import com.elvilix.rpg.combat.loot.RpgLootHandler;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.function.Consumer;

import net.minecraft.class_1799;
import net.minecraft.class_47;
import net.minecraft.class_52;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_52.class)
public class LootTableMixin {
    private static final Logger LOGGER = LoggerFactory.getLogger("cardinal-loot-debug");

    @Inject(method = "method_319(Lnet/minecraft/class_47;)Lit/unimi/dsi/fastutil/objects/ObjectArrayList;", at = @At("RETURN"))
    private void addRpgStatsToLoot(class_47 context, CallbackInfoReturnable<ObjectArrayList<class_1799>> cir) {
        ObjectArrayList<class_1799> generatedLoot = cir.getReturnValue();
        // Null or empty results are skipped. Otherwise the list object that method_319 returns is
        // the one passed, so the caller receives it after processing.
        if (generatedLoot != null && !generatedLoot.isEmpty()) {
            RpgLootHandler.processLoot(generatedLoot, context.method_294());
        }
    }

    @Inject(method = "method_320(Lnet/minecraft/class_47;Ljava/util/function/Consumer;)V", at = @At("HEAD"))
    private void addRpgStatsToLootConsumer(class_47 context, Consumer<class_1799> lootConsumer, CallbackInfo ci) {
    }

    // Wraps the consumer so every generated stack is processed before being handed on
    @ModifyVariable(method = "method_320(Lnet/minecraft/class_47;Ljava/util/function/Consumer;)V", at = @At("HEAD"), argsOnly = true)
    private Consumer<class_1799> wrapLootConsumer(Consumer<class_1799> originalConsumer, class_47 context) {
        // processLoot runs before accept, so the original consumer only receives each stack after
        // the handler has seen it. A fresh one-element list is built for every stack.
        return stack -> {
            ObjectArrayList<class_1799> temp = new ObjectArrayList<>();
            temp.add(stack);
            RpgLootHandler.processLoot(temp, context.method_294());
            originalConsumer.accept(stack);
        };
    }
}
