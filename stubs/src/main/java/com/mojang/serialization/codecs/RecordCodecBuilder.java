// Stand-in for DataFixerUpper's RecordCodecBuilder, not the real library: only what the mod and the stand-in game call.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/** A field of record type O holding a value of type F; records are built from 1 or 12 fields. */
public final class RecordCodecBuilder<O, F> {
    private final Function<O, F> getter;
    private final MapCodec<F> field;

    private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> field) {
        this.getter = getter;
        this.field = field;
    }

    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> field) {
        return new RecordCodecBuilder<>(getter, field);
    }

    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    private void write(O record, Map<String, Object> out) {
        field.encodeInto(getter.apply(record), out);
    }

    private F read(Map<?, ?> in) {
        return field.decodeFrom(in);
    }

    private static <O> Codec<O> build(List<RecordCodecBuilder<O, ?>> fields, Function<Map<?, ?>, O> construct) {
        return new Codec<>() {
            @Override
            public Object encode(O value) {
                Map<String, Object> out = new LinkedHashMap<>();
                for (RecordCodecBuilder<O, ?> f : fields) {
                    f.write(value, out);
                }
                return out;
            }

            @Override
            public O decode(Object plain) {
                // A non-map input throws IllegalArgumentException here. DataFixerUpper's record
                // codecs report such a failure as an error DataResult instead of throwing.
                if (!(plain instanceof Map<?, ?> in)) {
                    String type = plain == null ? "null" : plain.getClass().getSimpleName();
                    throw new IllegalArgumentException("expected an object (record) but got " + type);
                }
                return construct.apply(in);
            }
        };
    }

    public static final class Instance<O> {
        private Instance() {
        }

        /**
         * Only the one-field and twelve-field groupings exist in this stub. DataFixerUpper's
         * Instance has group overloads for every field count from 1 to 16.
         */
        public <T1> P1<O, T1> group(RecordCodecBuilder<O, T1> f1) {
            return new P1<>(f1);
        }

        public <T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12> P12<O, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12> group(
                RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2, RecordCodecBuilder<O, T3> f3,
                RecordCodecBuilder<O, T4> f4, RecordCodecBuilder<O, T5> f5, RecordCodecBuilder<O, T6> f6,
                RecordCodecBuilder<O, T7> f7, RecordCodecBuilder<O, T8> f8, RecordCodecBuilder<O, T9> f9,
                RecordCodecBuilder<O, T10> f10, RecordCodecBuilder<O, T11> f11, RecordCodecBuilder<O, T12> f12) {
            return new P12<>(f1, f2, f3, f4, f5, f6, f7, f8, f9, f10, f11, f12);
        }
    }

    public static final class P1<O, T1> {
        private final RecordCodecBuilder<O, T1> f1;

        private P1(RecordCodecBuilder<O, T1> f1) {
            this.f1 = f1;
        }

        public Codec<O> apply(Instance<O> instance, Function<T1, O> constructor) {
            return build(List.of(f1), in -> constructor.apply(f1.read(in)));
        }
    }

    public interface Function12<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6, T7 t7, T8 t8, T9 t9, T10 t10, T11 t11, T12 t12);
    }

    public static final class P12<O, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12> {
        private final RecordCodecBuilder<O, T1> f1;
        private final RecordCodecBuilder<O, T2> f2;
        private final RecordCodecBuilder<O, T3> f3;
        private final RecordCodecBuilder<O, T4> f4;
        private final RecordCodecBuilder<O, T5> f5;
        private final RecordCodecBuilder<O, T6> f6;
        private final RecordCodecBuilder<O, T7> f7;
        private final RecordCodecBuilder<O, T8> f8;
        private final RecordCodecBuilder<O, T9> f9;
        private final RecordCodecBuilder<O, T10> f10;
        private final RecordCodecBuilder<O, T11> f11;
        private final RecordCodecBuilder<O, T12> f12;

        private P12(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2, RecordCodecBuilder<O, T3> f3,
                RecordCodecBuilder<O, T4> f4, RecordCodecBuilder<O, T5> f5, RecordCodecBuilder<O, T6> f6,
                RecordCodecBuilder<O, T7> f7, RecordCodecBuilder<O, T8> f8, RecordCodecBuilder<O, T9> f9,
                RecordCodecBuilder<O, T10> f10, RecordCodecBuilder<O, T11> f11, RecordCodecBuilder<O, T12> f12) {
            this.f1 = f1;
            this.f2 = f2;
            this.f3 = f3;
            this.f4 = f4;
            this.f5 = f5;
            this.f6 = f6;
            this.f7 = f7;
            this.f8 = f8;
            this.f9 = f9;
            this.f10 = f10;
            this.f11 = f11;
            this.f12 = f12;
        }

        public Codec<O> apply(Instance<O> instance,
                Function12<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, O> constructor) {
            return build(List.of(f1, f2, f3, f4, f5, f6, f7, f8, f9, f10, f11, f12), in -> constructor.apply(
                    f1.read(in), f2.read(in), f3.read(in), f4.read(in), f5.read(in), f6.read(in),
                    f7.read(in), f8.read(in), f9.read(in), f10.read(in), f11.read(in), f12.read(in)));
        }
    }
}
