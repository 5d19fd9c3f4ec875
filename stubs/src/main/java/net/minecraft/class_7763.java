package net.minecraft;

/** Stand-in for Minecraft's CamelEntityRenderer (class_7763): named by the mod's mixins only. */
public class class_7763 {
}
