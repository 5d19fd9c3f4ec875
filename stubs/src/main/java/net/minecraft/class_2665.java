package net.minecraft;

/** Stand-in for Minecraft's PistonBlock (class_2665): faces a direction and is extended or not. */
public class class_2665 extends class_2318 {
    /** EXTENDED */
    public static final class_2746 field_12191 = class_2741.field_12552;

    public class_2665(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_10927, class_2350.field_11043).method_11657(field_12191, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_10927, field_12191);
    }
}
