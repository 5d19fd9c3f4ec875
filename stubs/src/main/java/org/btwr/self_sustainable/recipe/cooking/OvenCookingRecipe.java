package org.btwr.self_sustainable.recipe.cooking;

import java.util.List;

import net.fabricmc.loader.impl.StandInRecipe;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1865;
import net.minecraft.class_2960;
import net.minecraft.class_3956;

/** Stand-in for Self-Sustainable's OvenCookingRecipe: the brick oven bakes its ingredients into a result. */
public class OvenCookingRecipe extends StandInRecipe {
    /** The serializer, registered with the oven type when the mod loads: reads "ingredients" and "result" of a recipe file. */
    public static final class_1865<OvenCookingRecipe> SERIALIZER = register(
            class_2960.method_60655("self_sustainable", "oven_cooking"), Type.INSTANCE, OvenCookingRecipe::new);

    public OvenCookingRecipe(List<class_1856> ingredients, class_1799 result) {
        super(Type.INSTANCE, SERIALIZER, ingredients, result);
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
