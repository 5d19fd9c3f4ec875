package net.minecraft;

/** Stand-in for Minecraft's CocoaBlock (class_2282): a cocoa pod growing through ages 0..2. */
public class class_2282 extends class_2248 {
    /** AGE */
    public static final class_2758 field_10779 = class_2758.method_11867("age", 0, 2);

    public class_2282(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_10779, 0));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        // Only age; Minecraft's cocoa also has a facing.
        builder.method_11667(field_10779);
    }
}
