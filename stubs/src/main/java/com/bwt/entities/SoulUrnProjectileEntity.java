package com.bwt.entities;

import com.bwt.items.BwtItems;

import net.minecraft.class_1299;
import net.minecraft.class_1676;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3856;
import net.minecraft.class_3965;

/**
 * Stand-in for Better With Time's thrown soul urn: a flying item entity carrying the urn. Each tick it flies by its
 * velocity, which gravity pulls down; the first block in its way is its collision (the projectile's onCollision with
 * that block hit), and the urn breaks there.
 */
public class SoulUrnProjectileEntity extends class_1676 implements class_3856 {
    private static final int STEPS = 8;

    public SoulUrnProjectileEntity(class_1299<? extends SoulUrnProjectileEntity> type, class_1937 world) {
        super(type, world);
    }

    /** getStack */
    @Override
    public class_1799 method_7495() {
        return new class_1799(BwtItems.soulUrnItem);
    }

    /** tick */
    @Override
    public void method_5773() {
        super.method_5773();
        class_243 from = method_19538();
        class_243 velocity = method_18798();
        class_243 to = from.method_1019(velocity);
        for (int i = 1; i <= STEPS; i++) {
            class_243 at = from.method_35590(to, i / (double) STEPS);
            class_2338 pos = class_2338.method_49638(at);
            if (!method_37908().method_8320(pos).method_26215()) {
                class_2350 side = class_2350.method_10147(-velocity.field_1352, -velocity.field_1351, -velocity.field_1350);
                method_7488(new class_3965(at, side, pos, false));
                method_31472();
                return;
            }
        }
        method_5814(to.field_1352, to.field_1351, to.field_1350);
        method_18799(velocity.method_1023(0.0, 0.03, 0.0));
    }
}
