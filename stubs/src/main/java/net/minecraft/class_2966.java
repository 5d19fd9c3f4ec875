package net.minecraft;

/** Stand-in for Minecraft's Bootstrap (class_2966): makes the vanilla content before the server loads its data. */
public final class class_2966 {
    private class_2966() {
    }

    /** initialize: the vanilla entity types are registered (loading their class registers them) */
    public static void method_12851() {
        java.util.Objects.requireNonNull(class_1299.field_6093);
    }
}
