package net.minecraft;

/** Stand-in for Minecraft's HorseEntityRenderer (class_910): named by the mod's mixins only. */
public class class_910 {
}
