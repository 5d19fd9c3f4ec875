package net.minecraft;

/** Stand-in for Minecraft's NbtInt (class_2497): an int NBT value. */
public final class class_2497 implements class_2520 {
    private final int value;

    public class_2497(int value) {
        this.value = value;
    }

    /** intValue */
    public int method_10701() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2497 other && other.value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return Integer.toString(value);
    }
}
