package net.minecraft;

/**
 * Stand-in for Minecraft's CraftingResultSlot (class_1734): the crafting grid's result. Taking it tells the stack
 * it was crafted by the player, uses one of each grid stack and leaves in the grid what the recipe leaves behind
 * (or gives it to the player where the slot is still taken).
 */
public class class_1734 extends class_1735 {
    private final class_1263 grid;

    public class_1734(class_1263 grid, class_1263 result, int index, int x, int y) {
        super(result, index, x, y);
        this.grid = grid;
    }

    @Override
    public boolean method_7680(class_1799 stack) {
        return false;
    }

    @Override
    public void method_7667(class_1657 player, class_1799 stack) {
        class_1937 world = player.method_37908();
        stack.method_7982(world, player, stack.method_7947());
        class_9694 input = class_1714.input(grid);
        class_2371<class_1799> left = class_1714.recipe(world, input).map(recipe -> recipe.method_8111(input))
                .orElseGet(() -> class_2371.method_10213(9, class_1799.field_8037));
        for (int i = 0; i < 9; i++) {
            if (!grid.method_5438(i).method_7960()) grid.method_5434(i, 1);
            class_1799 rest = left.get(i);
            if (rest.method_7960()) continue;
            if (grid.method_5438(i).method_7960()) {
                grid.method_5447(i, rest);
                grid.method_5431();
            } else if (!player.method_31548().method_7394(rest)) {
                player.method_7328(rest, false);
            }
        }
        super.method_7667(player, stack);
    }
}
