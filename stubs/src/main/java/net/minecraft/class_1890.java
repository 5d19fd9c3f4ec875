package net.minecraft;

/** Stand-in for Minecraft's EnchantmentHelper (class_1890): reads enchantment levels off item stacks. */
public final class class_1890 {
    private class_1890() {
    }

    /** getLevel(enchantment, stack): the level in the stack's enchantments component, 0 when absent */
    public static int method_8225(class_6880<class_1887> enchantment, class_1799 stack) {
        return stack.method_57825(class_9334.field_49633, class_9304.field_49385).method_57536(enchantment);
    }
}
