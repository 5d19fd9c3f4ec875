package net.minecraft;

/** Stand-in for Minecraft's EntityModelLoader (class_5599): hands out entity model parts. */
public class class_5599 {
}
