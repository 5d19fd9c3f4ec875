package com.mojang.serialization;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

/**
 * Stand-in for DataFixerUpper's Codec: turns a value into a plain data tree and back. The tree is
 * made of Map&lt;String, Object&gt; (records), List&lt;Object&gt;, int[], Number, Boolean and String,
 * in place of the real DynamicOps formats.
 */
public interface Codec<A> {
    /** The value as a plain data tree. */
    Object encodePlain(A value);

    /** The value read back from a plain data tree; throws IllegalArgumentException on bad data. */
    A decodePlain(Object data);

    /**
     * DataFixerUpper's Codec.of joins an Encoder and a Decoder that work through DynamicOps and
     * return DataResult. This one takes plain functions over the plain tree, so bad data throws
     * instead of giving an error result.
     */
    static <A> Codec<A> of(Function<? super A, Object> encoder, Function<Object, ? extends A> decoder) {
        return new Codec<>() {
            @Override
            public Object encodePlain(A value) {
                return encoder.apply(value);
            }

            @Override
            public A decodePlain(Object data) {
                return decoder.apply(data);
            }
        };
    }

    private static <T> T expect(Object data, Class<T> type) {
        if (!type.isInstance(data)) {
            throw new IllegalArgumentException("Expected " + type.getSimpleName() + " but got " + data);
        }
        return type.cast(data);
    }

    Codec<Boolean> BOOL = of(b -> b, d -> expect(d, Boolean.class));
    Codec<Integer> INT = of(i -> i, d -> expect(d, Number.class).intValue());
    Codec<Long> LONG = of(l -> l, d -> expect(d, Number.class).longValue());
    Codec<Float> FLOAT = of(f -> f, d -> expect(d, Number.class).floatValue());
    Codec<Double> DOUBLE = of(f -> f, d -> expect(d, Number.class).doubleValue());
    Codec<String> STRING = of(s -> s, d -> expect(d, String.class));

    /** A required field of a record. */
    default MapCodec<A> fieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            @Override
            public void encodeInto(A value, Map<String, Object> map) {
                map.put(name, self.encodePlain(value));
            }

            @Override
            public A decodeFrom(Map<String, Object> map) {
                // DataFixerUpper reports a missing key as an error DataResult, while this stub
                // throws at once.
                if (!map.containsKey(name)) throw new IllegalArgumentException("No key " + name + " in " + map);
                return self.decodePlain(map.get(name));
            }
        };
    }

    /** An optional field of a record: missing reads as the default, and the default is not written. */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        Codec<A> self = this;
        return new MapCodec<>() {
            @Override
            public void encodeInto(A value, Map<String, Object> map) {
                if (!java.util.Objects.equals(value, defaultValue)) map.put(name, self.encodePlain(value));
            }

            @Override
            public A decodeFrom(Map<String, Object> map) {
                return map.containsKey(name) ? self.decodePlain(map.get(name)) : defaultValue;
            }
        };
    }

    /** An optional field of a record read as an Optional. */
    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            @Override
            public void encodeInto(Optional<A> value, Map<String, Object> map) {
                value.ifPresent(v -> map.put(name, self.encodePlain(v)));
            }

            @Override
            public Optional<A> decodeFrom(Map<String, Object> map) {
                return map.containsKey(name) ? Optional.of(self.decodePlain(map.get(name))) : Optional.empty();
            }
        };
    }

    /** A list of values of this codec. */
    default Codec<List<A>> listOf() {
        Codec<A> self = this;
        return of(list -> {
            List<Object> out = new ArrayList<>();
            for (A a : list) out.add(self.encodePlain(a));
            return out;
        }, data -> {
            List<A> out = new ArrayList<>();
            for (Object o : expect(data, List.class)) out.add(self.decodePlain(o));
            return List.copyOf(out);
        });
    }

    /** A codec for S, stored as this codec's A. */
    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        Codec<A> self = this;
        return of(s -> self.encodePlain(from.apply(s)), data -> to.apply(self.decodePlain(data)));
    }
}
