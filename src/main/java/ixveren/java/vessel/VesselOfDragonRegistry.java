package ixveren.java.vessel;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * Registers the Vessel of the Dragon block, its item form and its block entity type.
 */
public final class VesselOfDragonRegistry {

    /**
     * The vessel block.
     */
    public static final VesselOfDragonBlock VESSEL_BLOCK =
        new VesselOfDragonBlock(class_4970.class_2251.method_9637()
            .method_31710(class_3620.field_16005)
            .method_9629(3.5f, 10.0f)
            .method_9626(class_2498.field_11533)
            .method_29292()
            .method_22488()
            // light level follows the vessel's contents
            .method_9631(VesselOfDragonBlock::lightFromContents));

    /**
     * The block entity type that backs {@link #VESSEL_BLOCK}.
     */
    public static class_2591<VesselOfDragonBlockEntity> VESSEL_BE;

    /**
     * Holds only static state, so it is never instantiated.
     */
    private VesselOfDragonRegistry() {}

    /**
     * Register block + item + block-entity-type.
     */
    public static void register() {
        // The block, the item and the block entity type all use the id "vessel_of_the_dragon",
        // each in its own registry. VESSEL_BLOCK already exists from class load; this call only
        // registers it.
        class_2378.method_10230(class_7923.field_41175, id("vessel_of_the_dragon"), VESSEL_BLOCK);
        class_2378.method_10230(class_7923.field_41178, id("vessel_of_the_dragon"),
            new class_1747(VESSEL_BLOCK, new class_1792.class_1793()));

        // Until this runs, VESSEL_BE is null. The type is bound to VESSEL_BLOCK alone.
        VESSEL_BE = class_2378.method_10230(
            class_7923.field_41181,
            id("vessel_of_the_dragon"),
            class_2591.class_2592.method_20528(
                VesselOfDragonBlockEntity::new,
                VESSEL_BLOCK
            ).method_11034(null) // no data fixer type
        );

        BetterThanWolvesTilling.LOGGER.info("[{}] Vessel of the Dragon registered.",
            "better-than-ocelots");
    }

    /**
     * Add the Vessel of the Dragon to its creative tab. Called separately from
     * {@link #register()}.
     */
    public static void registerCreativeTab() {
        // VESSEL_BLOCK.method_8389() is read only when the event fires, not when this method is
        // called.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40198)
            .register(entries -> entries.method_45421(VESSEL_BLOCK.method_8389()));
    }

    /**
     * Uses the same namespace as the other registration ids.
     */
    private static class_2960 id(String path) {
        return class_2960.method_60655("better-than-ocelots", path);
    }
}
