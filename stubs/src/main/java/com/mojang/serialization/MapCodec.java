// Stand-in for DataFixerUpper's MapCodec, not the real library: only what the mod and the stand-in game call.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Map;
import java.util.function.Function;

/** One named field of a record: reads and writes its value under a key of a map. */
public final class MapCodec<A> {
    private final String name;
    private final Codec<A> codec;

    MapCodec(String name, Codec<A> codec) {
        this.name = name;
        this.codec = codec;
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }

    public void encodeInto(A value, Map<String, Object> out) {
        out.put(name, codec.encode(value));
    }

    public A decodeFrom(Map<?, ?> in) {
        if (!in.containsKey(name)) {
            // Throws here; DataFixerUpper returns an error DataResult instead.
            throw new IllegalArgumentException("missing field '" + name + "'");
        }
        try {
            return codec.decode(in.get(name));
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("field '" + name + "': " + e.getMessage(), e);
        }
    }
}
