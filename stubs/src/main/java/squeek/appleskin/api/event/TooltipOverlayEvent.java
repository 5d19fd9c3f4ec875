package squeek.appleskin.api.event;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1799;
import net.minecraft.class_332;
import net.minecraft.class_4174;

import squeek.appleskin.api.handler.EventHandler;

/** Stand-in for AppleSkin's TooltipOverlayEvent: fired around drawing the food tooltip overlay. */
public class TooltipOverlayEvent {
    /** The item the tooltip is for. */
    public final class_1799 itemStack;
    /** Food values before and after modifiers. */
    public final class_4174 defaultFood;
    public final class_4174 modifiedFood;
    /** Set by a listener to stop the overlay. */
    public boolean isCanceled;

    protected TooltipOverlayEvent(class_1799 itemStack, class_4174 defaultFood, class_4174 modifiedFood) {
        this.itemStack = itemStack;
        this.defaultFood = defaultFood;
        this.modifiedFood = modifiedFood;
    }

    /** Fired before the overlay is drawn; listeners may move it or cancel. */
    public static class Render extends TooltipOverlayEvent {
        /** Where and on what the overlay is drawn; listeners may change these. */
        public int x;
        public int y;
        public class_332 context;

        public static final Event<EventHandler<Render>> EVENT = EventFactory.createArrayBacked(EventHandler.class,
                listeners -> event -> {
                    for (EventHandler<Render> listener : listeners) {
                        listener.interact(event);
                    }
                });

        public Render(class_1799 itemStack, int x, int y, class_332 context, class_4174 defaultFood, class_4174 modifiedFood) {
            super(itemStack, defaultFood, modifiedFood);
            this.x = x;
            this.y = y;
            this.context = context;
        }
    }
}
