/*
 * Adds a "/combat attributes set <rarity>" command through Fabric's command registration event,
 * which rolls random attributes onto the executing player's main-hand item. register only hooks
 * the event, so the command tree is added whenever that event fires. setAttributes parses the
 * rarity, finds the player and held stack, and passes them to
 * ItemAttributeHelper.applyRandomAttributes with the player's random source. It returns 1 on
 * success and 0 on a bad rarity, an empty hand or any exception, sending a chat message in each
 * case.
 */
package com.elvilix.rpg.combat.command;

import com.elvilix.rpg.combat.attribute.ItemAttributeHelper;
import com.elvilix.rpg.combat.attribute.ItemRarity;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

/**
 * Debug commands for testing RPG combat attributes.
 *
 * Commands:
 * - /combat attributes set <rarity> - Roll random attributes based on rarity
 *
 * Usage:
 * /combat attributes set common
 * /combat attributes set rare
 * /combat attributes set legendary
 */
public class CombatCommands {
    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // The level-2 requires check sits on the root literal, so it gates every subcommand
            // beneath it.
            dispatcher.register(class_2170.method_9247("combat")
                    .requires(source -> source.method_9259(2))
                    .then(class_2170.method_9247("attributes")
                            .then(class_2170.method_9247("set")
                                    .then(class_2170.method_9244("rarity", StringArgumentType.word())
                                            .suggests((ctx, builder) -> {
                                                // Suggest all ItemRarity values
                                                for (ItemRarity rarity : ItemRarity.values()) {
                                                    // Suggestions are the upper-case enum names; the
                                                    // argument is a single word, so a rarity name cannot
                                                    // contain spaces.
                                                    builder.suggest(rarity.name());
                                                }
                                                return builder.buildFuture();
                                            })
                                            .executes(CombatCommands::setAttributes)
                                    )
                            )
                    )
            );
        });
    }

    /**
     * Set random attributes on held item based on rarity.
     */
    private static int setAttributes(CommandContext<class_2168> context) {
        try {
            String rarityName = StringArgumentType.getString(context, "rarity");

            // Parse rarity
            ItemRarity rarity;
            try {
                // Upper-casing lets "rare", "Rare" and "RARE" all resolve to RARE; any other word
                // throws IllegalArgumentException, which is handled just below.
                rarity = ItemRarity.valueOf(rarityName.toUpperCase());
            } catch (IllegalArgumentException e) {
                context.getSource().method_9213(
                        class_2561.method_43470("Invalid rarity: " + rarityName)
                );
                // Returning 0 reports the command as failed, without touching the item.
                return 0;
            }

            // Get player and held item
            class_1657 player = context.getSource().method_9207();
            class_1799 stack = player.method_6047();

            // An empty hand is rejected before any attributes are rolled, so nothing is applied to
            // an empty stack.
            if (stack.method_7960()) {
                context.getSource().method_9213(
                        class_2561.method_43470("Hold an item!")
                );
                return 0;
            }

            // Apply random attributes based on rarity
            ItemAttributeHelper.applyRandomAttributes(stack, rarity, player.method_59922());

            context.getSource().method_9226(
                    () -> class_2561.method_43470("Applied " + rarity.name() + " attributes!"),
                    true
            );

            return 1;
        } catch (Exception e) {
            context.getSource().method_9213(
                    class_2561.method_43470("Error: " + e.getMessage())
            );
            return 0;
        }
    }
}
