package ixveren.java.client.compat.rei;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.blastfurnace.BlastFurnaceFuel;
import ixveren.java.fuel.CookTimes;
import ixveren.java.fuel.FuelValues;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.basic.BasicDisplay;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.util.EntryIngredients;
import me.shedaniel.rei.api.common.util.EntryStacks;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_7225;
import net.minecraft.class_8786;

import org.btwr.self_sustainable.recipe.cooking.OvenCookingRecipe;

/**
 * <b>Brick Oven, Brick Smoker and Brick Blast Furnace</b> tabs from Self-Sustainable's {@link
 * OvenCookingRecipe}.
 * <p>
 * The oven tab shows every oven recipe. A recipe also gets a smoker or blast furnace row when
 * {@link CookTimes#fasterStationFor} quotes that faster station for one of its inputs.
 */
@Environment(EnvType.CLIENT)
final class BtoOvenRecipes {

    private BtoOvenRecipes() {
    }

    /**
     * With no world loaded, only the oven tab is filled, through a recipe filler. The smoker and
     * blast furnace rows need the world's recipe manager, so they stay empty until REI reloads
     * with a world present.
     */
    static void registerAll(DisplayRegistry displays) {
        class_638 level = class_310.method_1551().field_1687;

        // Without a world the oven tab is filled through a recipe filler; with one, its recipes are
        // added directly, untimed-default recipes first, then by result name.
        if (level == null) {
            displays.registerRecipeFiller(OvenCookingRecipe.class, OvenCookingRecipe.Type.INSTANCE, BtoOvenRecipes::ovenDisplay);
        } else {
            class_7225.class_7874 ovenAccess = level.method_30349();
            List<class_8786<OvenCookingRecipe>> ovenSorted = new ArrayList<>(level.method_8433().method_30027(OvenCookingRecipe.Type.INSTANCE));
            // Boolean false sorts before true, so recipes at the 1600-tick floor come first, then
            // slower ones, then by result name. cookTicks scans every input stack on each
            // comparison.
            ovenSorted.sort(Comparator.<class_8786<OvenCookingRecipe>, Boolean>comparing(holder -> cookTicks(holder.comp_1933()) > CookTimes.OVEN_MIN_TICKS).thenComparing(holder -> holder.comp_1933().method_8110(ovenAccess).method_7964().getString()));
            for (class_8786<OvenCookingRecipe> recipe : ovenSorted) {
                // The oven row shows the recipe's own bake time from cookTicks, never less than
                // 1600.
                displays.add(display(recipe, ovenAccess, BtoCategories.OVEN, cookTicks(recipe.comp_1933()), ovenFuels()));
            }
        }

        if (level == null) {
            BetterThanWolvesTilling.LOGGER.info("[{}] REI registered without a world loaded - Brick Smoker and Brick Blast Furnace tabs fill on the next reload.", "better-than-ocelots");
            return;
        }
        class_7225.class_7874 access = level.method_30349();
        int smoker = 0;
        int blast = 0;
        // This walks the unsorted recipe list. Each recipe gets at most one extra row, on the
        // station fasterStation picks, and recipes whose pick is NONE get none.
        for (class_8786<OvenCookingRecipe> recipe : level.method_8433().method_30027(OvenCookingRecipe.Type.INSTANCE)) {
            CookTimes.FasterStation station = fasterStation(recipe.comp_1933());
            if (station == CookTimes.FasterStation.SMOKER) {
                // Smoker rows always show a fixed 800 ticks with the oven fuels. Blast furnace
                // rows always show a fixed 6400 ticks with the blast furnace fuels. Neither
                // depends on the recipe's inputs.
                displays.add(display(recipe, access, BtoCategories.SMOKER, 800, ovenFuels()));
                smoker++;
            } else if (station == CookTimes.FasterStation.BLAST_FURNACE) {
                displays.add(display(recipe, access, BtoCategories.BLAST_FURNACE, 6400, blastFurnaceFuels()));
                blast++;
            }
        }
        BetterThanWolvesTilling.LOGGER.info("[{}] REI brick stations: {} Brick Smoker and {} Brick Blast Furnace recipes (the Brick Oven tab fills from every oven recipe).",
                new Object[]{"better-than-ocelots", smoker, blast});
    }

    // The recipe filler's path, using REI's registry access.
    private static BtoRecipeDisplay ovenDisplay(class_8786<OvenCookingRecipe> holder) {
        return display(holder, BasicDisplay.registryAccess(), BtoCategories.OVEN, cookTicks(holder.comp_1933()), ovenFuels());
    }

    private static BtoRecipeDisplay display(class_8786<OvenCookingRecipe> recipe, class_7225.class_7874 access, CategoryIdentifier<BtoRecipeDisplay> category, int ticks, EntryIngredient fuel) {
        OvenCookingRecipe cook = recipe.comp_1933();
        List<EntryIngredient> inputs = EntryIngredients.ofIngredients(cook.method_8117());
        List<EntryIngredient> outputs = List.of(EntryIngredient.of(EntryStacks.of(cook.method_8110(access))));
        // Every row built here carries FasterStation.NONE itself; the tab it lands in is what
        // marks the station.
        return new BtoRecipeDisplay(category, inputs, outputs, 0, ticks, CookTimes.FasterStation.NONE, fuel);
    }

    // Built once and shared by every display that shows them.
    private static EntryIngredient ovenFuels;
    private static EntryIngredient blastFurnaceFuels;

    /**
     * This is built lazily on the first call and then reused. Later changes to the oven fuel table
     * are not reflected in the cached ingredient. It is synchronized so that concurrent first
     * calls cannot build two copies.
     */
    private static synchronized EntryIngredient ovenFuels() {
        if (ovenFuels == null) {
            // One stack per key of the oven fuel table; the table's values play no part in the
            // display.
            ovenFuels = EntryIngredient.of(FuelValues.ovenTable().keySet().stream().map(class_1799::new).map(EntryStacks::of).toList());
        }
        return ovenFuels;
    }

    private static synchronized EntryIngredient blastFurnaceFuels() {
        if (blastFurnaceFuels == null) {
            blastFurnaceFuels = EntryIngredient.of(BlastFurnaceFuel.fuels().stream().map(class_1799::new).map(EntryStacks::of).toList());
        }
        return blastFurnaceFuels;
    }

    /**
     * The station with the highest {@code ticks()} that {@link CookTimes#fasterStationFor} quotes for
     * any of this recipe's inputs, else NONE.
     *
     * @return the recipe's faster brick station
     */
    private static CookTimes.FasterStation fasterStation(OvenCookingRecipe recipe) {
        CookTimes.FasterStation best = CookTimes.FasterStation.NONE;
        for (class_1856 input : recipe.method_8117()) {
            for (class_1799 stack : input.method_8105()) {
                CookTimes.FasterStation found = CookTimes.fasterStationFor(stack);
                // The comparison is strict, so on equal ticks the station found first is kept.
                if (found.ticks() > best.ticks()) {
                    best = found;
                }
            }
        }
        return best;
    }

    /** A recipe bakes as long as its slowest input says, and never less than 1600 ticks. */
    private static int cookTicks(OvenCookingRecipe recipe) {
        int ticks = CookTimes.OVEN_MIN_TICKS;
        for (class_1856 input : recipe.method_8117()) {
            for (class_1799 stack : input.method_8105()) {
                ticks = Math.max(ticks, CookTimes.ovenTicksFor(stack));
            }
        }
        return ticks;
    }
}
