package net.minecraft;

/** Stand-in for Minecraft's VoxelShapes (class_259): the empty shape, the full cube and plain cuboids. */
public final class class_259 {
    private static final class_265 EMPTY = new class_265(0, 0, 0, 0, 0, 0);
    private static final class_265 FULL_CUBE = new class_265(0, 0, 0, 1, 1, 1);

    private class_259() {
    }

    /** empty */
    public static class_265 method_1073() {
        return EMPTY;
    }

    /** fullCube */
    public static class_265 method_1077() {
        return FULL_CUBE;
    }

    /** cuboid(x1, y1, z1, x2, y2, z2) */
    public static class_265 method_1081(double x1, double y1, double z1, double x2, double y2, double z2) {
        // Inverted bounds give the empty shape here, where Minecraft's cuboid throws.
        return x1 >= x2 || y1 >= y2 || z1 >= z2 ? EMPTY : new class_265(x1, y1, z1, x2, y2, z2);
    }
}
