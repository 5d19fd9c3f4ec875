package net.minecraft;

/** Stand-in for Minecraft's MovementType (class_1313): what moves an entity. */
public enum class_1313 {
    /** SELF */
    field_6308
}
