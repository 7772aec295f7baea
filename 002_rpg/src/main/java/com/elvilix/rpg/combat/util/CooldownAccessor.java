package com.elvilix.rpg.combat.util;

/**
 * Interface for the Cooldown Mixin.
 */
public interface CooldownAccessor {
    /**
     * Implemented by PlayerMixin. It returns 0 until setRpgLastAttackTime is first called.
     */
    long getRpgLastAttackTime();

    void setRpgLastAttackTime(long time);
}
