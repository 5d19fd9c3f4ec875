package me.shedaniel.rei.api.client.gui.widgets;

import me.shedaniel.math.Rectangle;

/** Stand-in for REI's WidgetWithBounds: a widget that occupies a rectangle. */
public abstract class WidgetWithBounds extends Widget {
    public abstract Rectangle getBounds();

    public boolean containsMouse(double mouseX, double mouseY) {
        return getBounds().contains(mouseX, mouseY);
    }
}
