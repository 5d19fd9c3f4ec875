package net.minecraft;

/** Stand-in for Minecraft's BlockColorProvider (class_322): the tint of a block state at a spot. */
@FunctionalInterface
public interface class_322 {
    /** getColor(state, world, pos, tintIndex) */
    int getColor(class_2680 state, class_1920 world, class_2338 pos, int tintIndex);
}
