/*
 * Checks the pip-based hunger row that AppleSkin's food tooltip draws while granular_hunger is
 * loaded, by reading the list of draw calls a recording `class_332` collects. `drawn` renders one
 * `FoodOverlay` through a fresh `TooltipOverlayHandler` and returns those calls as strings. The
 * tests then match exact call strings or count calls by prefix with `count`. Both tests rely on
 * `start` having brought up the client host once, with granular_hunger already loaded.
 */
package ixveren.java.client.compat.appleskin;

import ixveren.java.client.ClientTestHost;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4174;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import squeek.appleskin.client.TooltipOverlayHandler;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * J52: with granular_hunger loaded, AppleSkin's food tooltip counts hunger in pips (three per
 * point of nutrition, six to a shank) and keeps AppleSkin's saturation row unless it is zero.
 */
class J52AppleSkinGranularTest {
    @BeforeAll
    static void start() {
        ClientTestHost.start(); // granular_hunger is loaded from the start
    }

    /** The tooltip block AppleSkin adds for a food, as drawn. */
    private static List<String> drawn(TooltipOverlayHandler.FoodOverlay overlay) {
        // A new recorder per call, so the returned list holds only this tooltip's draws.
        class_332 g = new class_332();
        // The tooltip is drawn at 0, 0 with 400 passed as the next argument; the expected strings
        // in the tests carry those same values.
        new TooltipOverlayHandler().onRenderTooltip(g, overlay, 0, 0, 400, new class_327());
        return g.calls;
    }

    @Test
    void tooltipCountsPipsSixToAShankWithTheSaturationRow() {
        // A nutrition of 3 at three pips a point gives 9 pips: one whole shank of 6 plus a slice
        // of 3.
        class_4174 food = new class_4174(3, 1.8f, false, 1.6f);
        // The same food value is passed as both the default and the modified food.
        List<String> calls = drawn(new TooltipOverlayHandler.FoodOverlay(new class_1799(class_1802.field_8463), food, food));

        // Each shank draws one empty background icon, so the count of those calls is the shank
        // count.
        assertEquals(2, count(calls, "drawGuiTexture[minecraft:hud/food_empty,"), "9 pips need two shanks");
        // The right shank is whole (6 pips), the left one shows its 3 pips as a slice.
        assertTrue(calls.contains("drawGuiTexture[minecraft:hud/food_full, 9, 0, 9, 9]"), calls.toString());
        // The longer argument list draws only part of the full icon, which is the 3-pip slice.
        assertTrue(calls.contains("drawGuiTexture[minecraft:hud/food_full, 9, 9, 4, 0, 4, 0, 5, 9]"), calls.toString());
        // Saturation 1.8 is one icon, a bit under full, in the row below.
        assertTrue(calls.contains("drawTexture[appleskin:textures/icons.png, 0, 10, 400, 14.0, 27.0, 7, 7, 256, 256]"),
                calls.toString());
    }

    @Test
    void longRowsCollapseAndAZeroSaturationRowIsLeftOut() {
        // A nutrition of 21 gives 63 pips; 63 / 6 = 10.5 shanks, which collapses to one icon with
        // the count rounded up to "x11".
        class_4174 food = new class_4174(21, 0f, false, 1.6f);
        TooltipOverlayHandler.FoodOverlay overlay = new TooltipOverlayHandler.FoodOverlay(new class_1799(class_1802.field_8463), food, food);
        // With zero saturation the second row is dropped, so the overlay is one 10-unit row high.
        assertEquals(10, overlay.method_32661(), "one row high");
        List<String> calls = drawn(overlay);
        assertEquals(1, count(calls, "drawGuiTexture[minecraft:hud/food_empty"), "63 pips collapse to one shank");
        assertEquals(1, count(calls, "drawText[x11,"), calls.toString());
        // No texture call from the appleskin namespace means no saturation icons were drawn.
        assertEquals(0, count(calls, "drawTexture[appleskin:"));
    }

    /**
     * Counts by prefix, so the arguments that follow the prefix can be anything.
     */
    private static long count(List<String> calls, String prefix) {
        return calls.stream().filter(c -> c.startsWith(prefix)).count();
    }
}
