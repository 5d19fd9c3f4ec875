package net.minecraft;

/** Stand-in for Minecraft's Enchantments (class_1893): keys of the vanilla enchantments used here. */
public final class class_1893 {
    /** SILK_TOUCH */
    public static final class_5321<class_1887> field_9099 =
            class_5321.method_29179(class_7924.field_41265, class_2960.method_60656("silk_touch"));

    /** EFFICIENCY */
    public static final class_5321<class_1887> field_9131 =
            class_5321.method_29179(class_7924.field_41265, class_2960.method_60656("efficiency"));

    private class_1893() {
    }
}
