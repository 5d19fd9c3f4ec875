/*
 * Holds the category-to-displays map and builds the tab list from its key order. Bounds start as
 * an empty rectangle, and the selected index starts at zero.
 */
package me.shedaniel.rei.impl.client.gui.screen;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.client.gui.screen.DisplayScreen;
import me.shedaniel.rei.api.client.registry.display.DisplayCategory;
import me.shedaniel.rei.api.common.entry.EntryStack;
import me.shedaniel.rei.impl.display.DisplaySpec;
import net.minecraft.class_2561;
import net.minecraft.class_437;

/** Stand-in for REI's AbstractDisplayViewingScreen: a recipe screen over displays in tabs, one tab per category. */
public abstract class AbstractDisplayViewingScreen extends class_437 implements DisplayScreen {
    protected final Map<DisplayCategory<?>, List<DisplaySpec>> categoryMap;
    private final List<EntryStack<?>> resultsToNotice;
    private final List<EntryStack<?>> ingredientsToNotice;
    protected final List<DisplayCategory<?>> categories;
    protected int selectedCategoryIndex;
    protected Rectangle bounds = new Rectangle(0, 0, 0, 0);

    protected AbstractDisplayViewingScreen(Map<DisplayCategory<?>, List<DisplaySpec>> categoryMap,
                                           List<EntryStack<?>> resultsToNotice, List<EntryStack<?>> ingredientsToNotice) {
        super(class_2561.method_43473());
        this.categoryMap = categoryMap;
        // The tab order is the map's key iteration order, taken once as a copy, so a LinkedHashMap
        // keeps the order of insertion.
        this.categories = new ArrayList<>(categoryMap.keySet());
        this.resultsToNotice = resultsToNotice;
        this.ingredientsToNotice = ingredientsToNotice;
    }

    @Override
    public Rectangle getBounds() {
        return bounds;
    }

    public DisplayCategory<?> getCurrentCategory() {
        // Throws IndexOutOfBoundsException when there are no categories or the index is past the
        // end.
        return categories.get(selectedCategoryIndex);
    }

    /** The stacks the player looked up the recipes of. */
    public List<EntryStack<?>> getResultsToNotice() {
        return resultsToNotice;
    }

    /** The stacks the player looked up the usages of. */
    public List<EntryStack<?>> getIngredientsToNotice() {
        return ingredientsToNotice;
    }
}
