package net.minecraft;

/** Stand-in for Minecraft's ArmadilloEntityRenderer (class_9084): named by the mod's mixins only. */
public class class_9084 {
}
