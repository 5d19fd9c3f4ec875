package net.minecraft;

/** Stand-in for Minecraft's Biome (class_1959): a value of the biome registry (no climate is modelled). */
public final class class_1959 {
}
