/*
 * Adds two slow-crafting displays. The first turns the sinew extraction item into sinew, plus the
 * chisel_stone item when that item exists. The second turns a knitting project into a knit
 * alongside the knitting needles. Optional items are looked up through BtwVillagerLogic.modItem
 * and left out when it returns null.
 */
package ixveren.java.client.compat.rei;

import ixveren.java.btwknitting.item.ModItems;
import ixveren.java.villager.BtwVillagerLogic;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.util.EntryIngredients;
import me.shedaniel.rei.api.common.util.EntryStacks;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

/**
 * Slow-crafting displays for sinew extraction and the knitting project.
 */
@Environment(EnvType.CLIENT)
final class BtoKnittingDisplays {

    private BtoKnittingDisplays() {
    }

    /** Dye color names in vanilla dye order. */
    private static final String[] DYE_COLOR_NAMES = {
            "white", "orange", "magenta", "light_blue", "yellow", "lime", "pink",
            "gray", "light_gray", "cyan", "purple", "blue", "brown", "green", "red", "black"
    };

    static void registerAll(DisplayRegistry displays) {
        displays.add(sinewExtractionDisplay());
        displays.add(knittingProjectDisplay());
    }

    private static BtoRecipeDisplay sinewExtractionDisplay() {
        List<EntryIngredient> in = List.of(EntryIngredient.of(EntryStacks.of(new class_1799(ModItems.SINEW_EXTRACTION))));
        List<EntryIngredient> out = new ArrayList<>();
        out.add(EntryIngredient.of(EntryStacks.of(new class_1799(ModItems.SINEW))));
        class_1792 chiselStone = BtwVillagerLogic.modItem("tough_environment", "chisel_stone");
        // When the chisel item is absent, the display lists sinew as its only output.
        if (chiselStone != null) {
            out.add(EntryIngredient.of(EntryStacks.of(new class_1799(chiselStone))));
        }
        return new BtoRecipeDisplay(BtoCategories.SLOW_CRAFTING, in, out);
    }

    private static BtoRecipeDisplay knittingProjectDisplay() {
        List<EntryIngredient> in = List.of(EntryIngredient.of(EntryStacks.of(new class_1799(ModItems.KNITTING_PROJECT))));
        List<class_1799> knits = new ArrayList<>();
        // Tries each of the 16 names in DYE_COLOR_NAMES in order, so the knit alternatives appear
        // in that order and missing colors are simply skipped.
        for (String dyeName : DYE_COLOR_NAMES) {
            class_1792 knit = BtwVillagerLogic.modItem("self_sustainable", dyeName + "_wool_knit");
            if (knit != null) {
                knits.add(new class_1799(knit));
            }
        }
        // Falls back to the mod's own wool knit, so the first output is never an empty ingredient.
        if (knits.isEmpty()) {
            knits.add(new class_1799(ModItems.WOOL_KNIT));
        }
        List<EntryIngredient> out = new ArrayList<>();
        // All found knits form one ingredient of alternatives rather than separate outputs; the
        // needles follow as a second output.
        out.add(EntryIngredients.ofItemStacks(knits));
        out.add(EntryIngredient.of(EntryStacks.of(new class_1799(ModItems.KNITTING_NEEDLES))));
        return new BtoRecipeDisplay(BtoCategories.SLOW_CRAFTING, in, out);
    }
}
