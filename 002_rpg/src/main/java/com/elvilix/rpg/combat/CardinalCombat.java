/*
 * Mod entry point that, on initialization, calls the networking, command and loot table setup in
 * that order, then registers an end-of-world-tick handler. That handler walks the world's entities
 * and, for entities of the nested display type carrying the DamageIndicator tag, lifts each by
 * 0.03 blocks and discards it once its age passes 25.
 */
package com.elvilix.rpg.combat;

import com.elvilix.rpg.combat.command.CombatCommands;
import com.elvilix.rpg.combat.loot.LootTableModifier;
import com.elvilix.rpg.combat.network.CombatNetworking;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_8113;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CardinalCombat implements ModInitializer {
    
    /**
     * Also names the logger CombatEngine creates, so both write under one logger name.
     */
    public static final String MOD_ID = "cardinal-combat";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Cardinal Combat module");

        // Register networking packets
        CombatNetworking.initialize();
        
        // Register commands
        CombatCommands.register();

        // Register loot table modifiers
        LootTableModifier.register();

        // Register tick event for damage indicator movement
        ServerTickEvents.END_WORLD_TICK.register(world -> {
            for (class_1297 entity : world.method_27909()) {
                if (entity instanceof class_8113.class_8123) {
                    if (entity.method_5752().contains("DamageIndicator")) {
                        // Move up
                        entity.method_5814(entity.method_23317(), entity.method_23318() + 0.03, entity.method_23321());
                        
                        // Manual Despawn (the world's tick increments the age)
                        if (entity.field_6012 > 25) { // Remove after 25 ticks
                             // Removal runs after the move on the same pass, so an indicator
                             // starting at age 0 rises about 26 × 0.03 ≈ 0.78 blocks before it is
                             // discarded.
                             entity.method_31472();
                        }
                    }
                }
            }
        });
    }
}
