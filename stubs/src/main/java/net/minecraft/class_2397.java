package net.minecraft;

/** Stand-in for Minecraft's LeavesBlock (class_2397): leaves with the persistent flag. */
public class class_2397 extends class_2248 {
    /** PERSISTENT */
    public static final class_2746 field_11200 = class_2746.method_11825("persistent");

    public class_2397(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9595().method_11664().method_11657(field_11200, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Registers only PERSISTENT; Minecraft's LeavesBlock also has DISTANCE and WATERLOGGED.
        builder.method_11667(field_11200);
    }
}
