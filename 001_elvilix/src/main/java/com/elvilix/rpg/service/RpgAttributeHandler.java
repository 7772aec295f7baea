/*
 * Registers a listener on the stats-changed event that copies the six core stats into matching
 * attribute base values and, when dexterity changes, swaps an attack-speed bonus held under one
 * fixed identifier. PlayerStatsService.updateStats fires this event after applying an update and
 * before saving and syncing, so `register` must run before stats change for attributes to track
 * them.
 */
package com.elvilix.rpg.service;

import com.elvilix.rpg.event.api.StatsChangedCallback;
import com.elvilix.rpg.registry.RpgAttributes;

import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_2960;
import net.minecraft.class_5134;
import net.minecraft.class_7923;

/**
 * Handles mapping RPG stats to Minecraft vanilla attributes.
 */
public class RpgAttributeHandler {

    // Shared identifier for dexterity-based attack speed modifier
    private static final class_2960 DEX_SPEED_ID = 
        class_2960.method_60655("cardinal", "rpg_dex_speed_bonus");

    public static void register() {
        // The listener receives the pre-update copy as `oldStats`, which is what the dexterity
        // comparison below relies on.
        StatsChangedCallback.EVENT.register((player, oldStats, newStats) -> {
            // Update core attributes base values
            updateAttributeBase(player.method_5996(class_7923.field_41190.method_47983(RpgAttributes.STRENGTH)), newStats.strength);
            updateAttributeBase(player.method_5996(class_7923.field_41190.method_47983(RpgAttributes.DEXTERITY)), newStats.dexterity);
            updateAttributeBase(player.method_5996(class_7923.field_41190.method_47983(RpgAttributes.CONSTITUTION)), newStats.constitution);
            updateAttributeBase(player.method_5996(class_7923.field_41190.method_47983(RpgAttributes.INTELLIGENCE)), newStats.intelligence);
            updateAttributeBase(player.method_5996(class_7923.field_41190.method_47983(RpgAttributes.WISDOM)), newStats.wisdom);
            updateAttributeBase(player.method_5996(class_7923.field_41190.method_47983(RpgAttributes.CHARISMA)), newStats.charisma);

            // Handle Dexterity -> Attack Speed
            if (oldStats.dexterity != newStats.dexterity) {
                class_1324 attackSpeed = 
                    player.method_5996(class_5134.field_23723);
                
                // Removing by the shared identifier first keeps at most one dexterity bonus on the
                // attribute.
                if (attackSpeed != null) {
                    // Remove old bonus by ID if present
                    attackSpeed.method_6200(DEX_SPEED_ID);
                    
                    // Add new bonus: attack delay shortened by 5% per DEX modifier (at least 20% of normal delay)
                    double dex = newStats.dexterity;
                    // Dexterity 16 gives mod 3, delay 0.85, speed about 1.176 and a bonus of about
                    // 0.176; dexterity 9 gives mod -1 and a bonus of about -0.048.
                    double mod = Math.floor((dex - 10) / 2.0);
                    double delayMult = 1.0 - mod * 0.05;
                    // From mod 16 upward the delay is held at 0.2, which caps the bonus at 4.0.
                    delayMult = Math.max(0.2, delayMult);
                    double speedMult = 1.0 / delayMult;
                    double valueToAdd = speedMult - 1.0;
                    
                    // Dexterity 10 or 11 gives a bonus of 0, so the old bonus is removed and
                    // nothing replaces it.
                    if (valueToAdd != 0) {
                        class_1322 modifier = 
                            new class_1322(
                                DEX_SPEED_ID,
                                valueToAdd,
                                class_1322.class_1323.field_6331
                            );
                        attackSpeed.method_26835(modifier);
                    }
                }
            }
        });
    }

    private static void updateAttributeBase(class_1324 instance, double value) {
        // A null instance means the player lacks that attribute, and equal values skip a redundant
        // write.
        if (instance != null && instance.method_6201() != value) {
            instance.method_6192(value);
        }
    }
}
