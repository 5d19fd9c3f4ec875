package ixveren.java.client.compat.rei;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import me.shedaniel.math.Point;
import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.client.gui.Renderer;
import me.shedaniel.rei.api.client.gui.widgets.Widget;
import me.shedaniel.rei.api.client.gui.widgets.Widgets;
import me.shedaniel.rei.api.client.registry.display.DisplayCategory;
import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.entry.EntryIngredient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;

/**
 * The one layout behind {@link BtoRecipeDisplay}: an input grid, a process icon and the outputs,
 * with an optional per-display caption. Categories differ in identity, icon, process icon,
 * caption and input column limit.
 *
 * <pre>
 *   in
 *  .-.  --> out
 *  '-'
 * </pre>
 *
 * The grid is measured across all of a tab's displays, so every display in it shares one shape.
 * A display without an explicit input grid width lays its inputs out up to {@code maxColumns} wide.
 * A tab whose displays all have a single output shows it in REI's large result slot.
 */
@Environment(EnvType.CLIENT)
public class BtoRecipeCategory implements DisplayCategory<BtoRecipeDisplay> {

    // Slot pitch in pixels.
    private static final int STEP = 18;
    /** Default input columns for a list without an explicit grid width. */
    private static final int MAX_COLUMNS = 3;

    // Caption colours for light and dark mode.
    private static final int TEXT_COLOR = 0xFF404040;
    private static final int TEXT_COLOR_DARK = 0xFFBBBBBB;

    /** The process icon drawn between the two columns. */
    @Environment(EnvType.CLIENT)
    public enum ProcessIcon {
        /** An arrow animated over the display's cook time, or the category's default duration. */
        ARROW,
        /** A static arrow: an instant process. */
        INSTANT,
        /** A burning flame under the inputs, plus the animated arrow. */
        FIRE,
        /** No process icon. */
        NONE
    }

    private final CategoryIdentifier<BtoRecipeDisplay> id;
    private final class_2561 title;
    private final Renderer icon;
    private final ProcessIcon processIcon;
    private final double animationDurationTicks;
    private final Function<BtoRecipeDisplay, class_2561> caption;
    private final int maxColumns;
    /** Cached layout, measured again when the tab's display count changes. */
    private Shape shape;
    /**
     * The value -1 can never equal a list size, so the first call to shape() always measures.
     */
    private int shapeCount = -1;

    /** Draw the caption at the top left instead of the top right. */
    private boolean captionLeft;

    public BtoRecipeCategory(CategoryIdentifier<BtoRecipeDisplay> id, class_2561 title, Renderer icon) {
        this(id, title, icon, ProcessIcon.ARROW, 100.0, null);
    }

    /**
     * @param id                    category identifier
     * @param title                 tab title
     * @param icon                  tab icon
     * @param processIcon           what sits between the columns
     * @param animationDurationTicks arrow animation length for {@link ProcessIcon#ARROW} and
     *                              {@link ProcessIcon#FIRE} when the display carries no cook time of
     *                              its own; ignored otherwise
     */
    public BtoRecipeCategory(
            CategoryIdentifier<BtoRecipeDisplay> id, class_2561 title, Renderer icon, ProcessIcon processIcon, double animationDurationTicks) {
        this(id, title, icon, processIcon, animationDurationTicks, null);
    }

    /**
     * @param caption a display-specific line drawn at the top of the panel, or null for none
     */
    public BtoRecipeCategory(
            CategoryIdentifier<BtoRecipeDisplay> id, class_2561 title, Renderer icon, ProcessIcon processIcon,
            double animationDurationTicks, Function<BtoRecipeDisplay, class_2561> caption) {
        this(id, title, icon, processIcon, animationDurationTicks, caption, MAX_COLUMNS);
    }

    /**
     * @param maxColumns input columns for a shapeless list when its {@linkplain BtoRecipeDisplay#getInputGridWidth()
     *                   grid width} is unset
     */
    public BtoRecipeCategory(
            CategoryIdentifier<BtoRecipeDisplay> id, class_2561 title, Renderer icon, ProcessIcon processIcon,
            double animationDurationTicks, Function<BtoRecipeDisplay, class_2561> caption, int maxColumns) {
        this.id = id;
        this.title = title;
        this.icon = icon;
        this.processIcon = processIcon;
        this.animationDurationTicks = animationDurationTicks;
        this.caption = caption;
        this.maxColumns = maxColumns;
    }

    /**
     * Draws the caption at the top left instead of the top right.
     *
     * @return this, for chaining
     */
    public BtoRecipeCategory captionTopLeft() {
        this.captionLeft = true;
        return this;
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

    /** Slot geometry for one tab, measured across its displays. */
    @Environment(EnvType.CLIENT)
    private record Shape(int inColumns, int inRows, int outColumns, int outRows, boolean bigResult) {
    }

    /** Left-grid columns: {@link BtoRecipeDisplay#getInputGridWidth()} when set, else {@code min(maxColumns, size)}, at least one. */
    private int inputColumns(BtoRecipeDisplay display) {
        int explicit = display.getInputGridWidth();
        return explicit > 0 ? explicit : Math.max(1, Math.min(maxColumns, display.getInputEntries().size()));
    }

    /**
     * The cache is keyed only on the display count, so a tab whose displays are replaced by the
     * same number keeps its old shape. An empty tab still measures as 1x1 inputs with one output.
     * Displays that are not BtoRecipeDisplay are skipped.
     */
    private Shape shape() {
        List<? extends Display> displays = DisplayRegistry.getInstance().get(id);
        if (shape != null && shapeCount == displays.size()) {
            return shape;
        }
        int inCols = 1;
        int inRows = 1;
        int outCount = 1;
        for (Display raw : displays) {
            if (raw instanceof BtoRecipeDisplay d) {
                int cols = inputColumns(d);
                inCols = Math.max(inCols, cols);
                // This is ceiling division: 7 inputs across 3 columns need 3 rows.
                inRows = Math.max(inRows, (d.getInputEntries().size() + cols - 1) / cols);
                outCount = Math.max(outCount, d.getOutputEntries().size());
            }
        }
        // The big result slot only when no display in the tab has more than one output.
        int outCols = Math.min(3, outCount);
        Shape measured = new Shape(inCols, inRows, outCols, (outCount + outCols - 1) / outCols, outCount == 1);
        shape = measured;
        shapeCount = displays.size();
        return measured;
    }

    private boolean fire() {
        return processIcon == ProcessIcon.FIRE;
    }

    /* Top margin of the slots, leaving room for a caption. */

    private int top() {
        // The margin is 16 for a left caption and 10 for a fire icon or a right caption. It is 6
        // otherwise.
        if (caption != null && captionLeft) {
            return 16;
        }
        return fire() || caption != null ? 10 : 6;
    }

    /* Column bottoms measured from top(). */

    private int leftBottom(Shape s) {
        // The extra 16 pixels under the grid hold the flame.
        return 1 + STEP * s.inRows + (fire() ? 16 : 0);
    }

    private int centre(Shape s) {
        // The centre line is half the taller column, with the large result slot counting as 26
        // tall. For example, 2 input rows with no fire give 37, so the centre is max(37, 26)/2 =
        // 18.
        return Math.max(leftBottom(s), s.bigResult ? 26 : STEP * s.outRows + 1) / 2;
    }

    /** Bottom of the output column. */
    private int rightBottom(Shape s) {
        int c = centre(s);
        // The large slot reaches 13 below the centre. A slot grid is centred on the same line,
        // using integer division.
        return s.bigResult ? c + 13 : c - STEP * s.outRows / 2 + STEP * s.outRows;
    }

    /** Width of the panel matching {@link #setupDisplay}'s own spans. */
    private int contentWidth(Shape s) {
        int arrow = processIcon == ProcessIcon.NONE ? 2 : 24;
        // The width is inputs, a 6-pixel gap, the arrow (or 2 pixels without one), then either the
        // 35-wide large slot or a 6-pixel gap plus the output grid. For example, 3 input columns
        // with an arrow and the large slot give 54+6+24+35 = 119.
        return STEP * s.inColumns + 6 + arrow + (s.bigResult ? 35 : 6 + STEP * s.outColumns);
    }

    @Override
    public int getDisplayHeight() {
        Shape s = shape();
        // The height is the top margin plus the taller column plus 4 pixels of padding below.
        return top() + Math.max(leftBottom(s), rightBottom(s)) + 4;
    }

    @Override
    public int getDisplayWidth(BtoRecipeDisplay display) {
        // At least 150 wide, wider for the content or the caption.
        int width = Math.max(150, contentWidth(shape()) + 16);
        class_2561 text = caption == null ? null : caption.apply(display);
        if (text != null) {
            // The 12 pixels leave room for the label's 5-pixel inset on either side.
            width = Math.max(width, class_310.method_1551().field_1772.method_27525(text) + 12);
        }
        return width;
    }

    @Override
    public List<Widget> setupDisplay(BtoRecipeDisplay display, Rectangle bounds) {
        Shape s = shape();
        List<Widget> widgets = new ArrayList<>();
        widgets.add(Widgets.createRecipeBase(bounds));
        // Centre the content horizontally in the bounds.
        int startX = bounds.getCenterX() - contentWidth(s) / 2;
        int startY = bounds.y + top();
        int c = centre(s);

        // Inputs, centred on the row unless the fire sits beneath them.
        List<EntryIngredient> inputs = display.getInputEntries();
        int cols = inputColumns(display);
        int rows = Math.max(1, (inputs.size() + cols - 1) / cols);
        // A display narrower than the tab's widest grid is centred within it. For example, 2
        // columns in a 3-column tab shift right by 9.
        int inLeft = startX + 1 + (s.inColumns - cols) * STEP / 2;
        // With a fire icon, the inputs are pinned to the top so the flame drawn below the tallest
        // grid stays beneath them. Otherwise they are centred on the shared line.
        int inTop = fire() ? startY + 1 : startY + c - STEP * rows / 2 + 1;
        for (int i = 0; i < inputs.size(); i++) {
            int col = i % cols;
            int row = i / cols;
            widgets.add(Widgets.createSlot(new Point(inLeft + col * STEP, inTop + row * STEP)).entries(inputs.get(i)).markInput());
        }

        int gridRight = startX + STEP * s.inColumns;
        // A display without a cook time falls back to the category's duration.
        double durationTicks = display.getCookTicks() > 0 ? display.getCookTicks() : animationDurationTicks;
        if (fire()) {
            widgets.add(Widgets.createBurningFire(new Point(startX + 1 + (STEP * s.inColumns - STEP) / 2, startY + 2 + STEP * s.inRows))
                    .animationDurationMS(10000.0));
        }
        int afterArrow;
        // The INSTANT arrow is static, while ARROW and FIRE both animate over durationTicks.
        if (processIcon == ProcessIcon.INSTANT) {
            widgets.add(Widgets.createArrow(new Point(gridRight + 6, startY + c - 9)));
            afterArrow = gridRight + 6 + 24;
        } else if (processIcon != ProcessIcon.NONE) {
            widgets.add(Widgets.createArrow(new Point(gridRight + 6, startY + c - 9)).animationDurationTicks(durationTicks));
            afterArrow = gridRight + 6 + 24;
        } else {
            // The 2 pixels here match the no-arrow width used in contentWidth.
            afterArrow = gridRight + 6 + 2;
        }

        List<EntryIngredient> outputs = display.getOutputEntries();
        // The large slot needs both a tab-wide single output and exactly one output on this
        // display. A display with no outputs takes the grid path and draws no slots.
        if (s.bigResult && outputs.size() == 1) {
            // A single result sits in REI's large result slot.
            Point point = new Point(afterArrow + 13, startY + c - 8);
            widgets.add(Widgets.createResultSlotBackground(point));
            widgets.add(Widgets.createSlot(point).entries(outputs.get(0)).disableBackground().markOutput());
        } else {
            // Clamping to at least 1 column keeps the row division defined when there are no
            // outputs.
            int outCols = Math.max(1, Math.min(s.outColumns, outputs.size()));
            int outRows = (outputs.size() + outCols - 1) / outCols;
            int outLeft = afterArrow + 6;
            int outTop = startY + c - STEP * outRows / 2 + 1;
            for (int i = 0; i < outputs.size(); i++) {
                int col = i % outCols;
                int row = i / outCols;
                widgets.add(Widgets.createSlot(new Point(outLeft + col * STEP, outTop + row * STEP)).entries(outputs.get(i)).markOutput());
            }
        }

        // The caption, top right unless captionLeft.
        class_2561 line = caption == null ? null : caption.apply(display);
        // The caption function runs again here and can return null, in which case no label is
        // drawn.
        if (line != null && captionLeft) {
            widgets.add(Widgets.createLabel(new Point(bounds.x + 5, bounds.y + 5), line).noShadow().leftAligned().color(TEXT_COLOR, TEXT_COLOR_DARK));
        } else if (line != null) {
            widgets.add(Widgets.createLabel(new Point(bounds.x + bounds.width - 5, bounds.y + 5), line).noShadow().rightAligned().color(TEXT_COLOR, TEXT_COLOR_DARK));
        }
        return widgets;
    }
}
