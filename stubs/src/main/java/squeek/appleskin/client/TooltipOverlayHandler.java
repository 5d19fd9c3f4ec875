package squeek.appleskin.client;

import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4174;
import net.minecraft.class_5684;

import squeek.appleskin.api.event.TooltipOverlayEvent;

/** Stand-in for AppleSkin's TooltipOverlayHandler: adds and draws the food rows of item tooltips. */
public class TooltipOverlayHandler {
    private static final class_2960 FULL = class_2960.method_60656("hud/food_full");
    private static final class_2960 ICONS = class_2960.method_60655("appleskin", "textures/icons.png");

    /** Draws an overlay's hunger and saturation rows, after firing the render event. */
    public void onRenderTooltip(class_332 context, FoodOverlay foodOverlay, int toolTipX, int toolTipY,
                                int tooltipZ, class_327 font) {
        if (context == null || foodOverlay == null) return;
        TooltipOverlayEvent.Render event = new TooltipOverlayEvent.Render(foodOverlay.itemStack, toolTipX, toolTipY,
                context, foodOverlay.defaultFood, foodOverlay.modifiedFood);
        TooltipOverlayEvent.Render.EVENT.invoker().interact(event);
        if (event.isCanceled) return;
        // Every shank uses the full-food sprite in this stub, while AppleSkin draws a half shank
        // for an odd hunger value.
        for (int i = 0; i < foodOverlay.hungerBars; i++) {
            event.context.method_52706(FULL, event.x + i * 9, event.y, 9, 9);
        }
        if (foodOverlay.hungerBarsText != null) {
            event.context.method_51433(font, foodOverlay.hungerBarsText, event.x + 9, event.y, 0xFFAAAAAA, true);
        }
        for (int i = 0; i < foodOverlay.saturationBars; i++) {
            event.context.method_25291(ICONS, event.x + i * 7, event.y + 10, tooltipZ, 21, 27, 7, 7, 256, 256);
        }
        if (foodOverlay.saturationBarsText != null) {
            event.context.method_51433(font, foodOverlay.saturationBarsText, event.x + 7, event.y + 10, 0xFFAAAAAA, true);
        }
    }

    /**
     * The tooltip block for one food: icons for the larger of the default and modified values, two
     * hunger points to a shank and two saturation to an icon, collapsing to one icon and a count
     * past ten icons.
     */
    public static class FoodOverlay implements class_5684 {
        private class_4174 defaultFood;
        private class_4174 modifiedFood;
        private float biggestSaturationIncrement;
        private int hungerBars;
        private String hungerBarsText;
        private int saturationBars;
        private String saturationBarsText;
        private class_1799 itemStack;

        public FoodOverlay(class_1799 itemStack, class_4174 defaultFood, class_4174 modifiedFood) {
            this.itemStack = itemStack;
            this.defaultFood = defaultFood;
            this.modifiedFood = modifiedFood;

            int biggestHunger = Math.max(defaultFood.comp_2491(), modifiedFood.comp_2491());
            hungerBars = (int) Math.ceil(Math.abs(biggestHunger) / 2f);
            if (hungerBars > 10) {
                hungerBarsText = "x" + (biggestHunger < 0 ? -hungerBars : hungerBars);
                hungerBars = 1;
            }

            biggestSaturationIncrement = Math.max(defaultFood.comp_2492(), modifiedFood.comp_2492());
            saturationBars = (int) Math.ceil(Math.abs(biggestSaturationIncrement) / 2f);
            if (saturationBars > 10 || saturationBars == 0) {
                saturationBarsText = "x" + (biggestSaturationIncrement < 0 ? -saturationBars : saturationBars);
                saturationBars = 1;
            }
        }

        /** Two rows of ten pixels: hunger, then saturation. */
        @Override
        public int method_32661() {
            return 20;
        }

        /** The wider of the two rows, counting a count text at 6 pixels a character scaled by 0.75. */
        @Override
        public int method_32664(class_327 textRenderer) {
            int hunger = hungerBars * 9 + (hungerBarsText == null ? 0 : (int) Math.ceil(hungerBarsText.length() * 6 * 0.75));
            int saturation = saturationBars * 7 + (saturationBarsText == null ? 0 : (int) Math.ceil(saturationBarsText.length() * 6 * 0.75));
            return Math.max(hunger, saturation);
        }
    }
}
