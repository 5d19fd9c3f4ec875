package net.minecraft;

/** Stand-in for Minecraft's an entity renderer (class_929): named by the mod's mixins only. */
public class class_929 {
}
