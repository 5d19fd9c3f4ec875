package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

/** Stand-in for Minecraft's StateManager (class_2689): every state of one owner, one per combination of property values. */
public class class_2689<O, S extends class_2688<O, S>> {
    private final O owner;
    private final Map<String, class_2769<?>> properties;
    private final List<S> states;

    protected class_2689(Function<O, S> defaultStateGetter, O owner, class_2691<O, S> factory, Map<String, class_2769<?>> propertiesByName) {
        this.owner = owner;
        this.properties = Collections.unmodifiableMap(new LinkedHashMap<>(propertiesByName));
        // The default state getter goes unused here; Minecraft builds the state codec from it.
        List<Map<class_2769<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        for (class_2769<?> property : properties.values()) {
            List<Map<class_2769<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<class_2769<?>, Comparable<?>> combo : combos) {
                for (Comparable<?> value : property.method_11898()) {
                    Map<class_2769<?>, Comparable<?>> m = new LinkedHashMap<>(combo);
                    m.put(property, value);
                    next.add(m);
                }
            }
            combos = next;
        }
        Map<Map<class_2769<?>, Comparable<?>>, S> table = new HashMap<>();
        List<S> list = new ArrayList<>();
        for (Map<class_2769<?>, Comparable<?>> combo : combos) {
            S state = factory.create(owner, combo);
            table.put(state.method_11656(), state);
            list.add(state);
        }
        for (S state : list) {
            state.bindStates(table);
        }
        this.states = Collections.unmodifiableList(list);
    }

    /** getStates */
    public List<S> method_11662() {
        return states;
    }

    /** getDefaultState: the first combination */
    public S method_11664() {
        return states.get(0);
    }

    /** getOwner */
    public O method_11660() {
        return owner;
    }

    /** getProperties */
    public Collection<class_2769<?>> method_11659() {
        return properties.values();
    }

    /** getProperty(name) */
    public class_2769<?> method_11663(String name) {
        return properties.get(name);
    }

    @Override
    public String toString() {
        return "StateManager{owner=" + owner + ", properties=" + properties.keySet() + "}";
    }

    /** Stand-in for StateManager.Factory (class_2691): makes one state from its owner and values. */
    public interface class_2691<O, S> {
        S create(O owner, Map<class_2769<?>, Comparable<?>> entries);
    }

    /** Stand-in for StateManager.Builder (class_2690): collects the properties of an owner. */
    public static class class_2690<O, S extends class_2688<O, S>> {
        private final O owner;
        private final Map<String, class_2769<?>> namedProperties = new TreeMap<>();

        public class_2690(O owner) {
            this.owner = owner;
        }

        /** add(properties...) */
        public class_2690<O, S> method_11667(class_2769<?>... properties) {
            for (class_2769<?> property : properties) {
                // Property and value names are not checked against a name pattern here, unlike
                // Minecraft's builder.
                if (property.method_11898().size() <= 1) {
                    throw new IllegalArgumentException(owner + " attempted use property " + property.method_11899() + " with <= 1 possible values");
                }
                if (namedProperties.containsKey(property.method_11899())) {
                    throw new IllegalArgumentException(owner + " has duplicate property: " + property.method_11899());
                }
                namedProperties.put(property.method_11899(), property);
            }
            return this;
        }

        /** build(defaultStateGetter, factory) */
        public class_2689<O, S> method_11668(Function<O, S> defaultStateGetter, class_2691<O, S> factory) {
            return new class_2689<>(defaultStateGetter, owner, factory, namedProperties);
        }
    }
}
