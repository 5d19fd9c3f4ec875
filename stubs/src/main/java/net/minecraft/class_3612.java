/*
 * Lava here is a plain fluid, not a flowable one as in Minecraft: it has no flowing form, no
 * FALLING or LEVEL, and every lava state is a source.
 */
package net.minecraft;

/** Stand-in for Minecraft's Fluids (class_3612): the vanilla fluids. */
public final class class_3612 {
    /** EMPTY */
    public static final class_3611 field_15906 = new class_3611();
    /** WATER */
    public static final class_3609 field_15910 = new class_3621.class_3623();
    /** FLOWING_WATER */
    public static final class_3609 field_15909 = new class_3621.class_3622();
    /** LAVA: places the lava block */
    public static final class_3611 field_15908 = new class_3611() {
        @Override
        protected class_2680 method_15790(class_3610 state) {
            return class_2246.field_10164.method_9564();
        }
    };

    private class_3612() {
    }
}
