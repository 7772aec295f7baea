package com.elvilix.rpg.combat;

import com.elvilix.rpg.combat.attribute.CombatAttributes;
import com.elvilix.rpg.combat.attribute.ItemAttributeHelper;
import com.elvilix.rpg.combat.attribute.ItemAttributeModifier;
import com.elvilix.rpg.combat.util.AttributeCache;
import com.elvilix.rpg.combat.util.CooldownAccessor;
import com.elvilix.rpg.combat.util.DiceConverter;
import com.elvilix.rpg.registry.RpgAttributes;
import com.elvilix.rpg.util.Dice;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CombatEngine {
    private static final Logger LOGGER = LoggerFactory.getLogger(CardinalCombat.MOD_ID);

    public enum AttackResultType {
        MISS, HIT, CRITICAL, COOLDOWN
    }

    public record AttackResult(AttackResultType type, float damage, String rollDetails) {}


    /**
     * Returns false while less than 1000 / attack-speed ms has passed since the last accepted
     * attack; speed 4.0 needs 250 ms. Only accepted attacks update the stored time, and a player
     * that is not a CooldownAccessor is never limited.
     */
    public static boolean checkCooldown(class_3222 player) {
        if (player instanceof CooldownAccessor accessor) {
            // Get Attack Speed attribute
             double attackSpeed = player.method_45325(class_5134.field_23723);
             // A zero speed would give an infinite wait and a negative one a negative wait, so 4.0
             // is used instead.
             if (attackSpeed <= 0) attackSpeed = 4.0; // Default fallback
             
             double requiredMs = 1000.0 / attackSpeed;
             long currentTime = System.currentTimeMillis();
             long lastAttack = accessor.getRpgLastAttackTime(); // Holds a millisecond timestamp
             
             // A stored 0 means no attack is recorded yet, so the first attack always passes and
             // starts the clock.
             if (lastAttack == 0) {
                 accessor.setRpgLastAttackTime(currentTime);
                 return true;
             }
             
             if ((currentTime - lastAttack) < requiredMs) {
                 return false; // On cooldown
             }
             
             accessor.setRpgLastAttackTime(currentTime);
        }
        return true;
    }

    /**
     * Calculates the result of a physical attack.
     * 
     * @param attacker The entity performing the attack.
     * @param baseDamage The vanilla calculated damage.
     * @return AttackResult containing the outcome.
     */
    public static AttackResult calculateAttack(class_1309 attacker, float baseDamage) {
        // Input Sanitization
        if (attacker == null) throw new IllegalArgumentException("Attacker cannot be null");
        
        // Safety check: If attacker is in an invalid state, avoid processing
        if (!attacker.method_5805()) {
             // When method_5805 is false, the result is a zero-damage MISS instead of an
             // exception.
             return new AttackResult(AttackResultType.MISS, 0f, "Invalid Attacker");
        }

        // Negative vanilla damage is clamped to 0 before any bonus is applied.
        float effectiveDamage = Math.max(0, baseDamage);
        
        // Apply Percentage Modifiers to Base Damage (before crit)
        if (attacker instanceof class_3222 player) {
             class_1799 stack = player.method_6047();
             List<ItemAttributeModifier> modifiers = ItemAttributeHelper.getModifiers(stack);
             
             double meleeBonusPercent = 0;
             
             // Percent bonuses on the stack add together: 10 and 15 give ×1.25, so 8 damage
             // becomes 10.
             for (ItemAttributeModifier mod : modifiers) {
                 if (mod.getType() == CombatAttributes.MELEE_DAMAGE_PERCENT) {
                     meleeBonusPercent += mod.getValue();
                 }
             }
             
             // A zero or negative total leaves damage unchanged; it never reduces it.
             if (meleeBonusPercent > 0) {
                 effectiveDamage *= (1.0 + (meleeBonusPercent / 100.0));
             }
        }

        // A roll of 1 misses whatever the bonuses are, and a roll of 20 is always critical.
        int hitRoll = Dice.d20();
        
        // Critical Miss always fails
        if (hitRoll == 1) {
            return new AttackResult(AttackResultType.MISS, 0f, "Rolled 1 (Critical Miss)");
        }
        
        // Natural 20 or Chance roll
        boolean isCritical = (hitRoll == 20);
        
        // Check for passive crit chance bonus
        if (!isCritical && attacker instanceof class_3222 player) {
            var critChanceHolder = AttributeCache.get(RpgAttributes.CRIT_CHANCE);
            double extraChance = player.method_45325(critChanceHolder);
            if (extraChance > 0) {
                // e.g. 0.05 for 5%
                if (player.method_59922().method_43057() < extraChance) {
                    isCritical = true;
                }
            }
        }
        
        // Convert and Roll Damage
        DiceConverter.DiceRoll damageDice = DiceConverter.convertDamageToDice(effectiveDamage);
        int damageRoll = damageDice.roll();

        // Critical Hit doubles the dice count (rolls twice total)
        if (isCritical) {
            // A critical rolls the same dice a second time and adds both results before the crit
            // bonus is applied.
            damageRoll += damageDice.roll(); // Add roll for the second die

            // Apply Critical Damage Multiplier if user has it
            if (attacker instanceof class_3222 player) {
                var critDmgHolder = AttributeCache.get(RpgAttributes.CRIT_DAMAGE);
                double critDamageBonus = player.method_45325(critDmgHolder);

                if (critDamageBonus > 0) {
                    // Scale the double-roll result by (1 + bonus)
                    damageRoll = (int)(damageRoll * (1.0 + (critDamageBonus)));
                }
            }
        }
        
        // --- STRENGTH BONUS ---
        int strMod = 0;
        if (attacker instanceof class_3222 player) {
            var strHolder = AttributeCache.get(RpgAttributes.STRENGTH);
            double strength = player.method_45325(strHolder);
            
            // Convert Attribute Value to Modifier (D&D style: (Score - 10) / 2)
            strMod = (int) Math.floor((strength - 10.0) / 2.0);
        }

        // Strength is added after the crit multiplier, so it is never doubled, and a negative
        // modifier can take the final damage below zero.
        damageRoll += strMod;

        String details = String.format("Hit: %d%s, Dmg: %s %s -> %d", 
            hitRoll, 
            isCritical ? " (CRIT!)" : "", 
            damageDice.toString(),
            String.format("[%+d STR]", strMod),
            damageRoll
        );

        return new AttackResult(
            isCritical ? AttackResultType.CRITICAL : AttackResultType.HIT,
            damageRoll,
            details
        );
    }
}
