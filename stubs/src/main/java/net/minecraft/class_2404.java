package net.minecraft;

/** Stand-in for Minecraft's FluidBlock (class_2404): a block that is a source of one fluid (no flowing). */
public class class_2404 extends class_2248 {
    /** fluid */
    protected final class_3611 field_11279;

    public class_2404(class_3611 fluid, class_4970.class_2251 settings) {
        super(settings);
        this.field_11279 = fluid;
    }

    @Override
    protected class_3610 method_9545(class_2680 state) {
        return field_11279.method_15785();
    }

    /** LEVEL (0 = source, 1..7 flowing, 8..15 falling) */
    public static final class_2758 field_11278 = class_2758.method_11867("level", 0, 15);

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11278);
    }
}
