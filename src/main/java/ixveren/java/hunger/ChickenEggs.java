package ixveren.java.hunger;

import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1428;

import org.btwr.animageddon.data.ModDataAttachments;
import org.btwr.animageddon.data.attachments.ChickenEggAttachedData;

public final class ChickenEggs {

    /**
     * Boxed so that null means not yet checked; the loader is asked only once.
     */
    private static Boolean available;

    private ChickenEggs() {}

    private static boolean isAvailable() {
        if (available == null) {
            available = FabricLoader.getInstance().isModLoaded("animageddon");
        }
        return available;
    }

    /**
     * Called per chicken per tick. On the server, gives the chicken a default egg
     * attachment if it has none yet.
     */
    public static void tickEggState(class_1428 chicken) {
        // When that mod is absent, every method here returns before touching its attachment types.
        if (!isAvailable() || chicken.method_37908().method_8608()) {
            return;
        }
        AttachmentType<ChickenEggAttachedData> type = ModDataAttachments.CHICKEN_EGG_DATA;
        // Only missing data is filled in. Existing data is never replaced, so calling this every
        // tick does not reset an egg in progress.
        if (chicken.getAttached(type) == null) {
            chicken.setAttached(type, ChickenEggAttachedData.forDefault());
        }
    }

    /**
     * Ticks until the next egg, or {@code -1} if none is scheduled (baby chicken,
     * never fed, or no egg time set).
     */
    public static long ticksToEgg(class_1428 chicken) {
        if (!isAvailable() || chicken.method_6109()) return -1L;
        ChickenEggAttachedData data = chicken.getAttached(ModDataAttachments.CHICKEN_EGG_DATA);
        // A lay time of 0 or less counts as unscheduled, not as overdue.
        if (data == null || !data.getHasBeenFed() || data.getTimeToLayEgg() <= 0L) {
            return -1L;
        }
        // Clamped so an overdue egg reads as due now: lay time 1000 at world time 1050 gives 0,
        // not -50.
        return Math.max(0L, data.getTimeToLayEgg() - chicken.method_37908().method_8532());
    }

    /** Resets the chicken's egg data. */
    public static void cancelEgg(class_1428 chicken) {
        if (!isAvailable()) return;
        ChickenEggAttachedData data = chicken.getAttached(ModDataAttachments.CHICKEN_EGG_DATA);
        if (data != null) data.resetData();
    }
}
