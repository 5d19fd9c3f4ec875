package net.minecraft;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

/** Stand-in for Minecraft's SimpleRegistry (class_2370): id/key/raw-id maps, raw ids handed out in order. */
public class class_2370<T> implements class_2378<T>, class_7876<T>,
        net.fabricmc.fabric.impl.registry.sync.RemappableRegistry {
    private final class_5321<? extends class_2378<T>> key;
    /** rawIdToEntry */
    private final ObjectList<class_6880.class_6883<T>> field_26682 = new ObjectArrayList<>(256);
    private final Map<T, Integer> entryToRawId = new IdentityHashMap<>();
    private final Map<class_2960, class_6880.class_6883<T>> idToEntry = new LinkedHashMap<>();
    private final Map<class_5321<T>, class_6880.class_6883<T>> keyToEntry = new LinkedHashMap<>();
    private final Map<T, class_6880.class_6883<T>> valueToEntry = new IdentityHashMap<>();
    private final Map<class_6862<T>, List<class_6880<T>>> tags = new HashMap<>();

    public class_2370(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    /** add(key, value): registers a value under a fresh raw id */
    public class_6880.class_6883<T> method_10272(class_5321<T> entryKey, T value) {
        // Adds are accepted at any time, because this stub has no frozen state, unlike Minecraft,
        // which throws once the registry is frozen.
        Objects.requireNonNull(entryKey);
        Objects.requireNonNull(value);
        if (idToEntry.containsKey(entryKey.method_29177())) {
            throw new IllegalStateException("Adding duplicate key '" + entryKey + "' to registry");
        }
        if (valueToEntry.containsKey(value)) {
            throw new IllegalStateException("Adding duplicate value '" + value + "' to registry");
        }
        class_6880.class_6883<T> entry = class_6880.class_6883.method_40234(this, entryKey);
        entry.method_45918(value);
        int rawId = field_26682.size();
        field_26682.add(entry);
        entryToRawId.put(value, rawId);
        idToEntry.put(entryKey.method_29177(), entry);
        keyToEntry.put(entryKey, entry);
        valueToEntry.put(value, entry);
        return entry;
    }

    /** getEntryOwner */
    public class_7876<T> method_46770() {
        return this;
    }

    @Override
    public class_5321<? extends class_2378<T>> method_30517() {
        return key;
    }

    @Override
    public class_2960 method_10221(T value) {
        class_6880.class_6883<T> entry = valueToEntry.get(value);
        return entry == null ? null : entry.method_40237().method_29177();
    }

    @Override
    public Optional<class_5321<T>> method_29113(T value) {
        return Optional.ofNullable(valueToEntry.get(value)).map(class_6880.class_6883::method_40237);
    }

    @Override
    public int method_10206(T value) {
        Integer id = entryToRawId.get(value);
        return id == null ? -1 : id;
    }

    @Override
    public T method_10200(int index) {
        if (index < 0 || index >= field_26682.size()) {
            return null;
        }
        class_6880.class_6883<T> entry = field_26682.get(index);
        return entry == null || !entry.method_40227() ? null : entry.comp_349();
    }

    @Override
    public int method_10204() {
        return keyToEntry.size();
    }

    @Override
    public T method_29107(class_5321<T> entryKey) {
        class_6880.class_6883<T> entry = entryKey == null ? null : keyToEntry.get(entryKey);
        return entry == null ? null : entry.comp_349();
    }

    @Override
    public T method_10223(class_2960 id) {
        class_6880.class_6883<T> entry = id == null ? null : idToEntry.get(id);
        return entry == null ? null : entry.comp_349();
    }

    @Override
    public Set<class_2960> method_10235() {
        return Collections.unmodifiableSet(idToEntry.keySet());
    }

    @Override
    public Set<Map.Entry<class_5321<T>, T>> method_29722() {
        // Returns a fresh set that can be changed and misses later adds, where Minecraft returns
        // an unmodifiable live view.
        Set<Map.Entry<class_5321<T>, T>> set = new LinkedHashSet<>();
        keyToEntry.forEach((k, e) -> set.add(Map.entry(k, e.comp_349())));
        return set;
    }

    @Override
    public Set<class_5321<T>> method_42021() {
        return Collections.unmodifiableSet(keyToEntry.keySet());
    }

    @Override
    public boolean method_10250(class_2960 id) {
        return idToEntry.containsKey(id);
    }

    @Override
    public boolean method_35842(class_5321<T> entryKey) {
        return keyToEntry.containsKey(entryKey);
    }

    @Override
    public class_6880<T> method_47983(T value) {
        class_6880.class_6883<T> entry = valueToEntry.get(value);
        return entry != null ? entry : class_6880.method_40223(value);
    }

    @Override
    public Optional<class_6880.class_6883<T>> method_40264(class_5321<T> entryKey) {
        return Optional.ofNullable(keyToEntry.get(entryKey));
    }

    @Override
    public Optional<class_6880.class_6883<T>> method_55841(class_2960 id) {
        return Optional.ofNullable(idToEntry.get(id));
    }

    @Override
    public Iterable<class_6880<T>> method_40260(class_6862<T> tag) {
        return tags.getOrDefault(tag, List.of());
    }

    @Override
    public Stream<class_6862<T>> method_40273() {
        return tags.keySet().stream();
    }

    /** populateTags: binds each tag to its entries (replacing earlier bindings) */
    public void method_40257(Map<class_6862<T>, List<class_6880<T>>> tagEntries) {
        tags.clear();
        Map<class_6880.class_6883<T>, List<class_6862<T>>> byEntry = new IdentityHashMap<>();
        tagEntries.forEach((tag, entries) -> {
            tags.put(tag, List.copyOf(entries));
            for (class_6880<T> e : entries) {
                if (e instanceof class_6880.class_6883<T> ref) {
                    byEntry.computeIfAbsent(ref, r -> new ArrayList<>()).add(tag);
                }
            }
        });
        for (class_6880.class_6883<T> ref : keyToEntry.values()) {
            ref.method_40235(byEntry.getOrDefault(ref, List.of()));
        }
    }

    /** iterator: the values by raw id, as the game walks them (an empty raw id has no holder to read) */
    @Override
    public Iterator<T> iterator() {
        return com.google.common.collect.Iterators.transform(field_26682.iterator(), class_6880.class_6883::comp_349);
    }

    /** Fabric's part: the raw ids before the first remap, by id, so that unmap can put them back. */
    private it.unimi.dsi.fastutil.objects.Object2IntMap<class_2960> prevIndexedEntries;

    /** Fabric's part (RemappableRegistry): moves entries to the raw ids given; ids left free stay empty slots. */
    @Override
    public void remap(String name, it.unimi.dsi.fastutil.objects.Object2IntMap<class_2960> remoteIndexedEntries,
            RemapMode mode) throws net.fabricmc.fabric.impl.registry.sync.RemapException {
        for (class_2960 id : remoteIndexedEntries.keySet()) {
            if (mode != RemapMode.AUTHORITATIVE && !idToEntry.containsKey(id)) {
                throw new net.fabricmc.fabric.impl.registry.sync.RemapException(name + ": unknown id " + id);
            }
        }
        // Fabric reads the local ids by raw id: an empty raw id has no key to read.
        List<class_2960> local = new ArrayList<>();
        for (class_6880.class_6883<T> entry : field_26682) {
            local.add(entry.method_40237().method_29177());
        }
        for (class_2960 id : local) {
            if (mode == RemapMode.EXACT && !remoteIndexedEntries.containsKey(id)) {
                throw new net.fabricmc.fabric.impl.registry.sync.RemapException(name + ": remote lacks " + id);
            }
        }
        if (prevIndexedEntries == null) {
            prevIndexedEntries = new it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap<>();
            idToEntry.forEach((id, entry) -> prevIndexedEntries.put(id, (int) entryToRawId.get(entry.comp_349())));
        }
        field_26682.clear();
        entryToRawId.clear();
        List<class_6880.class_6883<T>> unplaced = new ArrayList<>();
        idToEntry.forEach((id, entry) -> {
            if (remoteIndexedEntries.containsKey(id)) {
                place(remoteIndexedEntries.getInt(id), entry);
            } else {
                unplaced.add(entry);
            }
        });
        // Entries the other side does not know go after its ids (REMOTE mode hides them instead).
        if (mode != RemapMode.REMOTE) {
            // No remap event is fired here, unlike Fabric's registry code, which tells listeners
            // of the changed raw ids.
            unplaced.forEach(entry -> place(field_26682.size(), entry));
        }
    }

    private void place(int rawId, class_6880.class_6883<T> entry) {
        while (field_26682.size() <= rawId) {
            field_26682.add(null);
        }
        field_26682.set(rawId, entry);
        entryToRawId.put(entry.comp_349(), rawId);
    }

    /** Fabric's part (RemappableRegistry): puts back the raw ids from before the first remap. */
    @Override
    public void unmap(String name) throws net.fabricmc.fabric.impl.registry.sync.RemapException {
        if (prevIndexedEntries != null) {
            remap(name, prevIndexedEntries, RemapMode.AUTHORITATIVE);
            prevIndexedEntries = null;
        }
    }

    @Override
    public String toString() {
        return "Registry[" + key + "]";
    }
}
