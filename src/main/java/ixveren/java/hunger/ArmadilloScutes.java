package ixveren.java.hunger;

import ixveren.java.ModAttachments;

import net.minecraft.class_9069;

/**
 * Brushing cooldown for armadillos, measured from the game time of the last brushing.
 */
public final class ArmadilloScutes {
    public static final long BRUSH_COOLDOWN = 24_000L;

    private ArmadilloScutes() {
    }

    /** {@code 0} when the armadillo can be brushed again, else the ticks remaining. */
    public static long ticksUntilBrush(class_9069 armadillo) {
        // No attachment means the armadillo was never brushed, so the result is 0. Example:
        // brushed at 1,000 and now 10,000 leaves 15,000.
        Long last = armadillo.getAttached(ModAttachments.ARMADILLO_BRUSHED_AT);
        return last == null ? 0L : Math.max(0L, last + BRUSH_COOLDOWN - armadillo.method_37908().method_8510());
    }

}
