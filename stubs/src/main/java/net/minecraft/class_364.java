package net.minecraft;

/** Stand-in for Minecraft's Element (class_364): something on a screen that takes input. */
public interface class_364 {
}
