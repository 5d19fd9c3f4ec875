package net.minecraft;

/** Stand-in for Minecraft's ChestedHorseEntityRenderer (class_883): named by the mod's mixins only. */
public class class_883 {
}
