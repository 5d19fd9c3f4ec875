/*
 * Holds only two of the game's many structure tag keys.
 */
package net.minecraft;

/** Stand-in for Minecraft's StructureTags (class_7045): structure tag keys used here. */
public final class class_7045 {
    /** VILLAGE */
    public static final class_6862<class_3195> field_37045 =
            class_6862.method_40092(class_7924.field_41246, class_2960.method_60656("village"));

    private class_7045() {
    }

    /** EYE_OF_ENDER_LOCATED */
    public static final class_6862<class_3195> field_37040 =
            class_6862.method_40092(class_7924.field_41246, class_2960.method_60656("eye_of_ender_located"));
}
