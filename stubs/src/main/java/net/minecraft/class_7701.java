package net.minecraft;

/** Stand-in for Minecraft's FeatureFlags (class_7701): the feature sets a menu type or item belongs to. */
public final class class_7701 {
    /** VANILLA_FEATURES */
    public static final class_7699 field_40182 = new class_7699("vanilla");

    private class_7701() {
    }
}
