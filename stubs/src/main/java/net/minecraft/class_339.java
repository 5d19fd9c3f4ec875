package net.minecraft;

/** Stand-in for Minecraft's ClickableWidget (class_339): a widget with a place, a size, a message and a tooltip. */
public abstract class class_339 implements class_364, class_4068 {
    protected int x;
    protected int y;
    protected int width;
    protected int height;
    private class_2561 message;
    private class_7919 tooltip;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    /** setMessage */
    public void method_25355(class_2561 message) {
        this.message = message;
    }

    /** getMessage */
    public class_2561 method_25369() {
        return message;
    }

    /** getX */
    public int method_46426() {
        return x;
    }

    /** getY */
    public int method_46427() {
        return y;
    }

    /** mouseClicked: a left click inside the widget is its click. */
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Only bounds and the left button are checked; the game's widget also needs to be active
        // and visible, and plays its click sound before the click runs.
        if (button != 0 || mouseX < x || mouseY < y || mouseX >= x + width || mouseY >= y + height) {
            return false;
        }
        method_25348(mouseX, mouseY);
        return true;
    }

    /** onClick: nothing on a plain widget. */
    public void method_25348(double mouseX, double mouseY) {
    }

    /** setTooltip */
    public void method_47400(class_7919 tooltip) {
        this.tooltip = tooltip;
    }

    /** getTooltip */
    public class_7919 method_51254() {
        return tooltip;
    }
}
