package net.minecraft;

/** Stand-in for Minecraft's PistonHeadBlock (class_2671): the arm of an extended piston, short or long. */
public class class_2671 extends class_2318 {
    /** SHORT */
    public static final class_2746 field_12227 = class_2741.field_12535;

    public class_2671(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_10927, class_2350.field_11043).method_11657(field_12227, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // No sticky type property here, unlike Minecraft's piston head.
        builder.method_11667(field_10927, field_12227);
    }
}
