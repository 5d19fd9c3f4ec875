package net.minecraft;

/** Stand-in for Minecraft's StructurePoolElement (class_3784): one element of a jigsaw pool. */
public abstract class class_3784 {
}
