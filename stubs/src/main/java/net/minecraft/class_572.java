package net.minecraft;

/** Stand-in for Minecraft's BipedEntityModel (class_572): named by the mod's mixins only. */
public class class_572 {
}
