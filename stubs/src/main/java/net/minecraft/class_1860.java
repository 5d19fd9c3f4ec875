package net.minecraft;

/** Stand-in for Minecraft's Recipe (class_1860): a recipe's result, ingredients and type. */
public interface class_1860<T extends class_9695> {
    /** matches(input, world) */
    boolean method_8115(T input, class_1937 world);

    /** craft(input, registries): the stack made from the input */
    class_1799 method_8116(T input, class_7225.class_7874 registries);

    /** fits(width, height): whether a grid that size can hold the recipe */
    boolean method_8113(int width, int height);

    /** getSerializer */
    class_1865<?> method_8119();

    /** getRemainder(input): what each slot's item leaves behind (its recipe remainder) */
    default class_2371<class_1799> method_8111(T input) {
        class_2371<class_1799> remainder = class_2371.method_10213(input.method_59983(), class_1799.field_8037);
        for (int i = 0; i < remainder.size(); i++) {
            class_1792 item = input.method_59984(i).method_7909();
            if (item.method_7857()) {
                remainder.set(i, new class_1799(item.method_7858()));
            }
        }
        return remainder;
    }

    /** getResult */
    class_1799 method_8110(class_7225.class_7874 registries);

    /** getIngredients: none by default. */
    default class_2371<class_1856> method_8117() {
        return class_2371.method_10211();
    }

    /** isIgnoredInRecipeBook: a special recipe (one written in code) says so */
    default boolean method_8118() {
        return false;
    }

    /** getType */
    class_3956<?> method_17716();
}
