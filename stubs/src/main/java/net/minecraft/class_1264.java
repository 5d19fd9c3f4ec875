package net.minecraft;

/** Stand-in for Minecraft's ItemScatterer (class_1264): spills a container's stacks into the world. */
public final class class_1264 {
    private class_1264() {
    }

    /** spawn(world, x, y, z, stack): the whole stack is moved into one item entity at x, y, z (the given stack ends up empty) */
    public static void method_5449(class_1937 world, double x, double y, double z, class_1799 stack) {
        if (stack.method_7960()) {
            return;
        }
        // Minecraft scatters the stack as several moving pieces; here one still item entity takes
        // it all.
        world.method_8649(new class_1542(world, x, y, z, stack.method_7971(stack.method_7947())));
    }

    /** spawn(world, pos, inventory): every non-empty slot is dropped at the block and emptied */
    public static void method_5451(class_1937 world, class_2338 pos, class_1263 inventory) {
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            if (!stack.method_7960()) {
                class_2248.method_9577(world, pos, stack.method_7972());
                inventory.method_5447(i, class_1799.field_8037);
            }
        }
    }
}
