package me.shedaniel.rei.api.client.gui.widgets;

import me.shedaniel.math.Point;
import me.shedaniel.math.Rectangle;
import net.minecraft.class_332;

/** Stand-in for REI's BurningFire: a 14x14 flame, burning down over a duration. */
public class BurningFire extends WidgetWithBounds {
    private final Rectangle bounds;
    private double animationDurationMS;

    public BurningFire(Point point) {
        this.bounds = new Rectangle(point.x, point.y, 14, 14);
    }

    @Override
    public Rectangle getBounds() {
        return bounds;
    }

    public BurningFire animationDurationMS(double ms) {
        this.animationDurationMS = ms;
        return this;
    }

    public BurningFire animationDurationTicks(double ticks) {
        return animationDurationMS(ticks * 50.0);
    }

    public double getAnimationDuration() {
        return animationDurationMS;
    }

    /**
     * Draws nothing here; REI's BurningFire draws the flame, burning it down over the duration.
     */
    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
    }
}
