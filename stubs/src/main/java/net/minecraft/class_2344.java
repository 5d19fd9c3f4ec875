package net.minecraft;

/** Stand-in for Minecraft's FarmlandBlock (class_2344): tilled soil with a moisture level 0..7. */
public class class_2344 extends class_2248 {
    /** MOISTURE */
    public static final class_2758 field_11009 = class_2758.method_11867("moisture", 0, 7);

    public class_2344(class_4970.class_2251 settings) {
        super(settings);
        // Moisture stays fixed here; Minecraft's random ticks change it.
        method_9590(method_9595().method_11664().method_11657(field_11009, 0));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11009);
    }
}
