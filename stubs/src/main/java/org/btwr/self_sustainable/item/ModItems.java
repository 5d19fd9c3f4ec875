package org.btwr.self_sustainable.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1767;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/** Stand-in for Self Sustainable's ModItems: the items the mod names (fire starters, wicker weaving, the wool knits). */
public final class ModItems {
    public static final class_1792 FIRESTARTER_BOW = register("firestarter_bow", new class_1792.class_1793().method_7895(64));
    public static final class_1792 FIRESTARTER_STICKS = register("firestarter_sticks", new class_1792.class_1793().method_7895(16));
    public static final class_1792 WICKER_WEAVING = register("wicker_weaving", new class_1792.class_1793().method_7889(1));
    /** One wool knit per dye colour, {@code <colour>_wool_knit}. */
    public static final List<class_1792> WOOL_KNITS = new ArrayList<>();

    static {
        for (class_1767 color : class_1767.values()) {
            WOOL_KNITS.add(register(color.method_7792() + "_wool_knit", new class_1792.class_1793()));
        }
    }

    private ModItems() {
    }

    private static class_1792 register(String path, class_1792.class_1793 settings) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("self_sustainable", path), new class_1792(settings));
    }
}
