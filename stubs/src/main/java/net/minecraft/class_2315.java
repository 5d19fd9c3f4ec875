package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's DispenserBlock (class_2315): a facing block, and the dispense behaviour of each item. */
public class class_2315 extends class_2248 {
    /** FACING */
    public static final class_2753 field_10918 = class_2753.method_11844("facing");
    /** BEHAVIORS: item to dispense behaviour */
    public static final Map<class_1792, class_2357> field_10919 = new HashMap<>();

    public class_2315(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_10918);
    }

    /** registerBehavior(item, behavior) */
    public static void method_10009(class_1935 provider, class_2357 behavior) {
        field_10919.put(provider.method_8389(), behavior);
    }
}
