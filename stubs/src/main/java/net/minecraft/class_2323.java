package net.minecraft;

/** Stand-in for Minecraft's DoorBlock (class_2323): a two-block door with a facing and a half. */
public class class_2323 extends class_2248 {
    /** FACING */
    public static final class_2753 field_10938 = class_2741.field_12481;
    /** HALF */
    public static final class_2754<class_2756> field_10946 = class_2741.field_12533;

    public class_2323(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9595().method_11664().method_11657(field_10938, class_2350.field_11043)
                .method_11657(field_10946, class_2756.field_12607));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Only facing and half; Minecraft's door adds open, hinge, powered.
        builder.method_11667(field_10938, field_10946);
    }
}
