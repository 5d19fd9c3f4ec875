package ixveren.java.berry;

import net.minecraft.class_2758;

/**
 * The state properties a planted berry bush carries alongside the vanilla
 * {@code age}.
 */
public final class BerryProps {

    /**
     * Holds shared properties only. CLOCK's 0-15 matches clock() in SweetBerries, and QUARTERS's
     * top of 24 equals the cap RIPE * 6 there.
     */
    private BerryProps() {}

    /** The quarter day last seen, modulo 16. */
    public static final class_2758 CLOCK =
            class_2758.method_11867("berry_clock", 0, 15);

    /** Quarter days accrued towards the next growth. */
    public static final class_2758 QUARTERS =
            class_2758.method_11867("berry_quarters", 0, 24);

}
