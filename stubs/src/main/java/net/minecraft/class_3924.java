package net.minecraft;

/**
 * Stand-in for Minecraft's CampfireBlockEntity (class_3924): up to four items cooking; while lit each cooks for its
 * cook time, then its campfire recipe's result drops out.
 */
public class class_3924 extends class_2586 {
    public class_3924(class_2338 pos, class_2680 state) {
        super(class_2591.field_17380, pos, state);
    }

    /** the four items cooking on the fire, saved with the block entity */
    private final class_2371<class_1799> itemsBeingCooked = class_2371.method_10213(4, class_1799.field_8037);
    /**
     * Progress is not saved, so it restarts after a reload; Minecraft saves CookingTimes and
     * CookingTotalTimes.
     */
    private final int[] cookingTimes = new int[4];

    /** getItemsBeingCooked */
    public class_2371<class_1799> method_11224() {
        return itemsBeingCooked;
    }

    /** The campfire recipe that cooks {@code stack}, or null. */
    private static class_3920 recipe(class_1937 world, class_1799 stack) {
        return world.method_8433().method_8132(class_3956.field_17549, new class_9696(stack), world).map(class_8786::comp_1933).orElse(null);
    }

    /** Ticks an item cooks here: its recipe's cooking time. */
    protected int cookTime(class_3920 recipe) {
        return recipe.method_8167();
    }

    /** addItem: one of the stack goes into a free slot when a campfire recipe cooks it; whether it did */
    public boolean addItem(class_1799 stack) {
        if (method_10997() == null || recipe(method_10997(), stack) == null) return false;
        for (int i = 0; i < itemsBeingCooked.size(); i++) {
            if (itemsBeingCooked.get(i).method_7960()) {
                cookingTimes[i] = 0;
                itemsBeingCooked.set(i, stack.method_7971(1));
                method_5431();
                return true;
            }
        }
        return false;
    }

    /** litServerTick: each item cooks one tick more; a cooked one is replaced by its recipe's result, dropped there */
    public static void litServerTick(class_1937 world, class_2338 pos, class_2680 state, class_3924 campfire) {
        for (int i = 0; i < campfire.itemsBeingCooked.size(); i++) {
            class_1799 stack = campfire.itemsBeingCooked.get(i);
            // The recipe is looked up again every tick; Minecraft fixes each slot's total time
            // when the item is added.
            class_3920 recipe = stack.method_7960() ? null : recipe(world, stack);
            if (recipe != null && ++campfire.cookingTimes[i] >= campfire.cookTime(recipe)) {
                campfire.itemsBeingCooked.set(i, class_1799.field_8037);
                class_1264.method_5449(world, pos.method_10263(), pos.method_10264(), pos.method_10260(),
                        recipe.method_8116(new class_9696(stack), world.method_30349()));
                // No game event or block update is sent after a drop, unlike Minecraft.
                campfire.method_5431();
            }
        }
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
        class_1262.method_5426(nbt, itemsBeingCooked, registries);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
        class_1262.method_5429(nbt, itemsBeingCooked, registries);
    }
}
