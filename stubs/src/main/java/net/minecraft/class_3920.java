package net.minecraft;

/** Stand-in for Minecraft's CampfireCookingRecipe (class_3920): a campfire cooks one ingredient into the result. */
public class class_3920 implements class_1860<class_9695> {
    /** The serializer: reads "ingredient", "result" and "cookingtime" (600 when absent) of a recipe file. */
    public static final class_1865<class_3920> SERIALIZER = () -> com.mojang.serialization.MapCodec.of(map ->
            new class_3920(class_1856.fromData(map.get("ingredient")), class_1799.fromData(map.get("result")),
                    map.containsKey("cookingtime") ? ((Number) map.get("cookingtime")).intValue() : 600));

    /**
     * No group, category or experience is kept, unlike Minecraft.
     */
    private final class_1856 ingredient;
    private final class_1799 result;
    /**
     * Minecraft defaults campfire cooking time to 100, not the 600 used here.
     */
    private final int cookingTime;

    public class_3920(class_1856 ingredient, class_1799 result, int cookingTime) {
        this.ingredient = ingredient;
        this.result = result;
        this.cookingTime = cookingTime;
    }

    /** getCookingTime */
    public int method_8167() {
        return cookingTime;
    }

    @Override
    public boolean method_8115(class_9695 input, class_1937 world) {
        return ingredient.test(input.method_59984(0));
    }

    @Override
    public class_1799 method_8116(class_9695 input, class_7225.class_7874 registries) {
        return result.method_7972();
    }

    @Override
    public boolean method_8113(int width, int height) {
        return true;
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
        class_2371<class_1856> ingredients = class_2371.method_10211();
        ingredients.add(ingredient);
        return ingredients;
    }

    @Override
    public class_3956<?> method_17716() {
        return class_3956.field_17549;
    }
}
