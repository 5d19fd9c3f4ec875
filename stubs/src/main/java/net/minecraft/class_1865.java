package net.minecraft;

/** Stand-in for Minecraft's RecipeSerializer (class_1865): reads and writes one kind of recipe (values of the recipe serializer registry). */
public interface class_1865<T extends class_1860<?>> {
}
