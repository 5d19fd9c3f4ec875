package net.minecraft;

/** Stand-in for Minecraft's BakedModel (class_1087): a block model ready to draw. */
public class class_1087 {
}
