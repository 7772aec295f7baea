/*
 * Static registry of every attribute type items can roll. Each field is built through register
 * during class initialization, which appends it to ALL in declaration order and indexes it by id
 * in BY_ID; init exists so callers can force that initialization before reading either collection.
 * Entries with a linked attribute are mirrored onto the item's attribute modifiers by
 * ItemAttributeHelper, while entries without one live only in the item's custom tag and take
 * effect where code such as CombatEngine reads them, as it does when summing MELEE_DAMAGE_PERCENT.
 */
package com.elvilix.rpg.combat.attribute;

import com.elvilix.rpg.registry.RpgAttributes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1320;
import net.minecraft.class_5134;

public class CombatAttributes {
    public static final List<CombatAttributeType> ALL = new ArrayList<>();
    public static final Map<String, CombatAttributeType> BY_ID = new HashMap<>();

    // --- Melee Attributes ---
    public static final CombatAttributeType MELEE_DAMAGE_PERCENT = register("melee_damage_percent", 5, 20, true, AttributeCategory.MELEE);
    /**
     * Both bounds are integers and the type is flat, so this rolls 1, 2, 3 or 4 and keeps the raw
     * value with the operation used for flat types.
     */
    public static final CombatAttributeType MELEE_DAMAGE_FLAT = register("melee_damage_flat", 1, 4, false, AttributeCategory.MELEE, class_5134.field_23721.comp_349());
    /**
     * Percentage values are divided by 100 before they reach the linked attribute, so a rolled 10
     * becomes 0.1, the kind of fraction CombatEngine compares against its random float.
     */
    public static final CombatAttributeType CRITICAL_CHANCE = register("critical_chance", 5, 15, true, AttributeCategory.MELEE, RpgAttributes.CRIT_CHANCE);
    public static final CombatAttributeType CRITICAL_DAMAGE = register("critical_damage", 20, 50, true, AttributeCategory.MELEE, RpgAttributes.CRIT_DAMAGE);
    /**
     * This and ATTACK_SPEED_BOOST share one linked attribute, so once either is rolled the other
     * leaves the pool and an item never carries both; the negative range rolls values from -15 to
     * -5.
     */
    public static final CombatAttributeType ATTACK_SPEED_REDUCTION = register("attack_speed_reduction", -15, -5, true, AttributeCategory.MELEE, class_5134.field_23723.comp_349());
    public static final CombatAttributeType ATTACK_SPEED_BOOST = register("attack_speed_boost", 5, 15, true, AttributeCategory.MELEE, class_5134.field_23723.comp_349());
    public static final CombatAttributeType KNOCKBACK = register("knockback", 1, 3, false, AttributeCategory.MELEE, class_5134.field_23722.comp_349());
    public static final CombatAttributeType SWEEPING_RANGE = register("sweeping_range", 10, 30, true, AttributeCategory.MELEE, class_5134.field_51577.comp_349());
    
    // --- Ranged Attributes ---
    public static final CombatAttributeType PROJECTILE_VELOCITY = register("projectile_velocity", 5, 20, true, AttributeCategory.RANGED);
    /**
     * No linked attribute: the rolled value is stored only in the item's custom tag and matters
     * only where code reads it back through getModifiers.
     */
    public static final CombatAttributeType PROJECTILE_DAMAGE = register("projectile_damage", 5, 20, true, AttributeCategory.RANGED);
    public static final CombatAttributeType BOW_DRAW_SPEED = register("bow_draw_speed", 10, 30, true, AttributeCategory.RANGED);

    // --- Defense & Survival ---
    public static final CombatAttributeType MAX_HEALTH = register("max_health", 2, 10, false, AttributeCategory.DEFENSE_HEALING, class_5134.field_23716.comp_349());
    public static final CombatAttributeType FLAT_ARMOR = register("flat_armor", 1, 3, false, AttributeCategory.DEFENSE_HEALING, class_5134.field_23724.comp_349());
    public static final CombatAttributeType ARMOR_TOUGHNESS = register("armor_toughness", 1, 2, false, AttributeCategory.DEFENSE_HEALING, class_5134.field_23725.comp_349());
    public static final CombatAttributeType KNOCKBACK_RESISTANCE = register("knockback_resistance", 10, 25, true, AttributeCategory.DEFENSE_HEALING, class_5134.field_23718.comp_349());
    public static final CombatAttributeType HEALING_RECEIVED = register("healing_received", 5, 15, true, AttributeCategory.DEFENSE_HEALING);
    public static final CombatAttributeType LIFE_STEAL_FLAT = register("life_steal_flat", 1, 2, false, AttributeCategory.DEFENSE_HEALING);

    // --- Resources ---
    public static final CombatAttributeType MAX_MANA = register("max_mana", 10, 50, false, AttributeCategory.RESOURCE);
    public static final CombatAttributeType MANA_REGEN = register("mana_regen", 1, 5, false, AttributeCategory.RESOURCE);
    public static final CombatAttributeType COOLDOWN_REDUCTION = register("cooldown_reduction", 5, 15, true, AttributeCategory.RESOURCE);
    public static final CombatAttributeType MAX_STAMINA = register("max_stamina", 10, 30, false, AttributeCategory.RESOURCE);

    // --- Movement ---
    public static final CombatAttributeType WALK_SPEED = register("walk_speed", 5, 15, true, AttributeCategory.MOVEMENT, class_5134.field_23719.comp_349());
    /**
     * Shares its linked attribute with WALK_SPEED, so the two are mutually exclusive on one item,
     * like the attack speed pair.
     */
    public static final CombatAttributeType WALK_SPEED_NEG = register("walk_speed_neg", -15, -5, true, AttributeCategory.MOVEMENT, class_5134.field_23719.comp_349());
    public static final CombatAttributeType SWIM_SPEED = register("swim_speed", 10, 30, true, AttributeCategory.MOVEMENT);
    /**
     * The fractional lower bound makes generateValue round to 0.1, so this yields values such as
     * 0.7 rather than whole numbers.
     */
    public static final CombatAttributeType JUMP_BOOST = register("jump_boost", 0.5, 1, false, AttributeCategory.MOVEMENT, class_5134.field_23728.comp_349());

    // --- Stats (D&D Modifiers) ---
    public static final CombatAttributeType STRENGTH = register("strength", 1, 4, false, AttributeCategory.STATS, RpgAttributes.STRENGTH);
    /**
     * Each stat rolls a flat 1 to 4 onto its RpgAttributes score; under CombatEngine's (score −
     * 10) / 2 rule, +3 on a strength of 10 gives floor(1.5) = 1 extra damage.
     */
    public static final CombatAttributeType DEXTERITY = register("dexterity", 1, 4, false, AttributeCategory.STATS, RpgAttributes.DEXTERITY);
    public static final CombatAttributeType CONSTITUTION = register("constitution", 1, 4, false, AttributeCategory.STATS, RpgAttributes.CONSTITUTION);
    public static final CombatAttributeType INTELLIGENCE = register("intelligence", 1, 4, false, AttributeCategory.STATS, RpgAttributes.INTELLIGENCE);
    public static final CombatAttributeType WISDOM = register("wisdom", 1, 4, false, AttributeCategory.STATS, RpgAttributes.WISDOM);
    public static final CombatAttributeType CHARISMA = register("charisma", 1, 4, false, AttributeCategory.STATS, RpgAttributes.CHARISMA);

    // --- Utility ---
    public static final CombatAttributeType LUCK = register("luck", 1, 2, false, AttributeCategory.UTILITY, class_5134.field_23726.comp_349());
    public static final CombatAttributeType XP_GAIN = register("xp_gain", 5, 20, true, AttributeCategory.UTILITY);
    public static final CombatAttributeType DURABILITY_BONUS = register("durability_bonus", 10, 30, true, AttributeCategory.UTILITY);

    private static CombatAttributeType register(String id, double min, double max, boolean isPercent, AttributeCategory category) {
        return register(id, min, max, isPercent, category, null);
    }

    /**
     * A repeated id would replace the earlier BY_ID entry while ALL kept both, so ids must stay
     * unique.
     */
    private static CombatAttributeType register(String id, double min, double max, boolean isPercent, AttributeCategory category, class_1320 vanilla) {
        CombatAttributeType type = new CombatAttributeType(id, min, max, isPercent, category, vanilla);
        ALL.add(type);
        BY_ID.put(id, type);
        return type;
    }
    
    // An initialization method to ensure static block runs
    public static void init() {
        // Just triggering class load
    }
}
