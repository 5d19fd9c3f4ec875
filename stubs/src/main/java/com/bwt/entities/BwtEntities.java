package com.bwt.entities;

import net.minecraft.class_1299;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/** Stand-in for Better With Time's BwtEntities: its entity types, registered under "bwt". */
public final class BwtEntities {
    public static final class_1299<WindmillEntity> windmillEntity = class_2378.method_10230(class_7923.field_41177,
            class_2960.method_60655("bwt", "windmill"), new class_1299<>(WindmillEntity::new));
    public static final class_1299<WaterWheelEntity> waterWheelEntity = class_2378.method_10230(class_7923.field_41177,
            class_2960.method_60655("bwt", "water_wheel"), new class_1299<>(WaterWheelEntity::new));
    public static final class_1299<SoulUrnProjectileEntity> soulUrnEntity = class_2378.method_10230(class_7923.field_41177,
            class_2960.method_60655("bwt", "soul_urn"), new class_1299<>(SoulUrnProjectileEntity::new));

    private BwtEntities() {
    }
}
