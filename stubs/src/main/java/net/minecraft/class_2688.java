package net.minecraft;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

/** Stand-in for Minecraft's State (class_2688): an owner plus one value per property; states are shared (one object per combination). */
public abstract class class_2688<O, S> {
    /** owner */
    protected final O field_24739;
    private final Map<class_2769<?>, Comparable<?>> entries;
    private Map<Map<class_2769<?>, Comparable<?>>, S> table;

    protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> entries) {
        this.field_24739 = owner;
        this.entries = Collections.unmodifiableMap(new LinkedHashMap<>(entries));
    }

    /** Stand-in helper: binds the shared table of all states of the owner. */
    void bindStates(Map<Map<class_2769<?>, Comparable<?>>, S> states) {
        this.table = states;
    }

    /** getEntries */
    public Map<class_2769<?>, Comparable<?>> method_11656() {
        return entries;
    }

    /** getProperties */
    public Collection<class_2769<?>> method_28501() {
        return entries.keySet();
    }

    /** contains(property) */
    public <T extends Comparable<T>> boolean method_28498(class_2769<T> property) {
        return entries.containsKey(property);
    }

    /** get(property) */
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        Comparable<?> value = entries.get(property);
        if (value == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + field_24739);
        }
        return property.method_11902().cast(value);
    }

    /** getOrEmpty(property) */
    public <T extends Comparable<T>> Optional<T> method_28500(class_2769<T> property) {
        Comparable<?> value = entries.get(property);
        return value == null ? Optional.empty() : Optional.of(property.method_11902().cast(value));
    }

    /** with(property, value) */
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {
        Comparable<?> old = entries.get(property);
        if (old == null) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + field_24739);
        }
        if (old.equals(value)) {
            return (S) this;
        }
        if (!property.method_11898().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + field_24739 + ", it is not an allowed value");
        }
        Map<class_2769<?>, Comparable<?>> key = new LinkedHashMap<>(entries);
        key.put(property, value);
        S state = table == null ? null : table.get(key);
        if (state == null) {
            throw new IllegalArgumentException("No state for " + key + " on " + field_24739);
        }
        return state;
    }

    /** withIfExists(property, value): the state unchanged when it lacks the property */
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>, V extends T> S method_47968(class_2769<T> property, V value) {
        return entries.containsKey(property) ? method_11657(property, value) : (S) this;
    }

    /** cycle(property): the next value, wrapping around */
    public <T extends Comparable<T>> S method_28493(class_2769<T> property) {
        T current = method_11654(property);
        Iterator<T> it = property.method_11898().iterator();
        T first = null;
        while (it.hasNext()) {
            T v = it.next();
            if (first == null) {
                first = v;
            }
            if (v.equals(current)) {
                return method_11657(property, it.hasNext() ? it.next() : first);
            }
        }
        return method_11657(property, first);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(String.valueOf(field_24739));
        if (!entries.isEmpty()) {
            sb.append(entries.entrySet().stream().map(e -> e.getKey().method_11899() + "=" + nameOf(e.getKey(), e.getValue()))
                    .collect(Collectors.joining(",", "[", "]")));
        }
        return sb.toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> String nameOf(class_2769<T> property, Comparable<?> value) {
        return property.method_11901((T) value);
    }
}
