/*
 * REI category for fletching displays. The constructor stores the identity, title and icon, and
 * setupDisplay builds the widget list for one display. The layout is computed from the centre of
 * the bounds with a fixed content width: four input slots in a two-by-two grid, then an arrow,
 * then a result slot centred vertically on the grid.
 */
package ixveren.java.client.compat.rei;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.math.Point;
import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.client.gui.Renderer;
import me.shedaniel.rei.api.client.gui.widgets.Widget;
import me.shedaniel.rei.api.client.gui.widgets.Widgets;
import me.shedaniel.rei.api.client.registry.display.DisplayCategory;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.entry.EntryIngredient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;

/**
 * The <b>Fletching Table</b> tab. It lays a display out as the table itself does: the four inputs
 * (feather, stick, arrowhead, potion) in a two-by-two square, an arrow, and the arrows made in
 * the large result slot.
 *
 * <pre>
 *  F S
 *  H P  --> out
 * </pre>
 */
@Environment(EnvType.CLIENT)
public class BtoFletchingCategory implements DisplayCategory<BtoRecipeDisplay> {

    // Slot pitch in pixels.
    private static final int STEP = 18;
    // Width of the square, the arrow and the large slot with their gaps: 36 + 8 + 24 + 8 + 26.
    private static final int CONTENT_WIDTH = 102;

    /**
     * Set once in the constructor, so the same id, title and icon are returned for every display.
     */
    private final CategoryIdentifier<BtoRecipeDisplay> id;
    private final class_2561 title;
    private final Renderer icon;

    public BtoFletchingCategory(CategoryIdentifier<BtoRecipeDisplay> id, class_2561 title, Renderer icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }

    @Override
    public CategoryIdentifier<? extends BtoRecipeDisplay> getCategoryIdentifier() {
        return id;
    }

    @Override
    public class_2561 getTitle() {
        return title;
    }

    @Override
    public Renderer getIcon() {
        return icon;
    }

    /**
     * Gives 46 pixels, which matches the 5-pixel top offset that setupDisplay uses.
     */
    @Override
    public int getDisplayHeight() {
        // Two slot rows plus 5 pixels of padding above and below.
        return 2 * STEP + 10;
    }

    @Override
    public List<Widget> setupDisplay(BtoRecipeDisplay display, Rectangle bounds) {
        List<Widget> widgets = new ArrayList<>();
        // The base is added first so the widgets after it are drawn over it.
        widgets.add(Widgets.createRecipeBase(bounds));
        // Centres the content by going half of CONTENT_WIDTH (51) left of the centre. Example:
        // bounds centred at x 200 put the grid's left edge at 149.
        int left = bounds.getCenterX() - CONTENT_WIDTH / 2;
        int top = bounds.y + 5;
        List<EntryIngredient> inputs = display.getInputEntries();
        // Slot i sits where the table's input i does: feather and stick on top, head and potion below.
        for (int i = 0; i < 4; i++) {
            // i % 2 is the column and i / 2 the row, so inputs 0 and 1 form the top row. Example:
            // i = 3 sits at left + 19, top + 19. The +1 places the slot one pixel inside its
            // 18-pixel cell.
            var slot = Widgets.createSlot(new Point(left + 1 + (i % 2) * STEP, top + 1 + (i / 2) * STEP));
            // A missing input still gets an empty slot, so the grid always shows four. Inputs past
            // the fourth are not shown.
            if (i < inputs.size()) {
                slot.entries(inputs.get(i));
            }
            widgets.add(slot.markInput());
        }
        // The arrow starts 8 pixels right of the 36-pixel grid and 9 pixels above the grid's
        // vertical middle, top + 18.
        widgets.add(Widgets.createArrow(new Point(left + 2 * STEP + 8, top + STEP - 9)));
        // x is left + 36 + 8 + 24 + 8 + 5 = left + 81, past the arrow and its gap, and y is top +
        // 10, centred on the grid's vertical middle.
        Point result = new Point(left + 2 * STEP + 8 + 24 + 8 + 5, top + STEP - 8);
        widgets.add(Widgets.createResultSlotBackground(result));
        // The background comes from createResultSlotBackground just above, so this slot turns its
        // own background off.
        var out = Widgets.createSlot(result).disableBackground().markOutput();
        // Only the first output is shown, and a display with no output leaves the slot empty.
        if (!display.getOutputEntries().isEmpty()) {
            out.entries(display.getOutputEntries().get(0));
        }
        widgets.add(out);
        return widgets;
    }
}
