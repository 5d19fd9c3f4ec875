package net.minecraft;

/** Stand-in for Minecraft's ResourcePackPosition (class_9225): required, default position, fixed position. */
public record class_9225(boolean comp_2333, class_3288.class_3289 comp_2334, boolean comp_2335) {
}
