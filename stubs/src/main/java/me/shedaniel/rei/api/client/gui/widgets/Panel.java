package me.shedaniel.rei.api.client.gui.widgets;

import me.shedaniel.math.Rectangle;
import net.minecraft.class_332;

/** Stand-in for REI's Panel: a plain background panel over its bounds. */
public class Panel extends WidgetWithBounds {
    private final Rectangle bounds;
    private int color = 0xFFC6C6C6;

    public Panel(Rectangle bounds) {
        this.bounds = bounds;
    }

    @Override
    public Rectangle getBounds() {
        return bounds;
    }

    public int getColor() {
        return color;
    }

    public Panel color(int color) {
        this.color = color;
        return this;
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        // A flat colour fill here; REI draws a textured panel background.
        graphics.method_25294(bounds.x, bounds.y, bounds.getMaxX(), bounds.getMaxY(), color);
    }
}
