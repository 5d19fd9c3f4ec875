/*
 * Registers a pull property on the vanilla bow item that multiplies draw progress by 1 plus the
 * Sentry bonus. The bow model therefore moves through its pulling frames sooner. pull is public
 * and can be called on its own.
 */
package ixveren.java.client.trim;

import ixveren.java.trim.ArmourTrims;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_5272;

/**
 * Client-only. Sentry trims ("quickdraw", {@link ArmourTrims#SENTRY}) draw a bow faster: the
 * bow's "pull" model property grows by the trim bonus (25% per piece), so the bow is drawn back
 * in 20 / (1 + bonus) ticks instead of 20.
 */
@Environment(EnvType.CLIENT)
public final class TrimBowPull {
    /** The vanilla bow property. */
    public static final class_2960 PULL = class_2960.method_60656("pull");
    /** Ticks to draw a bow fully without the trim. */
    public static final float FULL_DRAW_TICKS = 20.0F;

    private TrimBowPull() {}

    public static void register() {
        // The level and seed are ignored; only the entity and the stack matter.
        class_5272.method_27879(class_1802.field_8102, PULL, (stack, level, entity, seed) -> pull(entity, stack));
    }

    /** How far {@code stack} is drawn by {@code entity}, 0 when it is not the stack being used. */
    public static float pull(class_1309 entity, class_1799 stack) {
        // An identity check, so a second bow that is not being drawn reads 0.
        if (entity == null || entity.method_6030() != stack) {
            return 0.0F;
        }
        float speed = 1.0F + ArmourTrims.bonus(entity, ArmourTrims.SENTRY);
        // The use-time count is scaled by speed. With two pieces (bonus 0.5), 10 ticks gives 10 ×
        // 1.5 / 20 = 0.75, and 1.0 is reached after about 13.3 ticks. The value is not clamped, so
        // it keeps rising past 1.0 while the bow is held.
        return entity.method_6048() * speed / FULL_DRAW_TICKS;
    }
}
