package org.btwr.self_sustainable.block.entity;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2609;
import net.minecraft.class_2680;
import net.minecraft.class_7923;
import net.minecraft.class_9695;
import org.btwr.self_sustainable.recipe.cooking.OvenCookingRecipe;

/**
 * Stand-in for Self Sustainable's brick oven block entity: one item baking while fuel burns; after the cook time the
 * {@code self_sustainable:oven_cooking} recipe that matches it turns it into the recipe's result.
 */
public class OvenBE extends class_2586 implements class_9695 {
    public static final class_2591<OvenBE> TYPE = new class_2591<>(OvenBE::new);
    /** Ticks one item bakes, as a furnace's. */
    public static final int COOK_TIME = 200;

    private class_1799 item = class_1799.field_8037;
    private int burnTime;
    private int cookTime;

    public OvenBE(class_2338 pos, class_2680 state) {
        super(TYPE, pos, state);
    }

    /** Burns a furnace fuel (a vanilla furnace's time: 1600 for coal, 300 for wood, 100 for sticks and saplings) or puts in one item an oven recipe takes. */
    public boolean insert(class_1799 stack, class_1657 player) {
        int fuel = burnTicks(stack);
        if (fuel > 0) {
            burnTime += fuel;
        } else if (item.method_7960() && recipe(stack) != null) {
            item = stack.method_46651(1);
            cookTime = 0;
        } else {
            return false;
        }
        stack.method_57008(1, player);
        method_5431();
        return true;
    }

    private static int burnTicks(class_1799 stack) {
        if (!class_2609.method_11195(stack)) return 0;
        String path = class_7923.field_41178.method_10221(stack.method_7909()).method_12832();
        return switch (path) {
            case "coal", "charcoal" -> 1600;
            case "coal_block" -> 16000;
            case "blaze_rod" -> 2400;
            case "lava_bucket" -> 20000;
            case "stick" -> 100;
            default -> path.endsWith("_sapling") ? 100 : 300;
        };
    }

    /** Takes out what the oven holds. */
    public class_1799 take() {
        class_1799 out = item;
        item = class_1799.field_8037;
        cookTime = 0;
        method_5431();
        return out;
    }

    private OvenCookingRecipe recipe(class_1799 stack) {
        class_1937 world = method_10997();
        class_1799 held = item;
        item = stack;
        try {
            return world == null ? null : world.method_8433().method_8132(OvenCookingRecipe.Type.INSTANCE, this, world)
                    .map(entry -> entry.comp_1933()).orElse(null);
        } finally {
            item = held;
        }
    }

    /** The server ticker: fuel burns down; while it burns the item bakes, and is baked after {@link #COOK_TIME}. */
    public static void tick(class_1937 world, class_2338 pos, class_2680 state, OvenBE oven) {
        if (oven.burnTime <= 0) return;
        oven.burnTime--;
        OvenCookingRecipe recipe = oven.item.method_7960() ? null : oven.recipe(oven.item);
        if (recipe != null && ++oven.cookTime >= COOK_TIME) {
            oven.item = recipe.method_8116(oven, world.method_30349());
            oven.cookTime = 0;
        }
        oven.method_5431();
    }

    @Override
    public class_1799 method_59984(int slot) {
        return item;
    }

    @Override
    public int method_59983() {
        return 1;
    }
}
