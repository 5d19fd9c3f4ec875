package net.minecraft;

/** Stand-in for Minecraft's BambooBlock (class_2211): a bamboo stalk block with a growth stage. */
public class class_2211 extends class_2248 {
    /** STAGE */
    public static final class_2758 field_9916 = class_2758.method_11867("stage", 0, 1);

    public class_2211(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_9916);
    }
}
