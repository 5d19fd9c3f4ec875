package net.minecraft;

/** Stand-in for Minecraft's DefaultedRegistry (class_7922): a registry that answers unknown ids with a default value. */
public interface class_7922<T> extends class_2378<T> {
    /** getDefaultId */
    class_2960 method_10137();
}
