package com.bwt.entities;

import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2350;
import net.minecraft.class_243;

/** Stand-in for Better With Time's WaterWheelEntity: the water wheel rotor. */
public class WaterWheelEntity extends HorizontalMechPowerSourceEntity {
    public WaterWheelEntity(class_1299<? extends WaterWheelEntity> type, class_1937 world) {
        super(type, world);
    }

    public WaterWheelEntity(class_1937 world, class_243 pos, class_2350 facing) {
        super(BwtEntities.waterWheelEntity, world, pos, facing);
    }
}
