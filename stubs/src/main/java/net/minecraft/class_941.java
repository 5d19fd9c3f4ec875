package net.minecraft;

/** Stand-in for Minecraft's SheepEntityRenderer (class_941): named by the mod's mixins only. */
public class class_941 {
}
