/*
 * Builds two blocks, registers each with a class_1747 block item under the same
 * "better-than-ocelots" path, and logs the result. registerCreativeTab then adds both items to the
 * class_7706.field_40743 tab. The tab listener reads the static item fields only when it runs, so
 * register() must have filled them before that event fires.
 */
package ixveren.java;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public final class BtwMiscBlocks {

    public static class_2248 BLOCK_OF_FLESH;
    public static class_1792 BLOCK_OF_FLESH_ITEM;

    public static class_2248 ENDER_BLOCK;
    public static class_1792 ENDER_BLOCK_ITEM;

    private BtwMiscBlocks() {}

    public static void register() {
        // Block settings with 0.6f passed to method_9632 and the class_2498.field_11545 sound
        // group.
        BLOCK_OF_FLESH = class_2378.method_10230(class_7923.field_41175, id("block_of_flesh"),
                new class_2248(class_4970.class_2251.method_9637()
                        .method_9632(0.6f)
                        .method_9626(class_2498.field_11545)));
        // The item is registered under the same path as its block, and the static block field must
        // already be assigned here.
        BLOCK_OF_FLESH_ITEM = class_2378.method_10230(class_7923.field_41178, id("block_of_flesh"),
                new class_1747(BLOCK_OF_FLESH, new class_1792.class_1793()));

        // method_9631 receives a function that returns 3 for every block state.
        ENDER_BLOCK = class_2378.method_10230(class_7923.field_41175, id("ender_block"),
                new class_2248(class_4970.class_2251.method_9637()
                        .method_9632(3.0f)
                        .method_9631(state -> 3)
                        .method_9626(class_2498.field_11544)));
        ENDER_BLOCK_ITEM = class_2378.method_10230(class_7923.field_41178, id("ender_block"),
                new class_1747(ENDER_BLOCK, new class_1792.class_1793()));

        // The count in this message is a literal and does not track how many blocks are registered
        // above.
        BetterThanWolvesTilling.LOGGER.info("[{}] Registered 2 misc BTW blocks (Block of Flesh, Ender Block).",
                "better-than-ocelots");
    }

    public static void registerCreativeTab() {
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40743).register(entries -> {
            entries.method_45421(BLOCK_OF_FLESH_ITEM);
            entries.method_45421(ENDER_BLOCK_ITEM);
        });
    }

    /**
     * Every id in this class is placed in the "better-than-ocelots" namespace.
     */
    private static class_2960 id(String path) {
        return class_2960.method_60655("better-than-ocelots", path);
    }
}
