package net.minecraft;

/** Stand-in for Minecraft's MooshroomEntityRenderer (class_926): named by the mod's mixins only. */
public class class_926 {
}
