/*
 * Registers TYPE with CODEC for server-to-client play sending; this must run before any send.
 */
package com.elvilix.rpg.combat.network;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;

public class CombatNetworking {
    public static void initialize() {
        PayloadTypeRegistry.playS2C().register(DamageIndicatorPayload.TYPE, DamageIndicatorPayload.CODEC);
    }
}
