package net.minecraft;

/** Stand-in for Minecraft's ChickenEntityRenderer (class_882): named by the mod's mixins only. */
public class class_882 {
}
