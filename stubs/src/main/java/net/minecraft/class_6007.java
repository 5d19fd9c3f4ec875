package net.minecraft;

/** Stand-in for Minecraft's Weight (class_6007): a non-negative weight for a random pick. */
public final class class_6007 {
    private final int value;

    private class_6007(int value) {
        if (value < 0) {
            throw new IllegalArgumentException("Weight should be >= 0");
        }
        this.value = value;
    }

    /** of(weight) */
    public static class_6007 method_34977(int weight) {
        return new class_6007(weight);
    }

    /** getValue */
    public int method_34976() {
        return value;
    }

    @Override
    public String toString() {
        return Integer.toString(value);
    }
}
