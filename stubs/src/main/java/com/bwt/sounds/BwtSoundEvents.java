package com.bwt.sounds;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

/** Stand-in for Better With Time's BwtSoundEvents: its sounds, registered under the "bwt" namespace. */
public final class BwtSoundEvents {
    public static final class_3414 SOUL_CONVERSION = register("soul_conversion");

    private BwtSoundEvents() {
    }

    private static class_3414 register(String id) {
        class_2960 key = class_2960.method_60655("bwt", id);
        return class_2378.method_10230(class_7923.field_41172, key, class_3414.method_47908(key));
    }
}
