package com.elvilix.rpg.combat.client;

import com.elvilix.rpg.api.tooltip.RpgTooltipRegistry;
import com.elvilix.rpg.combat.client.tooltip.TooltipAppender;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Client initializer.
 *
 * Registers tooltip appender to add attribute display and dice damage to items.
 */
@Environment(EnvType.CLIENT)
public class CardinalCombatClient implements ClientModInitializer {
    /**
     * Registered once at client start, so this appender runs for every item tooltip rather than
     * for selected items.
     */
    @Override
    public void onInitializeClient() {
        // Register tooltip appender for RPG attributes
        RpgTooltipRegistry.register(new TooltipAppender());
    }
}
