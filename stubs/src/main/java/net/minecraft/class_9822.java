package net.minecraft;

/** Stand-in for Minecraft's StructureLiquidSettings (class_9822): whether placed blocks take up the water around them (only the type is used here). */
public enum class_9822 {
}
