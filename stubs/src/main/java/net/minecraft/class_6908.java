/*
 * Holds only two of the game's many biome tag keys.
 */
package net.minecraft;

/** Stand-in for Minecraft's BiomeTags (class_6908): biome tag keys used here. */
public final class class_6908 {
    /** INCREASED_FIRE_BURNOUT */
    public static final class_6862<class_1959> field_41752 =
            class_6862.method_40092(class_7924.field_41236, class_2960.method_60656("increased_fire_burnout"));

    private class_6908() {
    }

    /** IS_JUNGLE */
    public static final class_6862<class_1959> field_36516 =
            class_6862.method_40092(class_7924.field_41236, class_2960.method_60656("is_jungle"));
}
