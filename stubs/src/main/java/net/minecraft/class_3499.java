package net.minecraft;

/** Stand-in for Minecraft's StructureTemplate (class_3499): a saved block layout. */
public class class_3499 {
}
