package org.btwr.self_sustainable.recipe.cooking;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import com.mojang.serialization.MapCodec;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_3956;
import net.minecraft.class_7225;
import net.minecraft.class_9695;

/** Stand-in for Self-Sustainable's OvenCookingRecipe: the brick oven bakes its ingredients into a result. */
public class OvenCookingRecipe implements class_1860<class_9695> {
    /** The serializer, registered with the oven type when the mod loads: reads "ingredients" and "result" of a recipe file. */
    public static final class_1865<OvenCookingRecipe> SERIALIZER = class_2378.method_10230(class_7923.field_41189,
            class_2960.method_60655("self_sustainable", "oven_cooking"), () -> MapCodec.of(map -> new OvenCookingRecipe(
                    ((List<?>) map.get("ingredients")).stream().map(class_1856::fromData).toList(), class_1799.fromData(map.get("result")))));

    static {
        class_2378.method_10230(class_7923.field_41188, class_2960.method_60655("self_sustainable", "oven_cooking"), Type.INSTANCE);
    }

    private final class_2371<class_1856> ingredients = class_2371.method_10211();
    private final class_1799 result;

    public OvenCookingRecipe(List<class_1856> ingredients, class_1799 result) {
        this.ingredients.addAll(ingredients);
        this.result = result;
    }

    /** Every ingredient is matched by a different filled slot of the input. */
    @Override
    public boolean method_8115(class_9695 input, class_1937 world) {
        boolean[] used = new boolean[input.method_59983()];
        for (class_1856 ingredient : ingredients) {
            boolean found = false;
            for (int i = 0; i < used.length && !found; i++) {
                if (!used[i] && ingredient.test(input.method_59984(i))) {
                    used[i] = true;
                    found = true;
                }
            }
            if (!found) return false;
        }
        return true;
    }

    @Override
    public class_1799 method_8116(class_9695 input, class_7225.class_7874 registries) {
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
    public class_3956<?> method_17716() {
        return Type.INSTANCE;
    }

    /** The oven recipe type. */
    public static final class Type implements class_3956<OvenCookingRecipe> {
        public static final Type INSTANCE = new Type();

        private Type() {
        }

        @Override
        public String toString() {
            return "self_sustainable:oven_cooking";
        }
    }
}
