package net.minecraft;

/** Stand-in for Minecraft's Ingredient (class_1856): the item stacks that can fill one recipe slot. */
public final class class_1856 {
    private final class_1799[] stacks;

    private class_1856(class_1799[] stacks) {
        this.stacks = stacks;
    }

    /** ofStacks */
    public static class_1856 method_8091(class_1799... stacks) {
        return new class_1856(stacks.clone());
    }

    /** getMatchingStacks */
    public class_1799[] method_8105() {
        return stacks;
    }

    /** ofItems(items...) */
    public static class_1856 method_8091(class_1935... items) {
        class_1799[] stacks = new class_1799[items.length];
        for (int i = 0; i < items.length; i++) {
            stacks[i] = new class_1799(items[i]);
        }
        return new class_1856(stacks);
    }
}
