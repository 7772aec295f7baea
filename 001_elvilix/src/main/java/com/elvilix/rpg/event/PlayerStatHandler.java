package com.elvilix.rpg.event;

import com.elvilix.rpg.api.RpgApi;
import com.elvilix.rpg.service.PlayerStatsService;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_124;
import net.minecraft.class_1324;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

public class PlayerStatHandler {
    public static void register() {
        // This runs once per server tick for every online player, so the work below repeats each
        // tick.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3222 player : server.method_3760().method_14571()) {
                PlayerStatsService.getInstance().getStats(player);
                
                double effConstitution = RpgApi.getStat(player, "constitution");
                double effIntelligence = RpgApi.getStat(player, "intelligence");
                double effWisdom = RpgApi.getStat(player, "wisdom");
                
                // --- Max Health: vanilla base 20 HP + 2 HP per point of effective CON ---
                // CON 10 (default) = 20 HP; each point above/below ±2 HP.
                double targetMaxHealth = 20.0 + (effConstitution - 10.0) * 2.0;
                targetMaxHealth = Math.max(targetMaxHealth, 1.0);

                // Only touch the base value when it differs from the target.
                class_1324 healthAttr = player.method_5996(class_5134.field_23716);
                // Only a base value that differs from the target is written, so an unchanged value
                // is left alone each tick.
                if (healthAttr != null
                        && healthAttr.method_6201() != targetMaxHealth) {
                    healthAttr.method_6192(targetMaxHealth);
                }

                // --- Max Mana & regen ---
                PlayerStatsService.getInstance().updateStats(player, s -> {
                    // INT 10 gives 70 max mana and INT 12 gives 80. It is recomputed every tick
                    // before the regen and level checks read it.
                    s.maxMana = 20 + (effIntelligence * 5);
                    
                    // Base mana regen with Wisdom scaling (0.05 + 0.01 per WIS point above 10)
                    if (s.mana < s.maxMana) {
                        // WIS 15 gives 0.10 per tick. WIS at or below 10 stays at 0.05, because
                        // the bonus never goes negative.
                        double regenRate = 0.05 + Math.max(0, (effWisdom - 10) * 0.01);
                        s.mana = Math.min(s.mana + regenRate, s.maxMana);
                    }
                    
                    // --- Level-up check ---
                    // Cap level at 20
                    if (s.level < 20 && s.xp >= s.xpToNextLevel) {
                        s.level++;
                        s.xp -= s.xpToNextLevel;
                        // The int cast truncates, so 100 becomes 150, then 225, then 337.
                        s.xpToNextLevel = (int) (s.xpToNextLevel * 1.5);
                        s.statPoints += 2; // award stat points per level
                        // This uses the maxMana set earlier in this same update, so the refill
                        // matches the new cap.
                        s.mana = s.maxMana; // full mana on level-up
                        
                        player.method_64398(
                            class_2561.method_43469("event.cardinal.levelup", s.level)
                                .method_27692(class_124.field_1065)
                        );
                    }
                });
                
                // A full sync goes out every tick, whether or not anything changed.
                PlayerStatsService.getInstance().sync(player);
            }
        });
    }
}
