package com.bwt.entities;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2350;
import net.minecraft.class_243;

/**
 * Stand-in for Better With Time's HorizontalMechPowerSourceEntity: a turning rotor (windmill, water
 * wheel) placed at a point and facing a horizontal direction; its angle is kept in rotation/prevRotation.
 */
public abstract class HorizontalMechPowerSourceEntity extends class_1297 {
    /** Current angle in degrees. */
    protected float rotation;
    /** Angle on the previous tick. */
    protected float prevRotation;
    /** The direction the rotor faces. */
    protected class_2350 facing = class_2350.field_11043;

    protected HorizontalMechPowerSourceEntity(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    protected HorizontalMechPowerSourceEntity(class_1299<?> type, class_1937 world, class_243 pos, class_2350 facing) {
        super(type, world);
        this.facing = facing;
        method_33574(pos);
    }

    public float getRotation() {
        return rotation;
    }

    public class_2350 getFacing() {
        return facing;
    }
}
