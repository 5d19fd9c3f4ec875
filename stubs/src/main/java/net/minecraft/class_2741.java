package net.minecraft;

/** Stand-in for Minecraft's Properties (class_2741): shared block state properties. */
public final class class_2741 {
    /** HORIZONTAL_FACING */
    public static final class_2753 field_12481 = class_2753.method_11844("facing", class_2350.class_2353.field_11062);
    /** BLOCK_FACE */
    public static final class_2754<class_2738> field_12555 = class_2754.method_11850("face", class_2738.class);
    /** DOUBLE_BLOCK_HALF */
    public static final class_2754<class_2756> field_12533 = class_2754.method_11850("half", class_2756.class);
    /** AXIS */
    public static final class_2754<class_2350.class_2351> field_12496 = class_2754.method_11850("axis", class_2350.class_2351.class);
    /** LIT */
    public static final class_2746 field_12548 = class_2746.method_11825("lit");
    /** WATERLOGGED */
    public static final class_2746 field_12508 = class_2746.method_11825("waterlogged");
    /** SIGNAL_FIRE */
    public static final class_2746 field_17394 = class_2746.method_11825("signal_fire");

    /** FACING (all six directions) */
    public static final class_2753 field_12525 = class_2753.method_11844("facing");
    /** EXTENDED */
    public static final class_2746 field_12552 = class_2746.method_11825("extended");
    /** SHORT */
    public static final class_2746 field_12535 = class_2746.method_11825("short");

    private class_2741() {
    }
    /** POWERED */
    public static final class_2746 field_12484 = class_2746.method_11825("powered");

    /** SLAB_TYPE */
    public static final class_2754<class_2771> field_12485 = class_2754.method_11850("type", class_2771.class);

    /** HANGING */
    public static final class_2746 field_16561 = class_2746.method_11825("hanging");

    /** AGE_7 */
    public static final class_2758 field_12550 = class_2758.method_11867("age", 0, 7);
}
