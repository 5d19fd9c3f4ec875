package net.minecraft;

/** Stand-in for Minecraft's NbtByte (class_2481): a byte NBT value (booleans are stored as 0 or 1). */
public final class class_2481 implements class_2520 {
    private final byte value;

    public class_2481(byte value) {
        this.value = value;
    }

    /** of(boolean) */
    public static class_2481 method_23234(boolean value) {
        // Each call makes a new object here, where the game hands back two shared cached
        // instances, so compare with equals.
        return new class_2481((byte) (value ? 1 : 0));
    }

    /** byteValue */
    public byte method_10698() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2481 other && other.value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return value + "b";
    }
}
