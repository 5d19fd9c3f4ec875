package net.minecraft;

/** Stand-in for Minecraft's BlockRotation (class_2470): quarter turns about the vertical axis. */
public enum class_2470 {
    /** NONE */
    field_11467,
    /** CLOCKWISE_90 */
    field_11463,
    /** CLOCKWISE_180 */
    field_11464,
    /** COUNTERCLOCKWISE_90 */
    field_11465
}
