/*
 * A named list here asks the registry for the tag's entries on every size or iteration, so it
 * follows tag changes and never fails. The game binds the entries once and throws when asked about
 * an unbound tag.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

/** Stand-in for Minecraft's RegistryEntryList (class_6885): a list of registry entries, direct or named by a tag. */
public interface class_6885<T> extends Iterable<class_6880<T>> {
    /** size */
    int method_40247();

    /** contains(entry) */
    boolean method_40241(class_6880<T> entry);

    /** getTagKey */
    Optional<class_6862<T>> method_40248();

    /** of(entries...) */
    @SafeVarargs
    static <T> class_6885<T> method_40246(class_6880<T>... entries) {
        return new class_6886<>(List.of(entries));
    }

    /** Stand-in for RegistryEntryList.Direct (class_6886): a fixed list. */
    final class class_6886<T> implements class_6885<T> {
        private final List<class_6880<T>> entries;

        public class_6886(List<class_6880<T>> entries) {
            this.entries = List.copyOf(entries);
        }

        @Override
        public int method_40247() {
            return entries.size();
        }

        @Override
        public boolean method_40241(class_6880<T> entry) {
            return entries.contains(entry);
        }

        @Override
        public Optional<class_6862<T>> method_40248() {
            return Optional.empty();
        }

        @Override
        public Iterator<class_6880<T>> iterator() {
            return entries.iterator();
        }

        @Override
        public String toString() {
            return "DirectSet" + entries;
        }
    }

    /** Stand-in for RegistryEntryList.Named (class_6888): the entries of a registry that carry a tag. */
    final class class_6888<T> implements class_6885<T> {
        private final class_2378<T> registry;
        private final class_6862<T> tag;

        public class_6888(class_2378<T> registry, class_6862<T> tag) {
            this.registry = registry;
            this.tag = tag;
        }

        /** getTag */
        public class_6862<T> method_40251() {
            return tag;
        }

        private List<class_6880<T>> entries() {
            List<class_6880<T>> out = new ArrayList<>();
            registry.method_40260(tag).forEach(out::add);
            return out;
        }

        @Override
        public int method_40247() {
            return entries().size();
        }

        @Override
        public boolean method_40241(class_6880<T> entry) {
            return entry.method_40220(tag);
        }

        @Override
        public Optional<class_6862<T>> method_40248() {
            return Optional.of(tag);
        }

        @Override
        public Iterator<class_6880<T>> iterator() {
            return entries().iterator();
        }

        @Override
        public String toString() {
            return "NamedSet(" + tag + ")";
        }
    }
}
