package com.elvilix.rpg.client.tooltip;

import com.elvilix.rpg.api.tooltip.RpgTooltipRegistry;
import com.elvilix.rpg.api.tooltip.TooltipAppender;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

/**
 * Manipulador central de eventos de renderização de tooltips RPG.
 * <p>
 * Esta classe é responsável por capturar o evento de construção de tooltip do Fabric
 * e disparar a execução de todos os appenders registrados através do
 * {@link RpgTooltipRegistry}.
 * </p>
 *
 * @see RpgTooltipRegistry
 * @see TooltipAppender
 */
@Environment(EnvType.CLIENT)
public class RpgTooltipHandler implements ItemTooltipCallback {
    /**
     * Runs on the client only, after the tooltip is built. Each appender receives the same mutable
     * lines list, in the registry's iteration order, so later appenders see lines added by earlier
     * ones.
     */
    @Override
    public void getTooltip(class_1799 stack, class_1792.class_9635 context, class_1836 type, List<class_2561> lines) {
        // Skips all appenders when the registry has no list.
        if (RpgTooltipRegistry.getAppenders() == null) return;

        for (TooltipAppender appender : RpgTooltipRegistry.getAppenders()) {
            appender.append(stack, lines, type);
        }
    }
}
