package net.minecraft;

/** Stand-in for Minecraft's DiffuseLighting (class_308): GUI lighting switches; no lighting here. */
public final class class_308 {
    private class_308() {
    }

    /** enableGuiDepthLighting */
    public static void method_24211() {
    }
}
