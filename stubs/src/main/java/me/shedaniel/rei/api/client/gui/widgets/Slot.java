package me.shedaniel.rei.api.client.gui.widgets;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.shedaniel.math.Point;
import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.common.entry.EntryStack;
import net.minecraft.class_332;

/** Stand-in for REI's Slot: an 18x18 slot holding entries, marked as an input or an output. */
public class Slot extends WidgetWithBounds {
    /** No role, an input, or an output. */
    public static final int UN_MARKED = 0, INPUT = 1, OUTPUT = 2;

    private final Rectangle bounds;
    private final List<EntryStack<?>> entries = new ArrayList<>();
    private boolean background = true;
    private int noticeMark = UN_MARKED;

    public Slot(Point point) {
        this.bounds = new Rectangle(point.x - 1, point.y - 1, 18, 18);
    }

    @Override
    public Rectangle getBounds() {
        return bounds;
    }

    public Slot entry(EntryStack<?> stack) {
        entries.add(stack);
        return this;
    }

    public Slot entries(Collection<? extends EntryStack<?>> stacks) {
        entries.addAll(stacks);
        return this;
    }

    public List<EntryStack<?>> getEntries() {
        return entries;
    }

    public Slot markInput() {
        noticeMark = INPUT;
        return this;
    }

    public Slot markOutput() {
        noticeMark = OUTPUT;
        return this;
    }

    public int getNoticeMark() {
        return noticeMark;
    }

    public Slot disableBackground() {
        background = false;
        return this;
    }

    public boolean isBackgroundEnabled() {
        return background;
    }

    /** Draws the background and the first entry. */
    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        // REI's Slot draws its slot texture and cycles through all entries over time; this stub
        // always shows only the first entry over a flat grey square.
        if (background) {
            graphics.method_25294(bounds.x, bounds.y, bounds.getMaxX(), bounds.getMaxY(), 0xFF8B8B8B);
        }
        if (!entries.isEmpty()) {
            entries.get(0).render(graphics, new Rectangle(bounds.x + 1, bounds.y + 1, 16, 16), mouseX, mouseY, delta);
        }
    }
}
