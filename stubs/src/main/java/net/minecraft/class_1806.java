package net.minecraft;

/** Stand-in for Minecraft's FilledMapItem (class_1806): a map of an area; its state is kept by {@link class_22}. */
public class class_1806 extends class_1792 {
    public class_1806(class_1792.class_1793 settings) {
        super(settings);
    }

    /** createMap(world, x, z, scale, showIcons, unlimitedTracking): a filled map centred on the grid cell holding x, z */
    public static class_1799 method_8005(class_3218 world, int x, int z, byte scale, boolean showIcons,
            boolean unlimitedTracking) {
        int size = 128 << scale;
        int centerX = Math.floorDiv(x + 64, size) * size + size / 2 - 64;
        int centerZ = Math.floorDiv(z + 64, size) * size + size / 2 - 64;
        class_1799 stack = new class_1799(class_1802.field_8204);
        // The map state is bound to the stack here, whereas Minecraft allocates a new map id and
        // keeps the state in the world.
        class_22.bind(stack, new class_22(centerX, centerZ, scale, showIcons, unlimitedTracking, world.method_27983()));
        return stack;
    }

    /** fillExplorationMap(world, stack): colours the map's terrain; nothing is drawn here */
    public static void method_8002(class_3218 world, class_1799 stack) {
    }
}
