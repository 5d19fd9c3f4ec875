/*
 * Registers the kiln and smelter icon items and a per-world tick that turns a ringed lava pool
 * into soul lava when a soul urn item lies in it. Each tick gathers the live urn entities, then
 * for each one searches the nine cells around it for a centre that isComplete() accepts. It
 * converts that pool and spends one urn. convert() needs SoulLavaFluid.BLOCK, so no urn is ever
 * used up unless SoulLavaFluid.register() has run.
 */
package ixveren.java.smelter;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7923;

/**
 * The industrial smelter: a 3x3 pool of lava on a floor, ringed by blocks, with blast furnace
 * bricks under the ring. This class registers the two icon items that stand for the kiln and
 * smelter builds ({@link #KILN_ICON}, {@link #ICON}), and the step that makes the smelter: a soul
 * urn dropped into the lava of a complete ring is used up and turns the whole pool into
 * {@link SoulLavaFluid soul lava}.
 */
public final class IndustrialSmelter {
    /** Icon item of the industrial smelter build; null until register() runs. */
    public static class_1792 ICON;
    /** Icon item of the kiln build; null until register() runs. */
    public static class_1792 KILN_ICON;

    private static final class_2960 SOUL_URN = class_2960.method_60655("bwt", "soul_urn");

    private IndustrialSmelter() {
    }

    public static void register() {
        ICON = class_2378.method_10230(class_7923.field_41178, BetterThanWolvesTilling.id("industrial_smelter"),
                new class_1792(new class_1792.class_1793()));
        KILN_ICON = class_2378.method_10230(class_7923.field_41178, BetterThanWolvesTilling.id("kiln"),
                new class_1792(new class_1792.class_1793()));
        // Every tick: an urn in lava burns up within a few ticks.
        ServerTickEvents.END_WORLD_TICK.register(IndustrialSmelter::scanUrns);
        BetterThanWolvesTilling.LOGGER.info("[{}] Industrial Smelter registered - drop a soul urn into a ringed 3x3 lava pool.",
                BetterThanWolvesTilling.MOD_ID);
    }

    private static void scanUrns(class_3218 level) {
        // Urns are gathered first and handled in a second pass, so no urn is consumed or removed
        // while the world's entities are being walked.
        java.util.List<class_1542> urns = new java.util.ArrayList<>();
        for (class_1297 entity : level.method_27909()) {
            if (entity instanceof class_1542 item && item.method_5805() && !item.method_6983().method_7960()
                    && SOUL_URN.equals(class_7923.field_41178.method_10221(item.method_6983().method_7909()))) {
                urns.add(item);
            }
        }
        for (class_1542 urn : urns) {
            class_2338 centre = poolCentre(level, urn.method_24515());
            // An urn in a pool that is already converted still finds a complete centre, because
            // soul lava counts as lava. convert() then changes nothing and returns false, so the
            // urn is not spent.
            if (centre != null && convert(level, centre)) {
                // One item is taken per conversion, and the entity is removed only when its stack
                // is empty. A stack of three in one pool spends just one, because later ticks find
                // no plain lava left.
                urn.method_6983().method_7934(1);
                if (urn.method_6983().method_7960()) {
                    urn.method_31472();
                }
            }
        }
    }

    /** The centre of a complete smelter pool that {@code pos} lies in, or null. */
    public static class_2338 poolCentre(class_3218 level, class_2338 pos) {
        // The urn may sit in any of the nine pool cells, so its own cell and each neighbour are
        // tried as the centre; the first complete one in dx-then-dz order wins.
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                class_2338 centre = pos.method_10069(dx, 0, dz);
                if (isComplete(level, centre)) {
                    return centre;
                }
            }
        }
        return null;
    }

    /**
     * A pool is complete when the 3x3 around {@code centre} is lava (or soul lava) on a solid
     * floor, and the twelve cells ringing it on the same layer are solid blocks.
     */
    public static boolean isComplete(class_3218 level, class_2338 centre) {
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                class_2338 p = centre.method_10069(dx, 0, dz);
                if (!isLava(level.method_8320(p)) || !isSolid(level.method_8320(p.method_10074()))) {
                    return false;
                }
            }
        }
        // i runs over the three cells along each side at distance 2, which gives the twelve ring
        // cells; the corners at (±2, ±2) are never checked.
        for (int i = -1; i <= 1; i++) {
            if (!isSolid(level.method_8320(centre.method_10069(i, 0, -2))) || !isSolid(level.method_8320(centre.method_10069(i, 0, 2)))
                    || !isSolid(level.method_8320(centre.method_10069(-2, 0, i))) || !isSolid(level.method_8320(centre.method_10069(2, 0, i)))) {
                return false;
            }
        }
        return true;
    }

    /** Turns the lava of the pool into soul lava; false when soul lava is not registered. */
    private static boolean convert(class_3218 level, class_2338 centre) {
        // Without the soul lava block nothing can be converted, and the caller keeps the urn.
        if (SoulLavaFluid.BLOCK == null) {
            return false;
        }
        boolean changed = false;
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                class_2338 p = centre.method_10069(dx, 0, dz);
                // Only plain lava cells are replaced, so a partly converted pool reports a change
                // and a fully converted one reports false.
                if (level.method_8320(p).method_27852(class_2246.field_10164)) {
                    level.method_8652(p, SoulLavaFluid.BLOCK.method_9564(), 3);
                    changed = true;
                }
            }
        }
        if (changed) {
            BetterThanWolvesTilling.LOGGER.info("[{}] Industrial Smelter at {}: a soul urn turned its lava to soul lava.",
                    BetterThanWolvesTilling.MOD_ID, centre);
        }
        return changed;
    }

    private static boolean isLava(class_2680 state) {
        return state.method_27852(class_2246.field_10164)
                || (SoulLavaFluid.BLOCK != null && state.method_27852(SoulLavaFluid.BLOCK));
    }

    private static boolean isSolid(class_2680 state) {
        // Solid here means any non-air block with no fluid in it, so a waterlogged block or a lava
        // block does not count.
        return !state.method_26215() && state.method_26227().method_15769();
    }
}
