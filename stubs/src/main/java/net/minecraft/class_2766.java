package net.minecraft;

/** Stand-in for Minecraft's Instrument (class_2766): a block's note block instrument (only those named here). */
public enum class_2766 {
    /** HARP (the default) */
    field_12648,
    field_12651
}
