package net.minecraft;

/** Stand-in for Minecraft's RecipeType (class_3956): identifies a kind of recipe (values of the recipe type registry). */
public interface class_3956<T extends class_1860<?>> {
    /** CRAFTING */
    class_3956<class_3955> field_17545 = method_17726("crafting");
    /** CAMPFIRE_COOKING */
    class_3956<class_3920> field_17549 = method_17726("campfire_cooking");

    /** register(id): a new recipe type registered under minecraft:id */
    static <T extends class_1860<?>> class_3956<T> method_17726(String id) {
        return class_2378.method_10230(class_7923.field_41188, class_2960.method_60656(id), new class_3956<T>() {
            @Override
            public String toString() {
                return id;
            }
        });
    }
}
