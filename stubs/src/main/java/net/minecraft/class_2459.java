package net.minecraft;

/** Stand-in for Minecraft's RedstoneTorchBlock (class_2459): a torch that is lit or not, lit by default. */
public class class_2459 extends class_2248 {
    /** LIT */
    public static final class_2746 field_11446 = class_2741.field_12548;

    public class_2459(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_11446, true));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11446);
    }
}
