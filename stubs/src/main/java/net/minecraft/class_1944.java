package net.minecraft;

/** Stand-in for Minecraft's LightType (class_1944): sky light and block light. */
public enum class_1944 {
    /** SKY */
    field_9284,
    /** BLOCK */
    field_9282
}
