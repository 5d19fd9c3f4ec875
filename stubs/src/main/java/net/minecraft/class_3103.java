package net.minecraft;

/** Stand-in for Minecraft's DungeonFeature (class_3103): only a mixin target here. */
public class class_3103 {
}
