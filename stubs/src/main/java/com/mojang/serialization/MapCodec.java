package com.mojang.serialization;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import com.mojang.serialization.codecs.RecordCodecBuilder;

/**
 * Stand-in for DataFixerUpper's MapCodec: reads and writes a value as entries of a record
 * (a plain Map&lt;String, Object&gt;; see {@link Codec}).
 */
public abstract class MapCodec<A> {
    /** Writes the value's entries into the map. */
    public abstract void encodeInto(A value, Map<String, Object> map);

    /** Reads the value from the map's entries. */
    public abstract A decodeFrom(Map<String, Object> map);

    /** This field as part of a record of type O, read from an O by the getter. */
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }

    /** This map codec as a codec whose data is the map. */
    public Codec<A> codec() {
        MapCodec<A> self = this;
        return Codec.of(value -> {
            Map<String, Object> map = new LinkedHashMap<>();
            self.encodeInto(value, map);
            return map;
        }, data -> {
            if (!(data instanceof Map<?, ?> map)) throw new IllegalArgumentException("Expected a map but got " + data);
            @SuppressWarnings("unchecked")
            Map<String, Object> entries = (Map<String, Object>) map;
            return self.decodeFrom(entries);
        });
    }

    /** Reads the value from the record's entries with the decoder; writes nothing (recipes are only read from data). */
    public static <A> MapCodec<A> of(Function<Map<String, Object>, A> decoder) {
        // DataFixerUpper's MapCodec.of needs both a MapEncoder and a MapDecoder. This one leaves
        // the map untouched on encode, so a record written through it loses these entries.
        return new MapCodec<>() {
            @Override
            public void encodeInto(A value, Map<String, Object> map) {
            }

            @Override
            public A decodeFrom(Map<String, Object> map) {
                return decoder.apply(map);
            }
        };
    }

    /** Writes nothing and always reads this value. */
    public static <A> MapCodec<A> unit(A value) {
        return unit(() -> value);
    }

    /** Writes nothing and always reads the supplied value. */
    public static <A> MapCodec<A> unit(Supplier<A> value) {
        return new MapCodec<>() {
            @Override
            public void encodeInto(A a, Map<String, Object> map) {
            }

            @Override
            public A decodeFrom(Map<String, Object> map) {
                return value.get();
            }
        };
    }
}
