/*
 * Registers build-material displays in the multiblocks category: one for the kiln and one for the
 * industrial smelter. Each lists its input blocks with counts and shows the structure's icon item
 * as output. A display is added only when IndustrialSmelter's matching icon is non-null. The mod
 * blocks among the inputs go through add(), which drops any id the registry does not contain.
 */
package ixveren.java.client.compat.rei;

import ixveren.java.smelter.IndustrialSmelter;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.util.EntryStacks;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Multiblock build displays: the materials for the kiln and the industrial
 * smelter, each shown only when its icon item exists.
 */
@Environment(EnvType.CLIENT)
final class BtoMultiblockDisplays {

    private BtoMultiblockDisplays() {
    }

    static void registerAll(DisplayRegistry displays) {
        if (IndustrialSmelter.KILN_ICON != null) {
            List<EntryIngredient> in = new ArrayList<>();
            in.add(EntryIngredient.of(EntryStacks.of(new class_1799(class_1802.field_20390, 4))));
            // If hibachi or bellows are not registered, the kiln display lists fewer inputs
            // instead of failing.
            add(in, "bwt", "hibachi", 1);
            add(in, "bwt", "bellows", 1);
            displays.add(new BtoRecipeDisplay(BtoCategories.MULTIBLOCKS, in,
                    List.of(EntryIngredient.of(EntryStacks.of(IndustrialSmelter.KILN_ICON)))));
        }
        if (IndustrialSmelter.ICON != null) {
            List<EntryIngredient> in = new ArrayList<>();
            // Counts are carried in the stacks themselves, for example 17 here, so each input
            // shows its required amount.
            in.add(EntryIngredient.of(EntryStacks.of(new class_1799(class_1802.field_38418, 17))));
            in.add(EntryIngredient.of(EntryStacks.of(new class_1799(class_1802.field_27019, 4))));
            in.add(EntryIngredient.of(EntryStacks.of(new class_1799(class_1802.field_8187, 9))));
            add(in, "better-than-ocelots", "blast_furnace_brick", 1);
            displays.add(new BtoRecipeDisplay(BtoCategories.MULTIBLOCKS, in,
                    List.of(EntryIngredient.of(EntryStacks.of(IndustrialSmelter.ICON)))));
        }
    }

    /** Adds the item as an ingredient if it is registered; skipped otherwise. */
    private static void add(List<EntryIngredient> in, String ns, String item, int count) {
        class_2960 id = class_2960.method_60655(ns, item);
        // Checking the id first avoids fetching an entry that is missing from the registry.
        if (class_7923.field_41178.method_10250(id)) {
            in.add(EntryIngredient.of(EntryStacks.of(new class_1799(class_7923.field_41178.method_10223(id), count))));
        }
    }
}
