/*
 * Tracks wool regrowth of sheared sheep in a per-sheep counter attachment. tickWoolRegrowth
 * advances the counter and returns 1 when it counted, so its caller can drain one extra tick of
 * hunger. loseWool resets the counter and shears the sheep.
 */
package ixveren.java.hunger;

import ixveren.java.ModAttachments;

import net.minecraft.class_1472;

/**
 * Wool under hunger: a sheared sheep regrows its wool only by staying fully fed for a full day's
 * worth of ticks ({@link ModAttachments#SHEEP_WOOL_COUNT} counts them), and a sheep that drops to
 * famished loses its wool. Like milk for cows, each counted regrowth tick costs one extra tick of
 * hunger.
 */
public final class SheepWool {

    /** Fed ticks a sheared sheep must accumulate before its wool is back. */
    public static final int FULL_WOOL_ACCUMULATION = 24_000;

    private SheepWool() {}

    /**
     * Counts one regrowth tick for a fully fed, sheared adult sheep not in a breeding harness.
     * Returns 1 if a tick was counted (extra hunger drain), 0 otherwise.
     */
    public static int tickWoolRegrowth(class_1472 sheep) {
        // Unsheared sheep, lambs, sheep not fully fed and harnessed sheep neither count nor cost
        // hunger. Their counter keeps its value rather than resetting.
        if (!sheep.method_6629() || sheep.method_6109() || !AnimalHunger.isFullyFed(sheep)
                || BreedingHarness.isWearing(sheep)) {
            return 0;
        }
        int count = sheep.getAttachedOrElse(ModAttachments.SHEEP_WOOL_COUNT, 0) + 1;
        // A stored 23999 plus 1 reaches the limit: the wool comes back and the count restarts at
        // 0.
        if (count >= FULL_WOOL_ACCUMULATION) {
            sheep.method_6635(false);
            sheep.setAttached(ModAttachments.SHEEP_WOOL_COUNT, 0);
        } else {
            sheep.setAttached(ModAttachments.SHEEP_WOOL_COUNT, count);
        }
        return 1;
    }

    /** The sheep's wool falls out (no drops) and any regrowth progress is lost. */
    public static void loseWool(class_1472 sheep) {
        sheep.setAttached(ModAttachments.SHEEP_WOOL_COUNT, 0);
        // Only an unsheared sheep is switched to sheared. The counter is reset either way, so a
        // sheared sheep restarts its regrowth from 0.
        if (!sheep.method_6629()) {
            sheep.method_6635(true);
        }
    }
}
