package net.minecraft;

/** Stand-in for Minecraft's ChunkRegion (class_3233): the generation-time world region (only a mixin target here). */
public abstract class class_3233 implements class_5281 {
}
