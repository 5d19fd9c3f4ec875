package org.btwr.shared_library.recipe;

import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1865;
import net.minecraft.class_1867;
import net.minecraft.class_2371;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3956;
import net.minecraft.class_7710;
import net.minecraft.class_7923;
import net.minecraft.class_9694;

/**
 * Stand-in for btwr_sl's extended shapeless crafting (recipe type {@code btwr_sl:crafting_shapeless_extended}),
 * registered when that mod loads: matched as a shapeless recipe, but a tool among the ingredients stays in the
 * grid, worn by one use (gone when that wears it out).
 */
public class CraftingShapelessExtendedRecipe extends class_1867 {
    private static final class_2960 ID = class_2960.method_60655("btwr_sl", "crafting_shapeless_extended");
    public static final class_3956<CraftingShapelessExtendedRecipe> TYPE = class_2378.method_10230(class_7923.field_41188, ID,
            new class_3956<>() {
                @Override
                public String toString() {
                    return ID.toString();
                }
            });
    public static final class_1865<CraftingShapelessExtendedRecipe> SERIALIZER = class_2378.method_10230(class_7923.field_41189, ID,
            reader(CraftingShapelessExtendedRecipe::new));

    public CraftingShapelessExtendedRecipe(String group, class_7710 category, class_1799 result, class_2371<class_1856> ingredients) {
        super(group, category, result, ingredients);
    }

    @Override
    public class_2371<class_1799> method_8111(class_9694 input) {
        class_2371<class_1799> remainder = super.method_8111(input);
        for (int i = 0; i < input.method_59983(); i++) {
            class_1799 tool = input.method_59984(i);
            if (tool.method_7963() && tool.method_7919() + 1 < tool.method_7936()) {
                class_1799 worn = tool.method_46651(1);
                worn.method_7974(tool.method_7919() + 1);
                remainder.set(i, worn);
            }
        }
        return remainder;
    }

    @Override
    public class_1865<?> method_8119() {
        return SERIALIZER;
    }

    @Override
    public class_3956<?> method_17716() {
        return TYPE;
    }
}
