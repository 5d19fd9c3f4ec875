package net.minecraft;

/** Stand-in for Minecraft's Enchantments (class_1893): keys of the vanilla enchantments used here. */
public final class class_1893 {
    /** SILK_TOUCH */
    public static final class_5321<class_1887> field_9099 =
            class_5321.method_29179(class_7924.field_41265, class_2960.method_60656("silk_touch"));

    /** EFFICIENCY */
    public static final class_5321<class_1887> field_9131 =
            class_5321.method_29179(class_7924.field_41265, class_2960.method_60656("efficiency"));

    private class_1893() {
    }

    /** bootstrap(registry): the vanilla enchantments named here, for mining tools (items with a tool component) */
    public static void method_40075(class_2378<class_1887> registry) {
        // Only these two are registered, for any tool-component stack; the game registers every
        // enchantment.
        java.util.function.Predicate<class_1799> miningTools = stack -> stack.method_57824(class_9334.field_50077) != null;
        class_2378.method_39197(registry, field_9131, new class_1887(5, miningTools));
        class_2378.method_39197(registry, field_9099, new class_1887(1, miningTools));
    }
}
