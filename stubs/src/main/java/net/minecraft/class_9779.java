package net.minecraft;

/** Stand-in for Minecraft's RenderTickCounter (class_9779): the partial tick between game ticks. */
public interface class_9779 {
    /** getTickDelta(ignoreFreeze) */
    float method_60637(boolean ignoreFreeze);

    /** getLastFrameDuration: ticks the last frame took; one frame per tick here. */
    default float method_60636() {
        return 1.0F;
    }
}
