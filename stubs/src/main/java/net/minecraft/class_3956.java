package net.minecraft;

/** Stand-in for Minecraft's RecipeType (class_3956): identifies a kind of recipe (values of the recipe type registry). */
public interface class_3956<T extends class_1860<?>> {
}
