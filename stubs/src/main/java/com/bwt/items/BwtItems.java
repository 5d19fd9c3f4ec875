package com.bwt.items;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/** Stand-in for Better With Time's BwtItems: its items, registered under the "bwt" namespace. */
public final class BwtItems {
    public static final class_1792 windmillItem = register("windmill");
    public static final class_1792 soulUrnItem = register("soul_urn");
    public static final class_1792 sawDustItem = register("saw_dust");
    public static final class_1792 gearItem = register("gear");
    public static final class_1792 cementBucketItem = register("cement_bucket");

    private BwtItems() {
    }

    private static class_1792 register(String id) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("bwt", id),
                new class_1792(new class_1792.class_1793()));
    }
}
