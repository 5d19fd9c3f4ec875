package ixveren.java.client.compat.appleskin;

import ixveren.java.client.ClientTestHost;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4174;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * J52: the AppleSkin tooltip, drawn the way its render mixin hands it over, counts hunger in pips
 * (three per point of nutrition, six to a shank) and adds AppleSkin's saturation row.
 */
class J52AppleSkinGranularTest {
    @Test
    void tooltipCountsPipsSixToAShankWithTheSaturationRow() {
        ClientTestHost.start();
        class_4174 food = new class_4174(3, 1.8f, false, 1.6f);
        int points = GranularFoodTooltip.points(food, new class_1799(class_1802.field_8463));
        assertEquals(9, points);

        class_332 g = new class_332();
        GranularFoodTooltip.render(g, new class_327(), 0, 0, 400, points, points, false, food.comp_2492(), false);

        assertEquals(2, count(g.calls, "drawGuiTexture[minecraft:hud/food_empty,"), "9 pips need two shanks");
        // The right shank is whole (6 pips), the left one shows its 3 pips as a slice.
        assertTrue(g.calls.contains("drawGuiTexture[minecraft:hud/food_full, 9, 0, 9, 9]"), g.calls.toString());
        assertTrue(g.calls.contains("drawGuiTexture[minecraft:hud/food_full, 9, 9, 4, 0, 4, 0, 5, 9]"), g.calls.toString());
        // Saturation 1.8 is one icon, a bit under full, in the row below.
        assertTrue(g.calls.contains("drawTexture[appleskin:textures/icons.png, 0, 10, 400, 14.0, 27.0, 7, 7, 256, 256]"),
                g.calls.toString());
    }

    @Test
    void longRowsCollapseAndAHiddenSaturationRowIsLeftOut() {
        assertNull(GranularFoodTooltip.overflowText(60), "ten shanks still fit");
        assertEquals("x11", GranularFoodTooltip.overflowText(61));

        class_332 g = new class_332();
        GranularFoodTooltip.render(g, new class_327(), 0, 0, 400, 61, 61, true, 0f, true);
        assertEquals(1, count(g.calls, "drawGuiTexture[minecraft:hud/food_empty_hunger,"));
        assertTrue(g.calls.contains("drawText[x11, 2, 2, -5592406, true]"), g.calls.toString());
        assertEquals(0, count(g.calls, "drawTexture[appleskin:"));
    }

    private static long count(List<String> calls, String prefix) {
        return calls.stream().filter(c -> c.startsWith(prefix)).count();
    }
}
