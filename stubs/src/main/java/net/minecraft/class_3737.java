package net.minecraft;

/** Stand-in for Minecraft's Waterloggable (class_3737): marks a block that can hold water (its WATERLOGGED state says whether it does). */
public interface class_3737 {
}
