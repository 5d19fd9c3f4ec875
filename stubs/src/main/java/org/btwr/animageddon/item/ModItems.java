package org.btwr.animageddon.item;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/** Stand-in for Animageddon's ModItems: the items the mod names (the meat a burning animal drops). */
public final class ModItems {
    public static final class_1792 BURNED_MEAT = class_2378.method_10230(class_7923.field_41178,
            class_2960.method_60655("animageddon", "burned_meat"), new class_1792(new class_1792.class_1793()));

    private ModItems() {
    }
}
