package net.minecraft;

/** Stand-in for Minecraft's Vec3i (class_2382): three int coordinates. */
public class class_2382 implements Comparable<class_2382> {
    /** ZERO */
    public static final class_2382 field_11176 = new class_2382(0, 0, 0);
    private int x;
    private int y;
    private int z;

    public class_2382(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** toShortString: "x, y, z" */
    public String method_23854() {
        return method_10263() + ", " + method_10264() + ", " + method_10260();
    }

    /** getX */
    public int method_10263() {
        return x;
    }

    /** getY */
    public int method_10264() {
        return y;
    }

    /** getZ */
    public int method_10260() {
        return z;
    }

    /** setX */
    protected class_2382 method_20787(int x) {
        this.x = x;
        return this;
    }

    /** setY */
    protected class_2382 method_10099(int y) {
        this.y = y;
        return this;
    }

    /** setZ */
    protected class_2382 method_20788(int z) {
        this.z = z;
        return this;
    }

    /** add(x, y, z) */
    public class_2382 method_34592(int dx, int dy, int dz) {
        // Always builds a new vector, unlike Minecraft's Vec3i, which returns this same instance
        // when all three deltas are zero; the coordinates come out equal either way, so only
        // object identity differs.
        return new class_2382(x + dx, y + dy, z + dz);
    }

    /** offset(direction, n) */
    public class_2382 method_23226(class_2350 direction, int n) {
        // Always builds a new vector, unlike Minecraft's Vec3i, which returns this same instance
        // when n is zero.
        return new class_2382(x + direction.method_10148() * n, y + direction.method_10164() * n, z + direction.method_10165() * n);
    }

    /** getSquaredDistance(vec) */
    public double method_10262(class_2382 other) {
        return method_40081(other.x, other.y, other.z);
    }

    /** getSquaredDistance(x, y, z) */
    public double method_40081(double ox, double oy, double oz) {
        double dx = x - ox;
        double dy = y - oy;
        double dz = z - oz;
        return dx * dx + dy * dy + dz * dz;
    }

    /** getSquaredDistanceFromCenter(x, y, z) */
    public double method_19770(double ox, double oy, double oz) {
        return method_40081(ox - 0.5, oy - 0.5, oz - 0.5);
    }

    /** isWithinDistance(vec, distance) */
    public boolean method_19771(class_2382 other, double distance) {
        return method_10262(other) < distance * distance;
    }

    /** getManhattanDistance */
    public int method_19455(class_2382 other) {
        return Math.abs(other.x - x) + Math.abs(other.y - y) + Math.abs(other.z - z);
    }

    /** getComponentAlongAxis */
    public int method_30558(class_2350.class_2351 axis) {
        return axis.method_10173(x, y, z);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2382 v && v.x == x && v.y == y && v.z == z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    @Override
    public int compareTo(class_2382 o) {
        if (y != o.y) {
            return Integer.compare(y, o.y);
        }
        if (z != o.z) {
            return Integer.compare(z, o.z);
        }
        return Integer.compare(x, o.x);
    }

    @Override
    public String toString() {
        // Gives "[x, y, z]", unlike Minecraft's Vec3i, whose toString is built with a toString
        // helper and lists the fields by name as x=, y= and z=.
        return "[" + x + ", " + y + ", " + z + "]";
    }
}
