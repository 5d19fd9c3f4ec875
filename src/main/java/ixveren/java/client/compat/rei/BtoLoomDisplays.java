/*
 * Adds at most one loom display, hemp in and fabric out. Both items are resolved through
 * BtwVillagerLogic.modItem from the namespace and path of LoomMachine's ids. registerAll returns
 * how many displays it added, so a caller can add that to a count. The display carries
 * LoomMachineBlockEntity.WEAVE_TICKS as its time and FasterStation.NONE.
 */
package ixveren.java.client.compat.rei;

import ixveren.java.fuel.CookTimes;
import ixveren.java.loom.LoomMachine;
import ixveren.java.loom.LoomMachineBlockEntity;
import ixveren.java.villager.BtwVillagerLogic;

import java.util.List;

import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.util.EntryStacks;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;

/**
 * The <b>Loom</b> tab: the mechanical loom ({@link LoomMachine}) weaves one hemp into one fabric
 * every {@link LoomMachineBlockEntity#WEAVE_TICKS} ticks. Shown only when both items are
 * registered.
 */
@Environment(EnvType.CLIENT)
final class BtoLoomDisplays {

    private BtoLoomDisplays() {
    }

    /** @return the number of loom displays registered */
    static int registerAll(DisplayRegistry displays) {
        class_1792 hemp = BtwVillagerLogic.modItem(LoomMachine.HEMP.method_12836(), LoomMachine.HEMP.method_12832());
        class_1792 fabric = BtwVillagerLogic.modItem(LoomMachine.FABRIC.method_12836(), LoomMachine.FABRIC.method_12832());
        // If either item resolves to null, no display is added and 0 is returned, so a lone hemp
        // or fabric never shows.
        if (hemp == null || fabric == null) {
            return 0;
        }
        displays.add(new BtoRecipeDisplay(BtoCategories.LOOM,
                List.of(EntryIngredient.of(EntryStacks.of(hemp))),
                List.of(EntryIngredient.of(EntryStacks.of(fabric))),
                0, LoomMachineBlockEntity.WEAVE_TICKS, CookTimes.FasterStation.NONE, null));
        return 1;
    }
}
