package net.minecraft;

/** Stand-in for Minecraft's StructureAccessor (class_5138): passed through to structure code, holds nothing. */
public class class_5138 {
}
