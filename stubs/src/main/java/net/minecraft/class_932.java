package net.minecraft;

/** Stand-in for Minecraft's PigEntityRenderer (class_932): named by the mod's mixins only. */
public class class_932 {
}
