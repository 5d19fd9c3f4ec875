package net.fabricmc.loader.impl;

import com.mojang.serialization.MapCodec;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3956;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_9695;

import java.util.List;
import java.util.function.BiFunction;

/**
 * Stand-in for another mod's machine recipe whose class the mod never names, only its type (read by the REI tabs):
 * the "ingredients" and "result" of a recipe file, matched when each ingredient takes a different filled slot.
 * {@link #register} registers a type and its serializer under one id, as that mod's initializer does.
 */
public class StandInRecipe implements class_1860<class_9695> {
    private final class_3956<?> type;
    private final class_1865<?> serializer;
    private final class_2371<class_1856> ingredients = class_2371.method_10211();
    private final class_1799 result;

    public StandInRecipe(class_3956<?> type, class_1865<?> serializer, List<class_1856> ingredients, class_1799 result) {
        this.type = type;
        this.serializer = serializer;
        this.ingredients.addAll(ingredients);
        this.result = result;
    }

    /** Registers the recipe type {@code id} and its serializer, which reads a file into {@code make}'s recipe. */
    public static <R extends StandInRecipe> class_1865<R> register(class_2960 id, class_3956<R> type,
            BiFunction<List<class_1856>, class_1799, R> make) {
        class_2378.method_10230(class_7923.field_41188, id, type);
        // Only the "ingredients" and "result" keys of a recipe file are read, and any other key in
        // it is ignored by this serializer.
        return class_2378.method_10230(class_7923.field_41189, id, () -> MapCodec.of(map -> make.apply(
                ((List<?>) map.get("ingredients")).stream().map(class_1856::fromData).toList(), class_1799.fromData(map.get("result")))));
    }

    /** A plain type and serializer {@code namespace:path} for each path, whose recipes are plain stand-in recipes. */
    public static void register(String namespace, String... paths) {
        for (String path : paths) {
            class_2960 id = class_2960.method_60655(namespace, path);
            class_3956<StandInRecipe> type = new class_3956<>() {
                @Override
                public String toString() {
                    return id.toString();
                }
            };
            class_1865<?>[] serializer = new class_1865<?>[1];
            serializer[0] = register(id, type, (in, out) -> new StandInRecipe(type, serializer[0], in, out));
        }
    }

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
        return serializer;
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
        return type;
    }
}
