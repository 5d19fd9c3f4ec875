package net.minecraft;

import java.util.Arrays;

/** Stand-in for Minecraft's NbtIntArray (class_2495): an int-array NBT value. */
public final class class_2495 implements class_2520 {
    private final int[] value;

    public class_2495(int[] value) {
        // The array is copied in and out here; the game's class keeps and returns the caller's own
        // array.
        this.value = value.clone();
    }

    /** getIntArray */
    public int[] method_10588() {
        return value.clone();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2495 other && Arrays.equals(other.value, value);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(value);
    }

    @Override
    public String toString() {
        return Arrays.toString(value);
    }
}
