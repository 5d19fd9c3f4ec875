package net.minecraft;

/** Stand-in for Minecraft's NbtLong (class_2503): a long NBT value. */
public final class class_2503 implements class_2520 {
    private final long value;

    private class_2503(long value) {
        this.value = value;
    }

    /** of(value) */
    public static class_2503 method_23251(long value) {
        return new class_2503(value);
    }

    /** longValue */
    public long method_10699() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2503 other && other.value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return value + "L";
    }
}
