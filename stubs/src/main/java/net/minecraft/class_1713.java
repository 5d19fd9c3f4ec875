package net.minecraft;

/** Stand-in for Minecraft's SlotActionType (class_1713): what a click in a menu does (the two a player's clicks use here). */
public enum class_1713 {
    /** PICKUP */
    field_7790,
    /** QUICK_MOVE */
    field_7794
}
