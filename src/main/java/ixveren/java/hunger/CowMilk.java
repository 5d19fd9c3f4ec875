package ixveren.java.hunger;

import ixveren.java.ModAttachments;

import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1430;

import org.btwr.animageddon.data.ModDataAttachments;
import org.btwr.animageddon.data.attachments.CowMilkAttachedData;

public final class CowMilk {

    /** Fed ticks a cow must accumulate before it has milk. */
    public static final int FULL_MILK_ACCUMULATION = 24_000;

    private static Boolean available;

    private CowMilk() {}

    private static boolean isAvailable() {
        if (available == null) {
            available = FabricLoader.getInstance().isModLoaded("animageddon");
        }
        return available;
    }

    // --- attachment accessor ------------------------------------------

    private static CowMilkDataAccess dataFor(class_1430 cow) {
        if (!isAvailable()) return null;
        AttachmentType<CowMilkAttachedData> type = ModDataAttachments.MILK_DATA;
        CowMilkAttachedData data = cow.getAttached(type);
        // Data is created only when method_8608 is false. Otherwise the cow stays without data,
        // and callers see 0 ticks and no milk.
        if (data == null && !cow.method_37908().method_8608()) {
            // Create the milk attachment on the server when the cow has none yet.
            data = new CowMilkAttachedData(0, !cow.method_6109());
            cow.setAttached(type, data);
        }
        // The attachment must also implement CowMilkDataAccess; if it does not, the cow is treated
        // as having no data.
        return data instanceof CowMilkDataAccess access ? access : null;
    }

    public static int milkTicks(class_1430 cow) {
        CowMilkDataAccess data = dataFor(cow);
        return data == null ? 0 : data.btwo$getTicks();
    }

    public static boolean hasMilk(class_1430 cow) {
        CowMilkDataAccess data = dataFor(cow);
        return data != null && data.btwo$getGotMilk();
    }

    /** Counts one milk-production tick for a fully fed adult cow without milk and not in a
     *  breeding harness. Returns 1 if a tick was counted, 0 otherwise. */
    public static int tickMilkProduction(class_1430 cow) {
        CowMilkDataAccess data = dataFor(cow);
        if (data == null || data.btwo$getGotMilk() || cow.method_6109()
                || !AnimalHunger.isFullyFed(cow) || BreedingHarness.isWearing(cow)) {
            return 0;
        }
        // With the threshold at 24000, a stored 23999 plus this tick sets milk and resets the
        // count to 0.
        int ticks = data.btwo$getTicks() + 1;
        if (ticks >= FULL_MILK_ACCUMULATION) {
            data.btwo$setTicks(0);
            data.btwo$setGotMilk(true);
            // The udder flag is set along with the milk state, so it does not wait for
            // syncUdderFlag.
            cow.setAttached(ModAttachments.COW_HAS_MILK, true);
        } else {
            data.btwo$setTicks(ticks);
        }
        return 1;
    }

    /** Empties the cow: clears its milk data and the udder flag. */
    public static void loseMilk(class_1430 cow) {
        CowMilkDataAccess data = dataFor(cow);
        if (data != null) {
            data.btwo$setGotMilk(false);
            data.btwo$setTicks(0);
        }
        // Cleared even when there is no data, so the udder always reads empty after this call.
        cow.setAttached(ModAttachments.COW_HAS_MILK, false);
    }

    /**
     * Writes the udder flag only when it differs from the milk state, so unchanged
     * values are not written again.
     */
    public static void syncUdderFlag(class_1430 cow) {
        boolean has = hasMilk(cow);
        // A missing flag reads as false.
        if (cow.getAttachedOrElse(ModAttachments.COW_HAS_MILK, false) != has) {
            cow.setAttached(ModAttachments.COW_HAS_MILK, has);
        }
    }

    public static boolean udderIsDistended(class_1430 cow) {
        return cow.getAttachedOrElse(ModAttachments.COW_HAS_MILK, false);
    }
}
