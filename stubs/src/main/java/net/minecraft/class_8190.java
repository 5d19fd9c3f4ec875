package net.minecraft;

/** Stand-in for Minecraft's SnifferEntityRenderer (class_8190): named by the mod's mixins only. */
public class class_8190 {
}
