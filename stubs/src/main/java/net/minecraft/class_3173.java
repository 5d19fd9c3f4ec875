package net.minecraft;

/** Stand-in for Minecraft's SimpleBlockFeature (class_3173): only a mixin target here. */
public class class_3173 {
}
