/*
 * Holds two immutable food components, built once at class load with the food builder, for other
 * classes to attach to items; nothing here attaches them.
 */
package ixveren.java;

import net.minecraft.class_4174;

/**
 * BTW food values shared by meat items: raw meat like raw beef, cooked meat like steak.
 */
public final class BtwFoods {

    /** Raw meat: 3 hunger / 0.3 saturation. */
    public static final class_4174 RAW_MEAT = new class_4174.class_4175()
            .method_19238(3)
            .method_19237(0.3f)
            .method_19242();

    /** Cooked meat: 8 hunger / 0.8 saturation. */
    public static final class_4174 COOKED_MEAT = new class_4174.class_4175()
            .method_19238(8)
            .method_19237(0.8f)
            .method_19242();

    private BtwFoods() {}
}
