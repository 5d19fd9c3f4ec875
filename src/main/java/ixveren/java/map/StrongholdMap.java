/*
 * Registers a marker component, a map item and a recipe serializer under one id, and turns a
 * crafted placeholder into a filled map pointing at the nearest stronghold. The recipe's result
 * comes from unresolved(). The item's inventory hook then calls resolve() on the server, which
 * searches, builds the map, adds the decoration and tags the stack with STRONGHOLD_MARKER so that
 * isStrongholdMap can recognise it. register() must run first: until then unresolved() yields an
 * empty stack and isStrongholdMap yields false.
 */
package ixveren.java.map;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.villager.BtoMapDecorations;
import ixveren.java.villager.CartographerTrades;

import java.util.ArrayList;
import java.util.List;

public final class StrongholdMap {
    public static final String NAME_KEY = "filled_map.bto.stronghold";
    /**
     * Passed as the scale argument when resolve creates the map, so it sets how much terrain
     * around the stronghold the map covers.
     */
    private static final byte MAP_SCALE = 2;
    /**
     * Search limit for the locate call; a stronghold farther away gives null, so the placeholder
     * stays as it is and is retried a second later.
     */
    private static final int SEARCH_RADIUS_CHUNKS = 100;

    /**
     * Null until register() runs; unresolved() checks it before building a placeholder.
     */
    public static net.minecraft.class_1792 STRONGHOLD_MAP;
    public static net.minecraft.class_1865<StrongholdMapRecipe> SERIALIZER;
    /**
     * Boolean component set only on maps built by resolve; isStrongholdMap reads it to tell them
     * from other filled maps.
     */
    public static net.minecraft.class_9331<Boolean> STRONGHOLD_MARKER;

    private StrongholdMap() {
    }

    public static void register() {
        // The component gets both a persistent codec and a network codec, so the marker is kept
        // when saved and is sent along with the stack.
        STRONGHOLD_MARKER = net.minecraft.class_2378.method_10230(net.minecraft.class_7923.field_49658,
                BetterThanWolvesTilling.id("stronghold_map"),
                net.minecraft.class_9331.<Boolean>method_57873()
                        .method_57881(com.mojang.serialization.Codec.BOOL)
                        .method_57882(net.minecraft.class_9135.field_48547).method_57880());
        STRONGHOLD_MAP = net.minecraft.class_2378.method_10230(net.minecraft.class_7923.field_41178,
                BetterThanWolvesTilling.id("stronghold_map"),
                new StrongholdMapItem(
                        new net.minecraft.class_1792.class_1793().method_7889(1)));
        SERIALIZER = net.minecraft.class_2378.method_10230(net.minecraft.class_7923.field_41189,
                BetterThanWolvesTilling.id("stronghold_map"),
                new net.minecraft.class_1866<StrongholdMapRecipe>(
                        StrongholdMapRecipe::new));
        // Adds the placeholder item to one item group's entries.
        net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents
                .modifyEntriesEvent(net.minecraft.class_7706.field_41060)
                .register(entries -> entries.method_45421(STRONGHOLD_MAP));
        // The logged count is the size of the cartographer display table; together with the buried
        // treasure map it must come to eight for the recipe to match.
        BetterThanWolvesTilling.LOGGER.info("[{}] Stronghold Explorer Map registered - craft one from an eye of ender ringed by the "
                + "{} explorer maps and a buried treasure map.",
                "better-than-ocelots",
                CartographerTrades.displayTable().size());
    }

    /**
     * Returns an empty stack instead of a placeholder if register() has not run, so the recipe
     * then produces nothing.
     */
    public static net.minecraft.class_1799 unresolved() {
        return STRONGHOLD_MAP == null ? net.minecraft.class_1799.field_8037
                : new net.minecraft.class_1799(STRONGHOLD_MAP);
    }

    /** Locates the nearest stronghold and returns a filled map marking it, or an empty stack. */
    public static net.minecraft.class_1799 resolve(net.minecraft.class_3218 level, net.minecraft.class_2338 near) {
        // Without the decoration type the stronghold cannot be marked, so no map is built at all.
        if (BtoMapDecorations.STRONGHOLD == null) {
            return net.minecraft.class_1799.field_8037;
        }
        // A null result means no stronghold lies within SEARCH_RADIUS_CHUNKS of near.
        net.minecraft.class_2338 spot = level.method_8487(
                net.minecraft.class_7045.field_37040, near, SEARCH_RADIUS_CHUNKS, false);
        if (spot == null) {
            return net.minecraft.class_1799.field_8037;
        }
        // Centred on the stronghold's x and z, not on the player, so the marker added below lands
        // at the map's centre.
        net.minecraft.class_1799 map = net.minecraft.class_1806.method_8005(
                level, spot.method_10263(), spot.method_10260(), MAP_SCALE, true, true);
        net.minecraft.class_1806.method_8002(level, map);
        net.minecraft.class_22.method_110(map, spot, "+", BtoMapDecorations.STRONGHOLD);
        map.method_57379(net.minecraft.class_9334.field_50239,
                net.minecraft.class_2561.method_43471(NAME_KEY));
        map.method_57379(STRONGHOLD_MARKER, Boolean.TRUE);
        return map;
    }

    public static boolean isStrongholdMap(net.minecraft.class_1799 stack) {
        return STRONGHOLD_MARKER != null && Boolean.TRUE.equals(stack.method_57824(STRONGHOLD_MARKER));
    }

    /**
     * Builds the names the recipe checks: each explorer map's name key in display-table order,
     * then the buried treasure key last. A seven-entry table gives the eight names the recipe
     * needs.
     */
    public static List<String> requiredMapNames() {
        List<String> names = new ArrayList<>();
        for (CartographerTrades.MapForSale sale : CartographerTrades.displayTable()) {
            names.add(sale.nameKey());
        }
        names.add("filled_map.buried_treasure");
        return names;
    }

    public static class StrongholdMapItem extends net.minecraft.class_1792 {
        public StrongholdMapItem(net.minecraft.class_1792.class_1793 properties) {
            super(properties);
        }

        // Once per second, swaps the placeholder in the player's inventory for a resolved map.
        @Override
        public void method_7888(net.minecraft.class_1799 stack, net.minecraft.class_1937 level,
                                net.minecraft.class_1297 vessel, int slot, boolean selected) {
            // Resolving needs a server level and a player inventory, so other holders are skipped.
            if (!(level instanceof net.minecraft.class_3218 serverLevel)
                    || !(vessel instanceof net.minecraft.class_1657 player)) {
                return;
            }
            // Runs only when game time is a multiple of 20, such as tick 40 but not tick 41, which
            // limits the search to once per second.
            if ((level.method_8510() % 20L) != 0L) {
                return;
            }
            // Reference check that the stack still sits in the reported slot, so the resolved map
            // never overwrites a different item.
            if (player.method_31548().method_5438(slot) != stack) {
                return;
            }
            net.minecraft.class_1799 map = resolve(serverLevel, player.method_24515());
            // A failed search leaves the placeholder in place, and the next second tries again.
            if (map.method_7960()) {
                return;
            }
            player.method_31548().method_5447(slot, map);
        }
    }
}
