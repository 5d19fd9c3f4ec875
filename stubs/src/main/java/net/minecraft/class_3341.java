package net.minecraft;

/** Stand-in for Minecraft's BlockBox (class_3341): an inclusive box of block positions. */
public class class_3341 {
    private final int minX;
    private final int minY;
    private final int minZ;
    private final int maxX;
    private final int maxY;
    private final int maxZ;

    public class_3341(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        // Inverted bounds are sorted here without a word; the game sorts them too, but first
        // reports the inverted box as an error.
        this.minX = Math.min(minX, maxX);
        this.minY = Math.min(minY, maxY);
        this.minZ = Math.min(minZ, maxZ);
        this.maxX = Math.max(minX, maxX);
        this.maxY = Math.max(minY, maxY);
        this.maxZ = Math.max(minZ, maxZ);
    }

    /** contains */
    public boolean method_14662(class_2382 v) {
        return v.method_10263() >= minX && v.method_10263() <= maxX
                && v.method_10264() >= minY && v.method_10264() <= maxY
                && v.method_10260() >= minZ && v.method_10260() <= maxZ;
    }

    /** intersects(other) */
    public boolean method_14657(class_3341 other) {
        return maxX >= other.minX && minX <= other.maxX && maxZ >= other.minZ && minZ <= other.maxZ
                && maxY >= other.minY && minY <= other.maxY;
    }

    /** getCenter */
    public class_2338 method_22874() {
        return new class_2338(minX + (maxX - minX + 1) / 2, minY + (maxY - minY + 1) / 2,
                minZ + (maxZ - minZ + 1) / 2);
    }

    /** getMinX */
    public int method_35415() {
        return minX;
    }

    /** getMinY */
    public int method_35416() {
        return minY;
    }

    /** getMinZ */
    public int method_35417() {
        return minZ;
    }

    /** getMaxX */
    public int method_35418() {
        return maxX;
    }

    /** getMaxY */
    public int method_35419() {
        return maxY;
    }

    /** getMaxZ */
    public int method_35420() {
        return maxZ;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_3341 b && b.minX == minX && b.minY == minY && b.minZ == minZ
                && b.maxX == maxX && b.maxY == maxY && b.maxZ == maxZ;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(minX, minY, minZ, maxX, maxY, maxZ);
    }

    @Override
    public String toString() {
        return "BlockBox[" + minX + ", " + minY + ", " + minZ + " -> " + maxX + ", " + maxY + ", " + maxZ + "]";
    }

    /** expand(offset): grows the box by the offset on every side */
    public class_3341 method_35410(int offset) {
        return new class_3341(minX - offset, minY - offset, minZ - offset, maxX + offset, maxY + offset, maxZ + offset);
    }
}
