/*
 * Sends a sparse set of named stat values to the client as one packet. The codec writes the entry
 * count, then each key string followed by its double. The reader rebuilds a HashMap by reading
 * that many pairs in the same order.
 */
package com.elvilix.rpg.network;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record PartialSyncStatsPayload(Map<String, Double> changes) implements class_8710 {
    public static final class_8710.class_9154<PartialSyncStatsPayload> TYPE = new class_8710.class_9154<>(class_2960.method_60655("cardinal", "partial_sync_stats"));

    public static final class_9139<class_9129, PartialSyncStatsPayload> CODEC = class_9139.method_56437(
        (buf, payload) -> {
            // The count goes first because the reader has no other way to know where the pairs
            // end. An empty map sends only a zero, and the reader turns that back into an empty
            // map.
            buf.method_53002(payload.changes.size());
            payload.changes.forEach((key, value) -> {
                buf.method_10814(key);
                buf.method_52940(value);
            });
        },
        (buf) -> {
            int size = buf.readInt();
            Map<String, Double> changes = new HashMap<>(size);
            for (int i = 0; i < size; i++) {
                changes.put(buf.method_19772(), buf.readDouble());
            }
            return new PartialSyncStatsPayload(changes);
        }
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
