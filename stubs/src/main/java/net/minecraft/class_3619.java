package net.minecraft;

/** Stand-in for Minecraft's PistonBehavior (class_3619): what a piston does to a block. */
public enum class_3619 {
    /** NORMAL */
    field_15974,
    /** DESTROY */
    field_15971
}
