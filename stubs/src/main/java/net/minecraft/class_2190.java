package net.minecraft;

/** Stand-in for Minecraft's BeetrootsBlock (class_2190): a crop with four ages (0..3). */
public class class_2190 extends class_2302 {
    /** AGE (0..3) */
    public static final class_2758 field_9962 = class_2758.method_11867("age", 0, 3);

    /**
     * Random ticks are not thinned here; Minecraft's beetroots pass only two in three to crop
     * growth.
     */
    public class_2190(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_9962);
    }

    @Override
    protected class_2758 method_9824() {
        return field_9962;
    }

    @Override
    public int method_9827() {
        return 3;
    }
}
