/*
 * Registers the battery and battery pack content and turns lightning into charging. register
 * creates two blocks and four items, lists the four items in one creative group, then installs two
 * server callbacks that share the PENDING queue. The entity-load callback queues the block
 * position of each class_1538 entity. The end-of-tick callback drains the queue and scans a cube
 * around each position, replacing battery or pack blocks with a dropped charged item.
 */
package ixveren.java.battery;

import ixveren.java.BetterThanWolvesTilling;

import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1538;
import net.minecraft.class_1542;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3619;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

public final class BatteryContent {

    /**
     * These static slots are filled only by register and stay null until it runs, which is why the
     * lightning code checks them before use.
     */
    public static class_2248 BATTERY_BLOCK;
    public static class_1792 BATTERY;
    public static class_1792 CHARGED_BATTERY;
    public static class_2248 BATTERY_PACK_BLOCK;
    public static class_1792 BATTERY_PACK;
    public static class_1792 CHARGED_BATTERY_PACK;

    /** Radius scanned around a lightning strike. 2 = a 5x5x5 cube. */
    private static final int CHARGE_RADIUS = 2;

    private BatteryContent() {}

    public static void register() {
        // The block and the item both use the path battery, but the block goes into field_41175
        // and the item into field_41178, so one path serves both.
        BATTERY_BLOCK = class_2378.method_10230(class_7923.field_41175, id("battery"),
                new BatteryBlock(class_4970.class_2251.method_9637()
                        .method_31710(class_3620.field_15987)
                        .method_9618()
                        .method_22488()
                        .method_9626(class_2498.field_11533)
                        .method_50012(class_3619.field_15971)));

        // The class_1747 ties this item to BATTERY_BLOCK, the block that a strike later converts.
        BATTERY = class_2378.method_10230(class_7923.field_41178, id("battery"),
                new class_1747(BATTERY_BLOCK, new class_1792.class_1793()));

        // Charged items are not tied to any block here; their settings set the component
        // field_49641 to true and apply method_24359.
        CHARGED_BATTERY = class_2378.method_10230(class_7923.field_41178,
                id("charged_battery"),
                new ChargedBatteryItem(new class_1792.class_1793()
                        .method_57349(class_9334.field_49641, true)
                        .method_24359()));

        // The pack block and its item both use dead_battery_pack, while the charged pack uses
        // charged_battery_pack; the block settings repeat those of BATTERY_BLOCK.
        BATTERY_PACK_BLOCK = class_2378.method_10230(class_7923.field_41175,
                id("dead_battery_pack"),
                new BatteryPackBlock(class_4970.class_2251.method_9637()
                        .method_31710(class_3620.field_15987)
                        .method_9618()
                        .method_22488()
                        .method_9626(class_2498.field_11533)
                        .method_50012(class_3619.field_15971)));

        BATTERY_PACK = class_2378.method_10230(class_7923.field_41178,
                id("dead_battery_pack"),
                new class_1747(BATTERY_PACK_BLOCK, new class_1792.class_1793()));

        CHARGED_BATTERY_PACK = class_2378.method_10230(class_7923.field_41178,
                id("charged_battery_pack"),
                new class_1792(new class_1792.class_1793()
                        .method_57349(class_9334.field_49641, true)
                        .method_24359()));

        // All four items go into the one group field_40197, in this order.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197)
                .register(entries -> {
                    entries.method_45421(BATTERY);
                    entries.method_45421(CHARGED_BATTERY);
                    entries.method_45421(BATTERY_PACK);
                    entries.method_45421(CHARGED_BATTERY_PACK);
                });

        // The hook is installed only after every field above is set, so any strike handled later
        // finds the blocks and items registered.
        registerLightningHook();

        BetterThanWolvesTilling.LOGGER.info(
                "[{}] Battery registered - a Dead Battery struck by lightning "
                        + "becomes a Charged Battery, which is now the only "
                        + "way to raise an iron golem.",
                "better-than-ocelots");
    }

    /**
     * A strike at a fixed block, remembered with its level so the event
     * callback does no world scanning.
     */
    private record PendingStrike(class_3218 level, class_2338 pos) {}

    /**
     * The entity-load callback adds to this queue and the end-of-tick callback removes from it; a
     * concurrent queue lets both use it without extra locking.
     */
    private static final ConcurrentLinkedQueue<PendingStrike> PENDING =
            new ConcurrentLinkedQueue<>();

    private static void registerLightningHook() {
        // Charging means a 5x5x5 block scan.  Do none of it in the event: just
        // note the strike, and do the work at the end of the server tick.
        ServerEntityEvents.ENTITY_LOAD.register((entity, level) -> {
            // Only class_1538 entities are recorded; every other loaded entity passes through
            // untouched.
            if (entity instanceof class_1538 bolt) {
                // Only the level and a block position are kept, so the later scan uses stored data
                // and not the entity itself.
                PENDING.add(new PendingStrike(level,
                        bolt.method_24515().method_10062()));
            }
        });

        ServerTickEvents.END_SERVER_TICK.register(server -> {
            PendingStrike strike;
            // poll returns null once the queue is empty, so each tick drains every strike queued
            // so far; two strikes in one tick are each scanned, and a block removed by the first
            // is no longer a battery for the second.
            while ((strike = PENDING.poll()) != null) {
                chargeBatteriesNear(strike.level(), strike.pos());
            }
        });
    }

    /**
     * Visits each position of the cube around centre and asks rewardFor what it becomes; for each
     * match it removes the block and spawns the reward as a dropped item.
     */
    private static void chargeBatteriesNear(class_1937 level, class_2338 centre) {
        // Guards a strike handled before register has filled the fields; rewardFor relies on this
        // check for BATTERY_BLOCK.
        if (BATTERY_BLOCK == null || CHARGED_BATTERY == null) {
            return;
        }

        // With CHARGE_RADIUS 2 the corners are centre offset by -2 and +2 on each axis, giving 5
        // positions per axis and 125 blocks per strike, bounds included.
        for (class_2338 pos : class_2338.method_10097(
                centre.method_10069(-CHARGE_RADIUS, -CHARGE_RADIUS, -CHARGE_RADIUS),
                centre.method_10069(CHARGE_RADIUS, CHARGE_RADIUS, CHARGE_RADIUS))) {
            class_2680 state = level.method_8320(pos);
            class_1792 reward = rewardFor(state);
            if (reward == null) {
                continue;
            }

            class_2338 at = pos.method_10062();
            // 2001: block-break particles and sound
            level.method_20290(2001,
                    at, class_2248.method_9507(level.method_8320(at)));
            // The block is replaced only after the effect, because the effect reads the id of the
            // block still standing at at.
            level.method_8501(at, class_2246.field_10124.method_9564());

            // Tossed gently upward, and made invulnerable.
            class_1542 drop = new class_1542(level,
                    at.method_10263() + 0.5, at.method_10264() + 0.25, at.method_10260() + 0.5,
                    new class_1799(reward));
            // Only y gets velocity; the spawn point is the block centre in x and z and 0.25 above
            // its base, so a battery at (10, 64, -3) drops at (10.5, 64.25, -2.5).
            drop.method_18800(0.0, 0.2, 0.0);
            drop.method_6988();
            drop.method_5684(true);
            // One item is spawned per converted block, so a cube holding three batteries drops
            // three charged items.
            level.method_8649(drop);

            // The label comes from comparing against CHARGED_BATTERY; the only other reward
            // rewardFor returns is CHARGED_BATTERY_PACK, logged as the pack.
            BetterThanWolvesTilling.LOGGER.info(
                    "[{}] Lightning charged a battery at ({}, {}, {}) - {} "
                            + "dropped.",
                    "better-than-ocelots",
                    at.method_10263(), at.method_10264(), at.method_10260(),
                    reward == CHARGED_BATTERY
                            ? "Charged Battery" : "Charged Battery Pack");
        }
    }

    /** What a struck block turns into, or null if nothing. */
    private static class_1792 rewardFor(class_2680 state) {
        // BATTERY_BLOCK is not null-checked here because the only caller returns early when it is
        // null.
        if (state.method_27852(BATTERY_BLOCK)) {
            return CHARGED_BATTERY;
        }
        // The pack is checked second, and only when both its block and its charged item are set;
        // otherwise such a block gives no reward.
        if (BATTERY_PACK_BLOCK != null && CHARGED_BATTERY_PACK != null
                && state.method_27852(BATTERY_PACK_BLOCK)) {
            return CHARGED_BATTERY_PACK;
        }
        return null;
    }

    /**
     * Every block and item above is registered under the better-than-ocelots namespace through
     * this helper.
     */
    private static class_2960 id(String path) {
        return class_2960.method_60655("better-than-ocelots", path);
    }

}
