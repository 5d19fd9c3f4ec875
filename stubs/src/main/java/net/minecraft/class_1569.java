package net.minecraft;

/** Stand-in for Minecraft's Monster (class_1569): marks hostile mobs. */
public interface class_1569 {
}
