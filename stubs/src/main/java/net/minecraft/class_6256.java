package net.minecraft;

/** Stand-in for Minecraft's GoatEntityRenderer (class_6256): named by the mod's mixins only. */
public class class_6256 {
}
