package net.minecraft;

/** Stand-in for Minecraft's NbtFloat (class_2494): a float NBT value. */
public final class class_2494 implements class_2520 {
    private final float value;

    public class_2494(float value) {
        this.value = value;
    }

    /** floatValue */
    public float method_10700() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2494 other && Float.compare(other.value, value) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(value);
    }

    @Override
    public String toString() {
        return value + "f";
    }
}
