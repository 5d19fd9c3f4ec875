package net.minecraft;

/** Stand-in for Minecraft's an entity renderer (class_931): named by the mod's mixins only. */
public class class_931 {
}
