package net.minecraft;

/** Stand-in for Minecraft's FluidState (class_3610): the fluid in a block space, with its fluid's properties (level, falling). */
public final class class_3610 extends class_2688<class_3611, class_3610> {
    private final class_3611 fluid;

    class_3610(class_3611 fluid) {
        this(fluid, java.util.Map.of());
    }

    /** One state of {@code fluid} with the given property values (made by the fluid's state manager). */
    public class_3610(class_3611 fluid, java.util.Map<class_2769<?>, Comparable<?>> entries) {
        super(fluid, entries);
        this.fluid = fluid;
    }

    /** getFluid */
    public class_3611 method_15772() {
        return fluid;
    }

    /** isEmpty */
    public boolean method_15769() {
        return fluid == class_3612.field_15906;
    }

    /** isIn(tag) */
    public boolean method_15767(class_6862<class_3611> tag) {
        return class_3486.contains(tag, fluid);
    }

    /** isStill: a source, as the fluid says (plain fluids: every non-empty state) */
    public boolean method_15771() {
        return fluid.method_15793(this);
    }

    /** getLevel: 8 for a source, the flowing level otherwise, 0 when empty */
    public int method_15761() {
        return fluid.method_15779(this);
    }

    /** getBlockState: the block this fluid state places */
    public class_2680 method_15759() {
        return fluid.method_15790(this);
    }
}
