package ixveren.java.client.compat.rei;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.map.StrongholdMap;
import ixveren.java.villager.CartographerTrades;

import me.shedaniel.rei.api.client.plugins.REIClientPlugin;
import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.client.registry.entry.EntryRegistry;
import me.shedaniel.rei.api.common.util.EntryStacks;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

/**
 * REI client plugin. Display modules for optional mods only register when that mod is loaded, and
 * every module registers through {@link #safely} so one failing integration does not stop the rest.
 */
@Environment(EnvType.CLIENT)
public class BtoReiPlugin implements REIClientPlugin {

    @Override
    public void registerCategories(CategoryRegistry registry) {
        BtoCategories.registerAll(registry);
        BtoAnvilCrafting.registerCategories(registry);
    }

    @Override
    public void registerEntries(EntryRegistry registry) {
        // the cartographer's maps for sale, the buried treasure map and, when present, the stronghold map
        for (CartographerTrades.MapForSale map : CartographerTrades.displayTable()) {
            registry.addEntry(EntryStacks.of(map.map()));
        }
        registry.addEntry(EntryStacks.of(CartographerTrades.namedMap("filled_map.buried_treasure")));
        // The stronghold map is null on some setups. Its entry is only added when it exists.
        if (StrongholdMap.STRONGHOLD_MAP != null) {
            registry.addEntry(EntryStacks.of(StrongholdMap.unresolved()));
        }
    }

    @Override
    public void registerDisplays(DisplayRegistry registry) {
        final var loader = FabricLoader.getInstance();
        final boolean betterWithTime = loader.isModLoaded("bwt");
        final boolean sustainable = loader.isModLoaded("self_sustainable");
        final boolean slowCrafting = loader.isModLoaded("btwknitting");
        final boolean pistonPacking = loader.isModLoaded("mega_torch_heat");
        final boolean axeCrafting = loader.isModLoaded("btwr_sl");
        final boolean artOfMilling = loader.isModLoaded("bwt_hct");

        // Registers on every install, whichever optional mods are present. A failure here is
        // logged and skipped like any other module.
        safely("Anvil crafting workstations", BtoAnvilCrafting::configureWorkstations);

        // integrations that depend on another mod only register when that mod is loaded
        if (betterWithTime) {
            safely("Better With Time recipes", () -> BtoBwtRecipes.registerAll(registry));
            safely("Turntable", () -> BtoTurntableRecipes.registerAll(registry));
            safely("Fletching Table", () -> BtoFletchingRecipes.registerAll(registry));
        }
        if (sustainable) {
            safely("Brick Oven / Smoker / Blast Furnace", () -> BtoOvenRecipes.registerAll(registry));
            safely("Industrial Smelter", () -> BtoIndustrialSmelterRecipes.registerAll(registry));
            safely("Soul Campfire", () -> BtoSoulCampfireRecipes.registerAll(registry));
            safely("Slow Crafting: Wicker Weaving", () -> BtoWickerWeavingDisplay.registerAll(registry));
        }
        if (slowCrafting) {
            safely("Slow Crafting: Knitting", () -> BtoKnittingDisplays.registerAll(registry));
        }
        if (pistonPacking) {
            safely("Piston Packing", () -> BtoPistonPackingDisplays.registerAll(registry));
        }
        if (axeCrafting) {
            safely("Axe Crafting", () -> BtoAxeCraftingRecipes.registerAll(registry));
        }
        if (artOfMilling) {
            safely("Mill Stone", () -> BtoModernMillStoneRecipes.registerAll(registry));
        }
        // these register on every install; the loom and scribing counts go into the summary log line
        final int[] loomCount = {0};
        safely("Loom", () -> loomCount[0] = BtoLoomDisplays.registerAll(registry));
        safely("Villager Trading", () -> BtoVillagerTradeDisplays.registerAll(registry));
        safely("Piglin Bartering", () -> BtoPiglinBarteringDisplays.registerAll(registry));
        safely("Multiblocks", () -> BtoMultiblockDisplays.registerAll(registry));
        safely("Stronghold Map", () -> BtoStrongholdMapDisplay.registerAll(registry));
        final int[] scrollCount = {0};
        safely("Scribing", () -> scrollCount[0] = BtoScrollCopyDisplays.registerAll(registry));
        // Logs which optional mods were detected, so a missing tab can be traced to a mod that was
        // not loaded.
        BetterThanWolvesTilling.LOGGER.info("[{}] REI compatibility registered (bwt={}, self_sustainable={}, btwknitting={}, mega_torch_heat={}, btwr_sl={}, bwt_hct={}); {} loom recipes, {} scroll copies.",
                "better-than-ocelots", betterWithTime, sustainable, slowCrafting, pistonPacking, axeCrafting, artOfMilling, loomCount[0], scrollCount[0]);
    }

    /**
     * Runs one integration's registrations. A {@code RuntimeException} or {@code LinkageError} is
     * logged and the integration skipped, so the remaining integrations still register.
     */
    private static void safely(String label, Runnable registration) {
        // LinkageError is caught as well as RuntimeException, because a display module that
        // references a missing optional mod's classes fails with a linkage error when first run.
        // Any other Error still propagates.
        try {
            registration.run();
        } catch (final RuntimeException | LinkageError e) {
            BetterThanWolvesTilling.LOGGER.error(
                    "[{}] REI integration '{}' failed and was skipped - every other tab is unaffected.",
                    "better-than-ocelots", label, e);
        }
    }
}
