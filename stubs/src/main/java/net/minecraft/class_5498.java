package net.minecraft;

/** Stand-in for Minecraft's Perspective (class_5498): where the camera looks from. */
public enum class_5498 {
    /** FIRST_PERSON */
    field_26664,
    /** THIRD_PERSON_BACK */
    field_26665,
    /** THIRD_PERSON_FRONT */
    field_26666;

    /** isFirstPerson */
    public boolean method_31034() {
        return this == field_26664;
    }
}
