package net.minecraft;

/** Stand-in for Minecraft's Drawable (class_4068): something a screen draws. */
public interface class_4068 {
}
