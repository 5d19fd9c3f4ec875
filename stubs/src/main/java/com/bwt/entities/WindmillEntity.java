package com.bwt.entities;

import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2350;
import net.minecraft.class_243;

/** Stand-in for Better With Time's WindmillEntity: the windmill rotor. */
public class WindmillEntity extends HorizontalMechPowerSourceEntity {
    public WindmillEntity(class_1299<? extends WindmillEntity> type, class_1937 world) {
        super(type, world);
    }

    public WindmillEntity(class_1937 world, class_243 pos, class_2350 facing) {
        super(BwtEntities.windmillEntity, world, pos, facing);
    }
}
