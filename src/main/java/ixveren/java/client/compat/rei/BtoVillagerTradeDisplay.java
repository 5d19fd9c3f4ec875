/*
 * Extends the plain recipe display with one caption text. The trading and bartering categories can
 * then read getNote from the same row they lay out as cost and result.
 */
package ixveren.java.client.compat.rei;

import java.util.List;

import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.entry.EntryIngredient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;

/**
 * A trade: what is paid, what is received, and a note (the villager level that offers it, or a
 * barter's chance) that the trading and bartering tabs show as their caption.
 */
@Environment(EnvType.CLIENT)
public class BtoVillagerTradeDisplay extends BtoRecipeDisplay {

    private final class_2561 note;

    /**
     * @param note the caption line, or null for none
     */
    public BtoVillagerTradeDisplay(CategoryIdentifier<BtoRecipeDisplay> category, List<EntryIngredient> cost,
                                   List<EntryIngredient> result, class_2561 note) {
        // Goes through the three-argument constructor, so a trade never has a grid width, cook
        // time or fuel. The cost list becomes the display's inputs.
        super(category, cost, result);
        this.note = note;
    }

    /** The caption line, or null. */
    public class_2561 getNote() {
        return note;
    }
}
