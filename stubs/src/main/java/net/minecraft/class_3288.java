package net.minecraft;

/** Stand-in for Minecraft's ResourcePackProfile (class_3288): only its insertion-position enum is used. */
public class class_3288 {
    /** Stand-in for ResourcePackProfile.InsertionPosition (class_3289): where a pack goes in the list. */
    public enum class_3289 {
        /** TOP */
        field_14280,
        /** BOTTOM */
        field_14281
    }
}
