/*
 * Carries one line of combat text from the server to the client under the id cardinal:combat_log.
 * The codec writes only the message string and reads it back from the same position, so that
 * string is the whole packet body. method_56479 returns TYPE, which ties this record to that
 * codec.
 */
package com.elvilix.rpg.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * S2C packet to send RPG combat calculations to the client for logging.
 */
public record CombatLogPayload(String message) implements class_8710 {
    public static final class_2960 ID = class_2960.method_60655("cardinal", "combat_log");
    public static final class_8710.class_9154<CombatLogPayload> TYPE = new class_8710.class_9154<>(ID);

    public static final class_9139<class_9129, CombatLogPayload> CODEC = class_9139.method_56437(
            (buf, payload) -> buf.method_10814(payload.message),
            buf -> new CombatLogPayload(buf.method_19772())
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
