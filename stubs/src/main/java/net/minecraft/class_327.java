package net.minecraft;

/** Stand-in for Minecraft's TextRenderer (class_327): a font; draws nothing. */
public class class_327 {
}
