package net.minecraft;

/** Stand-in for Minecraft's NbtDouble (class_2489): a double NBT value. */
public final class class_2489 implements class_2520 {
    private final double value;

    private class_2489(double value) {
        this.value = value;
    }

    /** of(value) */
    public static class_2489 method_23241(double value) {
        return new class_2489(value);
    }

    /** doubleValue */
    public double method_10697() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2489 other && Double.compare(other.value, value) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(value);
    }

    @Override
    public String toString() {
        return value + "d";
    }
}
