package me.shedaniel.rei.api.client.gui.widgets;

import me.shedaniel.math.Point;
import me.shedaniel.math.Rectangle;
import net.minecraft.class_332;

/** Stand-in for REI's Arrow: a 24x17 process arrow, static or animated over a duration. */
public class Arrow extends WidgetWithBounds {
    private final Rectangle bounds;
    /** Animation length in milliseconds; 0 = static. */
    private double animationDurationMS;

    public Arrow(Point point) {
        this.bounds = new Rectangle(point.x, point.y, 24, 17);
    }

    @Override
    public Rectangle getBounds() {
        return bounds;
    }

    public Arrow animationDurationMS(double ms) {
        this.animationDurationMS = ms;
        return this;
    }

    /** A tick is 50 ms. */
    public Arrow animationDurationTicks(double ticks) {
        return animationDurationMS(ticks * 50.0);
    }

    public double getAnimationDuration() {
        return animationDurationMS;
    }

    /**
     * Draws nothing in this stub; REI's Arrow draws the arrow, filling it over the animation
     * duration.
     */
    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
    }
}
