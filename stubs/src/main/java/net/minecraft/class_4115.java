package net.minecraft;

/** Stand-in for Minecraft's LookTarget (class_4115): a place a mob can look at or walk to. */
public interface class_4115 {
    /** getBlockPos */
    class_2338 method_18989();
}
