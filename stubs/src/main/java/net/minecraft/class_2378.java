/*
 * Declares registry lookups by id, key, value and raw id, with defaults that wrap a missing value
 * in Optional or throw IllegalStateException. Its register helpers build the key from the
 * registry's own key and an id, then cast the registry to class_2370 to add the entry. Any other
 * registry type throws ClassCastException there, unlike the game's Registry.register, which adds
 * through its mutable-registry interface.
 */
package net.minecraft;

import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

/** Stand-in for Minecraft's Registry (class_2378): values stored by id, registry key and raw id. */
public interface class_2378<T> extends class_2359<T> {
    /** getKey(): this registry's own key */
    class_5321<? extends class_2378<T>> method_30517();

    /** getId(value), null when absent */
    class_2960 method_10221(T value);

    /** getKey(value) */
    Optional<class_5321<T>> method_29113(T value);

    /** get(key) */
    T method_29107(class_5321<T> key);

    /** get(id) */
    T method_10223(class_2960 id);

    /** getOrEmpty(id) */
    default Optional<T> method_17966(class_2960 id) {
        return Optional.ofNullable(method_10223(id));
    }

    /** getOrEmpty(key) */
    default Optional<T> method_31189(class_5321<T> key) {
        return Optional.ofNullable(method_29107(key));
    }

    /** getOrThrow(key) */
    default T method_31140(class_5321<T> key) {
        T value = method_29107(key);
        if (value == null) {
            throw new IllegalStateException("Missing key in " + method_30517() + ": " + key);
        }
        return value;
    }

    /** getIds */
    Set<class_2960> method_10235();

    /** getEntrySet */
    Set<Map.Entry<class_5321<T>, T>> method_29722();

    /** getKeys */
    Set<class_5321<T>> method_42021();

    /** containsId */
    boolean method_10250(class_2960 id);

    /** contains(key) */
    boolean method_35842(class_5321<T> key);

    /** stream */
    default Stream<T> method_10220() {
        return StreamSupport.stream(spliterator(), false);
    }

    /** getEntry(value) */
    class_6880<T> method_47983(T value);

    /** getEntry(key) */
    Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key);

    /** getEntry(id) */
    Optional<class_6880.class_6883<T>> method_55841(class_2960 id);

    /** iterateEntries(tag) */
    Iterable<class_6880<T>> method_40260(class_6862<T> tag);

    /** streamTags */
    Stream<class_6862<T>> method_40273();

    /** register(registry, id, entry) */
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        return method_39197(registry, class_5321.method_29179(registry.method_30517(), id), entry);
    }

    /** register(registry, "id", entry) */
    static <T> T method_10226(class_2378<? super T> registry, String id, T entry) {
        @SuppressWarnings("unchecked")
        class_2378<Object> r = (class_2378<Object>) registry;
        return method_10230(r, class_2960.method_60654(id), entry);
    }

    /** register(registry, key, entry) */
    @SuppressWarnings("unchecked")
    static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
        ((class_2370<V>) registry).method_10272(key, entry);
        return entry;
    }

    /** registerReference(registry, key, entry) */
    @SuppressWarnings("unchecked")
    static <T> class_6880.class_6883<T> method_47984(class_2378<T> registry, class_5321<T> key, T entry) {
        return ((class_2370<T>) registry).method_10272(key, entry);
    }

    /** registerReference(registry, id, entry) */
    static <T> class_6880.class_6883<T> method_47985(class_2378<T> registry, class_2960 id, T entry) {
        return method_47984(registry, class_5321.method_29179(registry.method_30517(), id), entry);
    }

    /** entryOf(key): the registered entry; throws when the key is missing */
    default class_6880.class_6883<T> method_40290(class_5321<T> key) {
        return method_40264(key).orElseThrow(() -> new IllegalStateException("Missing key in " + method_30517() + ": " + key));
    }
}
