/*
 * Carries a client's request to put points into one stat, as a stat id and an amount. The codec
 * writes the string and then the int, and the reader builds the record from those two values in
 * the same order. The receiver in RpgNetworking checks both values before acting.
 */
package com.elvilix.rpg.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * C2S packet sent when the player allocates a stat point.
 */
public record SpendStatPointPayload(String statId, int amount) implements class_8710 {
    public static final class_2960 ID = class_2960.method_60655("cardinal", "spend_stat_point");
    public static final class_8710.class_9154<SpendStatPointPayload> TYPE = new class_8710.class_9154<>(ID);

    public static final class_9139<class_9129, SpendStatPointPayload> CODEC = class_9139.method_56437(
            (buf, payload) -> {
                buf.method_10814(payload.statId);
                buf.method_53002(payload.amount);
            },
            buf -> new SpendStatPointPayload(buf.method_19772(), buf.readInt())
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
