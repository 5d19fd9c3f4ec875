/*
 * Builds the order of REI's category tabs. The fixed id strings in ORDER are turned once into
 * CategoryIdentifier objects and cached. Each apply call then appends the caller's configured list
 * behind them. A LinkedHashSet keeps first-seen order and drops duplicates, so a configured
 * category that is already listed stays in its fixed slot.
 */
package ixveren.java.client.compat.rei;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import me.shedaniel.rei.api.common.category.CategoryIdentifier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * The order of REI's category tabs: the listed categories first, in this order, then any others.
 */
@Environment(EnvType.CLIENT)
public final class BtoTabOrder {

    private BtoTabOrder() {
    }

    /**
     * Joined to each path in ORDER to form full category id strings.
     */
    private static final String MC = "minecraft:plugins/";

    private static final String BTO = "better-than-ocelots:";

    /** The tab order, by category id. */
    public static final List<String> ORDER = List.of(
            MC + "crafting",
            BTO + "soul_forge",
            BTO + "fletching_table",
            MC + "smithing",
            BTO + "scribing",
            BTO + "slow_crafting",
            BTO + "axe_crafting",
            MC + "tilling",
            MC + "campfire",
            BTO + "soul_campfire_cooking",
            BTO + "oven_cooking",
            BTO + "smoker_cooking",
            BTO + "blast_furnace_smelting",
            BTO + "industrial_smelter",
            BTO + "kiln",
            BTO + "multiblocks",
            MC + "smelting",
            MC + "smoking",
            MC + "blasting",
            BTO + "cauldron",
            BTO + "stoked_cauldron",
            BTO + "crucible",
            BTO + "stoked_crucible",
            MC + "brewing",
            BTO + "mill_stone",
            BTO + "saw",
            BTO + "stonecutter",
            MC + "stone_cutting",
            BTO + "turntable",
            BTO + "loom",
            BTO + "hopper_filter",
            BTO + "piston_packing",
            MC + "composting",
            MC + "beacon_base",
            BTO + "trading_farmer",
            BTO + "trading_butcher",
            BTO + "trading_armorer",
            BTO + "trading_librarian",
            BTO + "trading_cleric",
            BTO + "trading_cartographer",
            BTO + "piglin_bartering",
            "roughlyenoughitems:plugins/information");

    /**
     * Built from ORDER on the first apply call and reused by every later call.
     */
    private static List<CategoryIdentifier<?>> ids;

    /**
     * The categories of {@link #ORDER} first, in that order, followed by any configured categories
     * not already listed.
     */
    public static List<CategoryIdentifier<?>> apply(List<CategoryIdentifier<?>> configured) {
        if (ids == null) {
            final var list = new ArrayList<CategoryIdentifier<?>>();

            for (final var id : ORDER) {
                list.add(CategoryIdentifier.of(id));
            }

            ids = list;
        }

        // Example: with ids [crafting, soul_forge] and configured [smelting, crafting], the set
        // iterates crafting, soul_forge, smelting, and the repeated crafting keeps its listed
        // slot.
        final var all = new LinkedHashSet<CategoryIdentifier<?>>(ids);

        // A null configured list yields only the fixed order.
        if (configured != null) {
            all.addAll(configured);
        }

        // A new list is returned on each call, so a caller that changes it does not alter the
        // cached ids.
        return new ArrayList<>(all);
    }

}
