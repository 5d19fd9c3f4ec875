package net.minecraft;

/** Stand-in for Minecraft's SignBlock (class_2508): a standing sign with a 16-step rotation and a sign block entity. */
public class class_2508 extends class_2248 implements class_2343 {
    /** ROTATION */
    public static final class_2758 field_11559 = class_2758.method_11867("rotation", 0, 15);

    /**
     * No wood type or waterlogged property here, unlike the game's sign.
     */
    public class_2508(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9595().method_11664().method_11657(field_11559, 0));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11559);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new class_2625(pos, state);
    }
}
