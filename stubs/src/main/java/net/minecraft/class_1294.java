/*
 * Each effect is built here without being registered, unlike Minecraft, which registers each
 * vanilla effect under its id.
 */
package net.minecraft;

/** Stand-in for Minecraft's StatusEffects (class_1294): the vanilla status effects as registry entries. */
public final class class_1294 {
    /** FIRE_RESISTANCE */
    public static final class_6880<class_1291> field_5918 = class_6880.method_40223(new class_1291(true));

    /** REGENERATION */
    public static final class_6880<class_1291> field_5924 = class_6880.method_40223(new class_1291(true));

    /** ABSORPTION */
    public static final class_6880<class_1291> field_5898 = class_6880.method_40223(new class_1291(true));

    private class_1294() {
    }

    /** WEAKNESS */
    public static final class_6880<class_1291> field_5911 = class_6880.method_40223(new class_1291(false));

    /** HUNGER */
    public static final class_6880<class_1291> field_5903 = class_6880.method_40223(new class_1291(false));
    /** RESISTANCE */
    public static final class_6880<class_1291> field_5907 = class_6880.method_40223(new class_1291(true));
    /** NIGHT_VISION */
    public static final class_6880<class_1291> field_5925 = class_6880.method_40223(new class_1291(true));
}
