package net.minecraft;

/** Stand-in for Minecraft's WallRedstoneTorchBlock (class_2461): a redstone torch on a wall, facing away from it. */
public class class_2461 extends class_2459 {
    /** FACING (horizontal) */
    public static final class_2753 field_11443 = class_2741.field_12481;

    public class_2461(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_11443, class_2350.field_11043));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11443, field_11446);
    }
}
