package net.minecraft;

/** Stand-in for Minecraft's Difficulty (class_1267): peaceful to hard, with numeric ids. */
public enum class_1267 {
    /** PEACEFUL */
    field_5801,
    /** EASY */
    field_5805,
    /** NORMAL */
    field_5802,
    /** HARD */
    field_5807
}
