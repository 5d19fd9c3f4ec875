package net.minecraft;

/** Stand-in for Minecraft's FireBlock (class_2358): fire with its age property. */
public class class_2358 extends class_4770 {
    /** AGE */
    public static final class_2758 field_11092 = class_2758.method_11867("age", 0, 15);

    public class_2358(class_4970.class_2251 settings) {
        super(settings, 1.0F);
        method_9590(method_9595().method_11664().method_11657(field_11092, 0));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11092);
    }
}
