/*
 * A reference starts with an empty tag set here, so isIn answers false and streamTags is empty
 * before setTags. The game throws in both cases because the tags are not bound.
 */
package net.minecraft;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Stream;

/** Stand-in for Minecraft's RegistryEntry (class_6880): a value, maybe with its registry key and tags. */
public interface class_6880<T> {
    /** value() */
    T comp_349();

    /** hasKeyAndValue */
    boolean method_40227();

    /** getKey */
    Optional<class_5321<T>> method_40230();

    /** matchesId */
    default boolean method_40226(class_2960 id) {
        return method_40230().map(k -> k.method_29177().equals(id)).orElse(false);
    }

    /** matchesKey */
    default boolean method_40225(class_5321<T> key) {
        return method_40230().map(k -> k.equals(key)).orElse(false);
    }

    /** matches(predicate) */
    default boolean method_40224(Predicate<class_5321<T>> predicate) {
        return method_40230().map(predicate::test).orElse(false);
    }

    /** isIn(tag) */
    boolean method_40220(class_6862<T> tag);

    /** streamTags */
    Stream<class_6862<T>> method_40228();

    /** getIdAsString */
    default String method_55840() {
        return method_40230().map(k -> k.method_29177().toString()).orElse("[unregistered]");
    }

    /** of(value): a direct entry */
    static <T> class_6880<T> method_40223(T value) {
        return new class_6881<>(value);
    }

    /** Stand-in for RegistryEntry.Direct (class_6881): a bare value. */
    record class_6881<T>(T comp_349) implements class_6880<T> {
        @Override
        public boolean method_40227() {
            return true;
        }

        @Override
        public Optional<class_5321<T>> method_40230() {
            return Optional.empty();
        }

        @Override
        public boolean method_40220(class_6862<T> tag) {
            return false;
        }

        @Override
        public Stream<class_6862<T>> method_40228() {
            return Stream.empty();
        }
    }

    /** Stand-in for RegistryEntry.Reference (class_6883): a registered value with its key and tags. */
    class class_6883<T> implements class_6880<T> {
        private final class_7876<T> owner;
        private class_5321<T> registryKey;
        private T value;
        private final Set<class_6862<T>> tags = new HashSet<>();

        protected class_6883(class_7876<T> owner, class_5321<T> registryKey, T value) {
            this.owner = owner;
            this.registryKey = registryKey;
            this.value = value;
        }

        /** standAlone(owner, key) */
        public static <T> class_6883<T> method_40234(class_7876<T> owner, class_5321<T> registryKey) {
            return new class_6883<>(owner, registryKey, null);
        }

        /** registryKey() */
        public class_5321<T> method_40237() {
            if (registryKey == null) {
                throw new IllegalStateException("Trying to access unbound value '" + value + "' from registry " + owner);
            }
            return registryKey;
        }

        @Override
        public T comp_349() {
            if (value == null) {
                throw new IllegalStateException("Trying to access unbound value '" + registryKey + "' from registry " + owner);
            }
            return value;
        }

        @Override
        public boolean method_40227() {
            return registryKey != null && value != null;
        }

        @Override
        public Optional<class_5321<T>> method_40230() {
            return Optional.ofNullable(registryKey);
        }

        @Override
        public boolean method_40220(class_6862<T> tag) {
            return tags.contains(tag);
        }

        @Override
        public Stream<class_6862<T>> method_40228() {
            return tags.stream();
        }

        /** setRegistryKey */
        void method_45917(class_5321<T> key) {
            // This replaces any key, whereas the game throws when a key that is already set would
            // change to another.
            this.registryKey = key;
        }

        /** setValue */
        void method_45918(T value) {
            this.value = value;
        }

        /** setTags */
        void method_40235(java.util.Collection<class_6862<T>> newTags) {
            tags.clear();
            tags.addAll(newTags);
        }

        @Override
        public String toString() {
            return "Reference{" + registryKey + "=" + value + "}";
        }
    }
}
