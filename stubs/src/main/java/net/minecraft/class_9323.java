package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Stand-in for Minecraft's ComponentMap (class_9323): component values by type. */
public interface class_9323 {
    /** EMPTY */
    class_9323 field_49584 = new SimpleMap(Map.of());

    /** get */
    <T> T method_57829(class_9331<? extends T> type);

    /** getTypes */
    Set<class_9331<?>> method_57831();

    /** contains */
    default boolean method_57832(class_9331<?> type) {
        return method_57829(type) != null;
    }

    /** getOrDefault */
    default <T> T method_57830(class_9331<? extends T> type, T fallback) {
        T value = method_57829(type);
        return value != null ? value : fallback;
    }

    /** size */
    default int method_57833() {
        return method_57831().size();
    }

    /** isEmpty */
    default boolean method_57837() {
        return method_57833() == 0;
    }

    /** builder */
    static class_9325 method_57827() {
        return new class_9325();
    }

    /** Stand-in for ComponentMap.Builder (class_9325): collects component values. */
    class class_9325 {
        private final Map<class_9331<?>, Object> values = new LinkedHashMap<>();

        /** add(type, value); null removes */
        public <T> class_9325 method_57840(class_9331<T> type, T value) {
            if (value == null) {
                values.remove(type);
            } else {
                values.put(type, value);
            }
            return this;
        }

        /** addAll(map) */
        public class_9325 method_57839(class_9323 map) {
            for (class_9331<?> type : map.method_57831()) {
                values.put(type, map.method_57829(type));
            }
            return this;
        }

        /** build */
        public class_9323 method_57838() {
            return new SimpleMap(values);
        }
    }

    /** Stand-in helper: a fixed component map (what the builder builds). */
    final class SimpleMap implements class_9323 {
        private final Map<class_9331<?>, Object> values;

        SimpleMap(Map<class_9331<?>, Object> values) {
            this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T method_57829(class_9331<? extends T> type) {
            return (T) values.get(type);
        }

        @Override
        public Set<class_9331<?>> method_57831() {
            return values.keySet();
        }

        @Override
        public String toString() {
            return values.toString();
        }
    }
}
