/*
 * Wraps one identifier and takes equality, hash code, text and ordering from it, so two wrappers
 * of equal identifiers are the same map key, and sorting compares their text.
 */
package me.shedaniel.rei.api.common.category;

import me.shedaniel.rei.api.common.display.Display;
import net.minecraft.class_2960;

/** Stand-in for REI's CategoryIdentifier: a typed wrapper around a category's identifier. */
public final class CategoryIdentifier<D extends Display> implements Comparable<CategoryIdentifier<?>> {
    private final class_2960 identifier;

    private CategoryIdentifier(class_2960 identifier) {
        this.identifier = identifier;
    }

    public static <D extends Display> CategoryIdentifier<D> of(class_2960 identifier) {
        return new CategoryIdentifier<>(identifier);
    }

    public static <D extends Display> CategoryIdentifier<D> of(String namespace, String path) {
        return of(class_2960.method_60655(namespace, path));
    }

    public static <D extends Display> CategoryIdentifier<D> of(String id) {
        return of(class_2960.method_60654(id));
    }

    public class_2960 getIdentifier() {
        return identifier;
    }

    public String getNamespace() {
        return identifier.method_12836();
    }

    public String getPath() {
        return identifier.method_12832();
    }

    @SuppressWarnings("unchecked")
    public <O extends Display> CategoryIdentifier<O> cast() {
        return (CategoryIdentifier<O>) this;
    }

    @Override
    public int compareTo(CategoryIdentifier<?> o) {
        return identifier.toString().compareTo(o.identifier.toString());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CategoryIdentifier<?> c && c.identifier.equals(identifier);
    }

    @Override
    public int hashCode() {
        return identifier.hashCode();
    }

    @Override
    public String toString() {
        return identifier.toString();
    }
}
