package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft's ShapelessRecipe (class_1867): a crafting recipe whose ingredients may lie anywhere in the grid. */
public class class_1867 implements class_3955 {
    /** The serializer: reads "category", "ingredients" and "result" of a recipe file. */
    public static final class_1865<class_1867> SERIALIZER = reader(class_1867::new);

    final class_7710 category;
    final class_1799 result;
    final class_2371<class_1856> ingredients = class_2371.method_10211();

    /**
     * The group is dropped, unlike the game's ShapelessRecipe, which keeps it and returns it from
     * getGroup.
     */
    public class_1867(String group, class_7710 category, class_1799 result, class_2371<class_1856> ingredients) {
        this.category = category;
        this.result = result;
        this.ingredients.addAll(ingredients);
    }

    /** A serializer reading the shapeless fields into the recipe the factory makes. */
    protected static <R extends class_1867> class_1865<R> reader(Factory<R> factory) {
        return () -> com.mojang.serialization.MapCodec.of(map -> {
            class_2371<class_1856> ingredients = class_2371.method_10211();
            ((List<?>) map.get("ingredients")).forEach(entry -> ingredients.add(class_1856.fromData(entry)));
            return factory.create(String.valueOf(map.getOrDefault("group", "")), class_7710.byName(map.get("category")),
                    class_1799.fromData(map.get("result")), ingredients);
        });
    }

    /** matches: the filled slots are exactly the ingredients, each ingredient taking a different stack. */
    @Override
    public boolean method_8115(class_9694 input, class_1937 world) {
        List<class_1799> filled = input.method_59989().stream().filter(stack -> !stack.method_7960()).toList();
        return filled.size() == ingredients.size() && assign(filled, new boolean[filled.size()], 0);
    }

    private boolean assign(List<class_1799> filled, boolean[] used, int next) {
        if (next == ingredients.size()) return true;
        for (int i = 0; i < filled.size(); i++) {
            if (!used[i] && ingredients.get(next).test(filled.get(i))) {
                used[i] = true;
                if (assign(filled, used, next + 1)) return true;
                used[i] = false;
            }
        }
        return false;
    }

    @Override
    public class_1799 method_8116(class_9694 input, class_7225.class_7874 registries) {
        return result.method_7972();
    }

    @Override
    public boolean method_8113(int width, int height) {
        return width * height >= ingredients.size();
    }

    @Override
    public class_1865<?> method_8119() {
        return SERIALIZER;
    }

    @Override
    public class_1799 method_8110(class_7225.class_7874 registries) {
        return result;
    }

    @Override
    public class_2371<class_1856> method_8117() {
        return ingredients;
    }

    @Override
    public class_7710 method_45441() {
        return category;
    }

    /** Makes a shapeless recipe (or a kind of one) from its read fields. */
    @FunctionalInterface
    protected interface Factory<R extends class_1867> {
        R create(String group, class_7710 category, class_1799 result, class_2371<class_1856> ingredients);
    }
}
