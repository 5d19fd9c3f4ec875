package net.minecraft;

/** Stand-in for Minecraft's Recipe (class_1860): a recipe's result, ingredients and type. */
public interface class_1860<T> {
    /** getResult */
    class_1799 method_8110(class_7225.class_7874 registries);

    /** getIngredients: none by default. */
    default class_2371<class_1856> method_8117() {
        return class_2371.method_10211();
    }

    /** getType */
    class_3956<?> method_17716();
}
