/*
 * A special crafting recipe with its own serializer. Matching and crafting both scan the grid
 * through parts(), and the result is built from the three stacks it returns. register() must run
 * before the recipe is loaded, since method_8119 hands back the static SERIALIZER.
 */
package ixveren.java.btwknitting.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1852;
import net.minecraft.class_1865;
import net.minecraft.class_1866;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3489;
import net.minecraft.class_7225;
import net.minecraft.class_7710;
import net.minecraft.class_7923;
import net.minecraft.class_9694;

/**
 * Knitting needles and two wool anywhere in the grid make a Knitting Project, built by
 * {@link KnittingProjectItem#createProjectFromIngredients} so it keeps the wool's color.
 */
public class KnittingProjectRecipe extends class_1852 {
    public static class_1865<KnittingProjectRecipe> SERIALIZER;

    public static void register() {
        // Every recipe of this type is built from its category alone, with no ingredients in its
        // data.
        SERIALIZER = class_2378.method_10230(class_7923.field_41189,
                class_2960.method_60655("btwknitting", "knitting_project"), new class_1866<>(KnittingProjectRecipe::new));
    }

    public KnittingProjectRecipe(class_7710 category) {
        super(category);
    }

    /** The needles and the two wool of the grid, or null when the grid holds anything else. */
    private static List<class_1799> parts(class_9694 input) {
        class_1799 needles = null;
        List<class_1799> wool = new ArrayList<>();
        for (class_1799 stack : input.method_59989()) {
            if (stack.method_7960()) continue;
            // Only the first needles stack counts as needles; a later one goes to the wool check.
            // For example, needles with two wool gives the parts, needles with one wool gives
            // null, and any other item stops the scan with null.
            if (needles == null && stack.method_31574(ModItems.KNITTING_NEEDLES)) needles = stack;
            else if (stack.method_31573(class_3489.field_15544)) wool.add(stack);
            else return null;
        }
        return needles != null && wool.size() == 2 ? List.of(needles, wool.get(0), wool.get(1)) : null;
    }

    @Override
    public boolean method_8115(class_9694 input, class_1937 world) {
        return parts(input) != null;
    }

    @Override
    public class_1799 method_8116(class_9694 input, class_7225.class_7874 registries) {
        // Relies on method_8115 having accepted the same grid. The two wool keep the order in
        // which the grid was scanned.
        List<class_1799> parts = parts(input);
        return KnittingProjectItem.createProjectFromIngredients(parts.get(0), parts.get(1), parts.get(2));
    }

    @Override
    public boolean method_8113(int width, int height) {
        // Three ingredients need at least three slots, so a 2x2 grid fits but a 1x2 grid does not.
        return width * height >= 3;
    }

    @Override
    public class_1865<?> method_8119() {
        return SERIALIZER;
    }
}
