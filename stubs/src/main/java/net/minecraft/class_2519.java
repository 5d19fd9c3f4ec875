package net.minecraft;

/** Stand-in for Minecraft's NbtString (class_2519): a string NBT value. */
public final class class_2519 implements class_2520 {
    private final String value;

    public class_2519(String value) {
        this.value = value;
    }

    /** asString */
    public String method_10714() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2519 other && other.value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        // Quotes inside the value are not escaped here, unlike the game's form.
        return '"' + value + '"';
    }
}
