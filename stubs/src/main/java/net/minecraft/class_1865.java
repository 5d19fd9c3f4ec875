package net.minecraft;

/** Stand-in for Minecraft's RecipeSerializer (class_1865): reads and writes one kind of recipe (values of the recipe serializer registry). */
public interface class_1865<T extends class_1860<?>> {
    /** codec: reads the recipe from a recipe file's entries (the data load decodes each file through its type's serializer) */
    com.mojang.serialization.MapCodec<T> method_53736();

    /** The vanilla serializers that shipped recipes name, registered with the registry. */
    static <R extends class_2378<class_1865<?>>> R registerVanilla(R registry) {
        // Only two serializers are registered; the game registers every vanilla one.
        class_2378.method_10230(registry, class_2960.method_60656("crafting_shapeless"), class_1867.SERIALIZER);
        class_2378.method_10230(registry, class_2960.method_60656("campfire_cooking"), class_3920.SERIALIZER);
        return registry;
    }
}
