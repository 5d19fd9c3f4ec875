package net.minecraft;

/** Stand-in for Minecraft's VoxelShape (class_265): a block-space box, kept as its bounds in block units 0-1. */
public class class_265 {
    private final double minX, minY, minZ, maxX, maxY, maxZ;

    public class_265(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    /** getBoundingBox */
    public class_238 method_1107() {
        // Empty shapes still give a box here, where Minecraft's throws.
        return new class_238(minX, minY, minZ, maxX, maxY, maxZ);
    }

    /** isEmpty */
    public boolean method_1110() {
        return maxX <= minX || maxY <= minY || maxZ <= minZ;
    }
}
