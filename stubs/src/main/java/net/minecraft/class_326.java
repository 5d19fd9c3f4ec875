package net.minecraft;

/** Stand-in for Minecraft's ItemColorProvider (class_326): the tint of an item stack. */
@FunctionalInterface
public interface class_326 {
    /** getColor(stack, tintIndex) */
    int getColor(class_1799 stack, int tintIndex);
}
