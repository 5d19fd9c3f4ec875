package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Stand-in for Minecraft's CraftingScreenHandler (class_1714): a crafting table's menu, with the result slot (0), the
 * 3 by 3 grid (1-9) and the player's inventory; on the server the result is what the first crafting recipe of any
 * type (vanilla crafting, btwr_sl's extended shapeless) that matches the grid makes.
 */
public class class_1714 extends class_1703 {
    private final class_3914 context;
    private final class_1277 grid = new class_1277(9) {
        @Override
        public void method_5431() {
            class_1714.this.method_7609(this);
        }
    };
    private final class_1277 result = new class_1277(1);

    public class_1714(int syncId, class_1661 playerInventory) {
        this(syncId, playerInventory, class_3914.field_17304);
    }

    public class_1714(int syncId, class_1661 playerInventory, class_3914 context) {
        super(class_3917.field_17333, syncId);
        this.context = context;
        method_7621(new class_1734(grid, result, 0, 124, 35));
        for (int i = 0; i < 9; i++) {
            method_7621(new class_1735(grid, i, 30 + i % 3 * 18, 17 + i / 3 * 18));
        }
        for (int i = 0; i < 36; i++) {
            method_7621(new class_1735(playerInventory, (i + 9) % 36, 8 + i % 9 * 18, i < 27 ? 84 + i / 9 * 18 : 142));
        }
    }

    /** The grid's stacks as a recipe input. */
    static class_9694 input(class_1263 grid) {
        List<class_1799> stacks = new ArrayList<>();
        for (int i = 0; i < 9; i++) stacks.add(grid.method_5438(i));
        return class_9694.method_59986(3, 3, stacks);
    }

    /** The first crafting recipe of the world's recipe manager that matches the input. */
    static Optional<class_3955> recipe(class_1937 world, class_9694 input) {
        // Every recipe is scanned, and the first crafting recipe that matches is used. Minecraft
        // also holds back a recipe the player has not unlocked when limited crafting is on; no
        // such check happens here.
        for (class_8786<?> entry : world.method_8433().method_8126()) {
            if (entry.comp_1933() instanceof class_3955 recipe && recipe.method_8115(input, world)) return Optional.of(recipe);
        }
        return Optional.empty();
    }

    /** onContentChanged: a changed grid is matched again */
    @Override
    public void method_7609(class_1263 inventory) {
        if (inventory == grid) {
            context.method_17393((world, pos) -> result.method_5447(0, recipe(world, input(grid))
                    .map(recipe -> recipe.method_8116(input(grid), world.method_30349())).orElse(class_1799.field_8037)));
        }
        super.method_7609(inventory);
    }

    /** quickMove: the result goes to the player's inventory, one craft per click */
    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1735 slot = method_7611(index);
        // Here a shift-click only moves the result slot. Minecraft also shift-moves grid and
        // inventory stacks between their areas.
        if (index != 0 || !slot.method_7681()) return class_1799.field_8037;
        class_1799 moved = slot.method_7677().method_7972();
        if (!method_7616(slot.method_7677(), 10, field_7761.size(), true)) return class_1799.field_8037;
        slot.method_7667(player, moved);
        return moved;
    }
}
