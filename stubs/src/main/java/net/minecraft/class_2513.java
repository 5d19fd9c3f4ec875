package net.minecraft;

/** Stand-in for Minecraft's StemBlock (class_2513): a melon or pumpkin stem on farmland, with an age 0..7. */
public class class_2513 extends class_2261 {
    /** AGE (0..7) */
    public static final class_2758 field_11584 = class_2758.method_11867("age", 0, 7);

    /**
     * Only settings here; the game's stem also takes its gourd and attached-stem keys.
     */
    public class_2513(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_11584, 0));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11584);
    }

    /** canPlantOnTop: farmland only */
    @Override
    protected boolean method_9695(class_2680 floor, class_1922 world, class_2338 pos) {
        return floor.method_27852(class_2246.field_10362);
    }
}
