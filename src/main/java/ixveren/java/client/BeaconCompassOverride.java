/*
 * Replaces the compass's angle predicate with one that picks a target block from the holder's
 * beacon binding point and turns it into a fraction of a turn relative to the holder's yaw. The
 * predicate uses the world it is given, else the holder's own, and reads 0 when there is no holder
 * or no world.
 */
package ixveren.java.client;

import ixveren.java.BeaconBindingPoint;
import ixveren.java.ModAttachments;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_5272;

/**
 * Client-only. Makes the compass point at the holder's beacon binding point
 * ({@link ModAttachments#BEACON_BINDING_POINT}) when it lies in the dimension the holder is in,
 * and at the world spawn otherwise, by overriding the compass's "angle" model property.
 */
@Environment(EnvType.CLIENT)
public final class BeaconCompassOverride {
    /** The vanilla compass property this overrides. */
    public static final class_2960 ANGLE = class_2960.method_60656("angle");

    private BeaconCompassOverride() {}

    public static void register() {
        class_5272.method_27879(class_1802.field_8251, ANGLE, (stack, level, entity, seed) -> {
            // Only a holding entity has a facing to point from; anything else reads 0.
            if (entity == null) {
                return 0.0F;
            }
            class_1937 world = level != null ? level : entity.method_37908();
            class_2338 target = target(entity, world);
            return target == null ? 0.0F : (float) angle(entity, target);
        });
    }

    /** The binding point when it is in {@code world}'s dimension, else the world spawn; null without a world. */
    public static class_2338 target(class_1297 holder, class_1937 world) {
        if (world == null) {
            return null;
        }
        BeaconBindingPoint point = holder.getAttached(ModAttachments.BEACON_BINDING_POINT);
        if (point != null && !point.isNone()
                && point.dimension().equals(world.method_27983().method_29177().toString())) {
            // class_2338.method_10092 turns the stored pos() value into a block position.
            return class_2338.method_10092(point.pos());
        }
        return world.method_43126();
    }

    /**
     * The compass angle toward {@code target} as a 0..1 fraction of a turn, relative to where the
     * holder faces: 0.5 when the target is straight ahead.
     */
    public static double angle(class_1297 holder, class_2338 target) {
        // atan2 of the horizontal offset to the target block's centre, divided by a full turn,
        // gives a fraction between -0.5 and 0.5.
        double toTarget = Math.atan2(target.method_10260() + 0.5 - holder.method_23321(),
                target.method_10263() + 0.5 - holder.method_23317()) / (Math.PI * 2);
        double facing = floorMod(holder.method_36454() / 360.0, 1.0);
        // Trace: yaw 90 gives facing 0.25, and a target offset only along +x gives toTarget 0, so
        // the result is 0.5 - (0.25 - 0.25 - 0) = 0.5.
        return floorMod(0.5 - (facing - 0.25 - toTarget), 1.0);
    }

    private static double floorMod(double value, double mod) {
        // Java's % keeps the sign of the dividend, so adding mod and taking % again maps -0.25 to
        // 0.75, inside the range 0 to 1.
        return ((value % mod) + mod) % mod;
    }
}
