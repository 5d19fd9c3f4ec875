package net.minecraft;

/** Stand-in for Minecraft's an entity renderer (class_939): named by the mod's mixins only. */
public class class_939 {
}
