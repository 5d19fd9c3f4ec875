package me.shedaniel.rei.api.client.gui.widgets;

import me.shedaniel.math.Point;
import me.shedaniel.math.Rectangle;
import net.minecraft.class_2561;
import net.minecraft.class_332;

/** Stand-in for REI's Widgets: factories for the standard widgets. */
public final class Widgets {
    private Widgets() {
    }

    public static Panel createRecipeBase(Rectangle bounds) {
        return new Panel(bounds);
    }

    public static Panel createCategoryBase(Rectangle bounds) {
        return new Panel(bounds);
    }

    public static Slot createSlot(Point point) {
        return new Slot(point);
    }

    public static Arrow createArrow(Point point) {
        return new Arrow(point);
    }

    public static BurningFire createBurningFire(Point point) {
        return new BurningFire(point);
    }

    /** The large 26x26 result slot's background, centred on a slot at {@code point}. */
    public static WidgetWithBounds createResultSlotBackground(Point point) {
        Rectangle bounds = new Rectangle(point.x - 5, point.y - 5, 26, 26);
        return new WidgetWithBounds() {
            @Override
            public Rectangle getBounds() {
                return bounds;
            }

            @Override
            public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
                // A flat grey fill in this stub; REI draws its result-slot texture here.
                graphics.method_25294(bounds.x, bounds.y, bounds.getMaxX(), bounds.getMaxY(), 0xFF8B8B8B);
            }
        };
    }

    public static Label createLabel(Point point, class_2561 text) {
        return new Label(point, text);
    }
}
