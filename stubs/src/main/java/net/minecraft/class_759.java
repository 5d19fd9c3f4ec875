package net.minecraft;

/** Stand-in for Minecraft's HeldItemRenderer (class_759): named by the mod's mixins only. */
public class class_759 {
}
