package com.mojang.blaze3d.systems;

/** Stand-in for blaze3d's RenderSystem: no GL here, it only keeps the depth-test and blend switches. */
public final class RenderSystem {
    private static boolean depthTest;
    private static boolean blend;

    private RenderSystem() {}

    /**
     * Unlike blaze3d, no render-thread check is made before the switch changes.
     */
    public static void enableDepthTest() {
        depthTest = true;
    }

    public static void disableDepthTest() {
        depthTest = false;
    }

    public static void enableBlend() {
        blend = true;
    }

    public static void disableBlend() {
        blend = false;
    }

    /** Resets the texture matrix; nothing to reset here. */
    public static void resetTextureMatrix() {
    }

    /** Sets the usual alpha blend function; nothing to set here. */
    public static void defaultBlendFunc() {
    }

    /** Whether depth testing is on (stand-in view). */
    public static boolean isDepthTestEnabled() {
        return depthTest;
    }

    /** Whether blending is on (stand-in view). */
    public static boolean isBlendEnabled() {
        return blend;
    }
}
