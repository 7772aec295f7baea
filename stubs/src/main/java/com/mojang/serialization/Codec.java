// Stand-in for DataFixerUpper's Codec, not the real library: only what the mod and the stand-in game call.
package com.mojang.serialization;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/** Converts values of type A to and from plain Java values (Map, Double, Integer, String). */
public interface Codec<A> {
    Codec<Double> DOUBLE = of(v -> v, p -> number(p, "double").doubleValue());
    Codec<Integer> INT = of(v -> v, p -> number(p, "int").intValue());
    Codec<String> STRING = of(v -> v, p -> {
        if (p instanceof String s) {
            return s;
        }
        throw new IllegalArgumentException("expected a string but got " + typeOf(p));
    });

    /** Turns a value into plain Java values. */
    Object encode(A value);

    /** Rebuilds a value from plain Java values; throws IllegalArgumentException on bad input. */
    A decode(Object plain);

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this);
    }

    default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return of(b -> encode(from.apply(b)), p -> to.apply(decode(p)));
    }

    /** A map whose keys encode to strings, stored as a JSON-like object. */
    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> valueCodec) {
        return of(map -> {
            Map<String, Object> out = new LinkedHashMap<>();
            map.forEach((k, v) -> {
                if (!(keyCodec.encode(k) instanceof String key)) {
                    throw new IllegalArgumentException("map key " + k + " does not encode to a string");
                }
                out.put(key, valueCodec.encode(v));
            });
            return out;
        }, p -> {
            if (!(p instanceof Map<?, ?> in)) {
                throw new IllegalArgumentException("expected an object (map) but got " + typeOf(p));
            }
            Map<K, V> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : in.entrySet()) {
                try {
                    out.put(keyCodec.decode(e.getKey()), valueCodec.decode(e.getValue()));
                } catch (IllegalArgumentException ex) {
                    throw new IllegalArgumentException("map entry '" + e.getKey() + "': " + ex.getMessage(), ex);
                }
            }
            return out;
        });
    }

    private static <T> Codec<T> of(Function<? super T, Object> encoder, Function<Object, ? extends T> decoder) {
        return new Codec<>() {
            @Override
            public Object encode(T value) {
                return encoder.apply(value);
            }

            @Override
            public T decode(Object plain) {
                return decoder.apply(plain);
            }
        };
    }

    private static Number number(Object p, String type) {
        if (p instanceof Number n) {
            return n;
        }
        throw new IllegalArgumentException("expected a number (" + type + ") but got " + typeOf(p));
    }

    private static String typeOf(Object p) {
        return p == null ? "null" : p.getClass().getSimpleName();
    }
}
