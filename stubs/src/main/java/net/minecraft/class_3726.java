package net.minecraft;

/** Stand-in for Minecraft's ShapeContext (class_3726): who asks for a shape; only the absent context is modelled. */
public interface class_3726 {
    /** absent() */
    static class_3726 method_16194() {
        return new class_3726() {
        };
    }
}
