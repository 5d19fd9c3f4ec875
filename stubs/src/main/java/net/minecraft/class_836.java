package net.minecraft;

/** Stand-in for Minecraft's SkullBlockEntityRenderer (class_836): named by the mod's mixins only. */
public class class_836 {
}
