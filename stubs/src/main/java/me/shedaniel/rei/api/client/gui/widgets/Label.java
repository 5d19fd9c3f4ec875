package me.shedaniel.rei.api.client.gui.widgets;

import me.shedaniel.math.Point;
import net.minecraft.class_2561;
import net.minecraft.class_332;

/** Stand-in for REI's Label: a line of text at a point, aligned left, centred or right, with light and dark colours. */
public class Label extends Widget {
    /** Alignment: -1 left, 0 centred, 1 right. */
    private int alignment;
    private final Point point;
    private final class_2561 text;
    private boolean shadow = true;
    private int color = 0xFF404040;
    private int darkColor = 0xFFBBBBBB;

    public Label(Point point, class_2561 text) {
        this.point = point;
        this.text = text;
    }

    public Point getPoint() {
        return point;
    }

    public class_2561 getMessage() {
        return text;
    }

    public Label noShadow() {
        shadow = false;
        return this;
    }

    public boolean hasShadow() {
        return shadow;
    }

    public Label leftAligned() {
        alignment = -1;
        return this;
    }

    public Label centered() {
        alignment = 0;
        return this;
    }

    public Label rightAligned() {
        alignment = 1;
        return this;
    }

    public int getAlignment() {
        return alignment;
    }

    public Label color(int color) {
        return color(color, color);
    }

    public Label color(int lightModeColor, int darkModeColor) {
        this.color = lightModeColor;
        this.darkColor = darkModeColor;
        return this;
    }

    public int getColor() {
        return color;
    }

    public int getDarkColor() {
        return darkColor;
    }

    /**
     * Draws nothing in this stub; REI's Label draws its text at the point with the chosen
     * alignment, colour and shadow.
     */
    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
    }
}
