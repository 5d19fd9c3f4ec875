package net.minecraft;

/** Stand-in for Minecraft's DesertPyramidStructure (class_3006): only a mixin target here. */
public class class_3006 {
}
