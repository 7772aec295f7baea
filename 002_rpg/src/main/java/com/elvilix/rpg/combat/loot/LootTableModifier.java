package com.elvilix.rpg.combat.loot;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_55;
import net.minecraft.class_5662;
import net.minecraft.class_77;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Injects custom weapon loot pool into mob loot tables.
 *
 * Modifies drops from: Zombie, Skeleton, Wither Skeleton
 *
 * Loot pool:
 * - Five item entries weighted 10, 10, 5, 1 and 1
 * - 0-1 rolls
 *
 * Design notes:
 * - Uses Fabric's LootTableEvents API
 * - Only modifies built-in loot tables (not datapack overrides)
 * - Rolls 0-1 times, so sometimes nothing is added
 */
public class LootTableModifier {

    /**
     * Only these three tables get the extra pool; every other table passes through untouched.
     */
    private static final class_2960 ZOMBIE_LOOT = class_2960.method_60656("entities/zombie");
    private static final class_2960 SKELETON_LOOT = class_2960.method_60656("entities/skeleton");
    private static final class_2960 WITHER_SKELETON_LOOT = class_2960.method_60656("entities/wither_skeleton");
    private static final Logger LOGGER = LoggerFactory.getLogger("cardinal-combat-loot");

    public static void register() {
        // Inject weapon pool into mob loot tables
        LootTableEvents.MODIFY.register((key, tableBuilder, source, registries) -> {
            // Only modify built-in loot tables
            if (source.isBuiltin()) {
                // key is RegistryKey<LootTable>, get the Identifier value
                class_2960 id = key.method_29177();

                // Check if this is a mob we care about
                if (ZOMBIE_LOOT.equals(id) || SKELETON_LOOT.equals(id) || WITHER_SKELETON_LOOT.equals(id)) {
                    // Create weapon pool with vanilla items
                    class_55.class_56 weaponPool = class_55.method_347()
                            .method_352(class_5662.method_32462(0, 1))  // Roll 0-1 times

                            .method_351(class_77.method_411(class_1802.field_8371).method_437(10))  // Common
                            .method_351(class_77.method_411(class_1802.field_8475).method_437(10))  // Common
                            .method_351(class_77.method_411(class_1802.field_8845).method_437(5))   // Uncommon
                            .method_351(class_77.method_411(class_1802.field_8802).method_437(1))   // Rare
                            .method_351(class_77.method_411(class_1802.field_8556).method_437(1));  // Rare

                    // Add weapon pool to loot table
                    tableBuilder.method_336(weaponPool);

                }
            }
        });
    }
}
