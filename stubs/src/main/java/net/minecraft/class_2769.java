package net.minecraft;

import java.util.Collection;
import java.util.Objects;
import java.util.Optional;

/** Stand-in for Minecraft's Property (class_2769): a named block state property with a finite set of values. */
public abstract class class_2769<T extends Comparable<T>> {
    private final Class<T> type;
    private final String name;

    protected class_2769(String name, Class<T> type) {
        this.type = type;
        this.name = name;
    }

    /** getName */
    public String method_11899() {
        return name;
    }

    /** getType */
    public Class<T> method_11902() {
        return type;
    }

    /** getValues, in state order */
    public abstract Collection<T> method_11898();

    /** name(value) */
    public abstract String method_11901(T value);

    /** parse(name) */
    public abstract Optional<T> method_11900(String name);

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{name=" + name + ", clazz=" + type + ", values=" + method_11898() + "}";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2769<?> p && name.equals(p.name) && type.equals(p.type)
                && method_11898().equals(p.method_11898());
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, name);
    }
}
