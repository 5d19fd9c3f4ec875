package net.minecraft;

/** Stand-in for Minecraft's Arm (class_1306): left or right. */
public enum class_1306 {
    /** LEFT */
    field_6182,
    /** RIGHT */
    field_6183
}
