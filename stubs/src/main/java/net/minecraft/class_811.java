package net.minecraft;

/** Stand-in for Minecraft's ModelTransformationMode (class_811): how an item model is posed. */
public enum class_811 {
    /** GUI */
    field_4317,
    /** GROUND */
    field_4318,
    /** FIXED */
    field_4319,
    /** NONE */
    field_4315
}
