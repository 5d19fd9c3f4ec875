package net.minecraft;

/** Stand-in for Minecraft's RaycastContext (class_3959): only its fluid-handling choice is used here. */
public final class class_3959 {
    /**
     * Unlike Minecraft's RaycastContext, this stub cannot be constructed.
     */
    private class_3959() {
    }

    /** Stand-in for RaycastContext.FluidHandling (class_242): which fluids a raycast stops at. */
    public enum class_242 {
        /** NONE */
        field_1348,
        /** SOURCE_ONLY */
        field_1345,
        /** ANY */
        field_1347
    }
}
