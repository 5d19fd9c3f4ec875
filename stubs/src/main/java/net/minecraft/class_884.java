package net.minecraft;

/** Stand-in for Minecraft's CowEntityRenderer (class_884): named by the mod's mixins only. */
public class class_884 {
}
