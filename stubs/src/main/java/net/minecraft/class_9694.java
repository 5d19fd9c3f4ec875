package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft's CraftingRecipeInput (class_9694): a crafting grid's stacks, row by row. */
public class class_9694 implements class_9695 {
    private final int width;
    private final int height;
    private final List<class_1799> stacks;

    private class_9694(int width, int height, List<class_1799> stacks) {
        this.width = width;
        this.height = height;
        this.stacks = stacks;
    }

    /** create(width, height, stacks) */
    public static class_9694 method_59986(int width, int height, List<class_1799> stacks) {
        if (stacks.size() != width * height) {
            throw new IllegalArgumentException("Expected " + width * height + " stacks, got " + stacks.size());
        }
        // Minecraft's create trims empty outer rows and columns, so one stack gives a 1 by 1
        // input; this keeps the grid.
        return new class_9694(width, height, List.copyOf(stacks));
    }

    @Override
    public class_1799 method_59984(int slot) {
        return stacks.get(slot);
    }

    /** getStackInSlot(x, y) */
    public class_1799 method_59985(int x, int y) {
        return stacks.get(x + y * width);
    }

    @Override
    public int method_59983() {
        return stacks.size();
    }

    /** getWidth */
    public int method_59991() {
        return width;
    }

    /** getHeight */
    public int method_59992() {
        return height;
    }

    /** getStacks */
    public List<class_1799> method_59989() {
        return stacks;
    }
}
