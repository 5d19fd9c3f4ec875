/*
 * Client screen for FletchingMenu. method_2389 draws the table texture first, then a scaled bow
 * centred on the bench, then ghost hint sprites over empty input slots. method_2388 draws the
 * translated name, centred on the bow's x, and the inventory label. method_25426 picks the bow
 * once, and renderDecoration draws nothing while decoration is still the empty stack set at
 * construction. Slot positions come from FletchingMenu.INPUT_X and INPUT_Y, and hint cells come
 * from SLOT_HINTS by slot index.
 */
package ixveren.java.client.fletching;

import ixveren.java.fletching.FletchingMenu;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
public class FletchingScreen extends class_465<FletchingMenu> {
    private static final class_2960 TEXTURE = class_2960.method_60655("better-than-ocelots", "textures/gui/container/fletching_table.png");
    private static final class_2960 HINTS = class_2960.method_60655("better-than-ocelots", "textures/gui/container/fletching_hints.png");

    // sprite cell indices on fletching_hints.png (each 16x16)
    private static final int HINT_FEATHER = 0;
    private static final int HINT_STICK = 1;
    private static final int HINT_FLINT = 3;
    private static final int HINT_BROADHEAD = 4;
    private static final int HINT_POTION = 5;

    /**
     * One row per input slot index; a row with several cells is cycled through, so slot 2
     * alternates between cell 3 (flint) and cell 4 (broadhead).
     */
    private static final int[][] SLOT_HINTS = {
            {HINT_FEATHER},
            {HINT_STICK},
            {HINT_FLINT, HINT_BROADHEAD},
            {HINT_POTION}
    };

    /**
     * Each whole second advances the step in renderGhosts, so a two-cell slot switches sprite
     * every second.
     */
    private static final long CYCLE_MILLIS = 1000L;

    /**
     * A 16-pixel item at this scale spans 16 × 2.7 = 43.2 pixels.
     */
    private static final float DECOR_SCALE = 2.7F;
    private static final int DECOR_CENTRE_X = 59;
    private static final int DECOR_CENTRE_Y = 42;
    private class_1799 decoration = class_1799.field_8037;

    /**
     * Picks the bow drawn as decoration on the bench: bwt's composite bow if it is registered,
     * otherwise the vanilla bow.
     */
    @Override
    protected void method_25426() {
        super.method_25426();
        class_1792 bow = class_7923.field_41178.method_10223(class_2960.method_60655("bwt", "composite_bow"));
        // The comparison with class_1802.field_8162 catches the result of looking up an id that is
        // not registered, and falls back to class_1802.field_8102.
        this.decoration = new class_1799(bow == class_1802.field_8162 ? class_1802.field_8102 : bow);
    }

    public FletchingScreen(FletchingMenu menu, class_1661 playerInventory, class_2561 title) {
        super(menu, playerInventory, title);
        this.field_2792 = 176;
        this.field_2779 = 188;
        // Puts field_25270 at 188 - 94 = 94.
        this.field_25270 = this.field_2779 - 94;
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        // Called after super.method_25394 so it draws over everything super drew.
        this.method_2380(graphics, mouseX, mouseY);
    }

    @Override
    protected void method_2389(class_332 graphics, float partialTick, int mouseX, int mouseY) {
        graphics.method_25302(TEXTURE, this.field_2776, this.field_2800, 0, 0, this.field_2792, this.field_2779);
        renderDecoration(graphics);
        renderGhosts(graphics);
    }

    private void renderDecoration(class_332 graphics) {
        if (this.decoration.method_7960()) {
            return;
        }
        // half = 8 × 2.7 = 21.6, half the scaled item's size; translating by it before scaling
        // puts the item's centre at (59, 42) from the panel origin.
        float half = 8.0F * DECOR_SCALE;
        // The push/pop pair keeps the translate and scale from affecting anything drawn later.
        graphics.method_51448().method_22903();
        graphics.method_51448().method_46416(this.field_2776 + DECOR_CENTRE_X - half, this.field_2800 + DECOR_CENTRE_Y - half, 0.0f);
        graphics.method_51448().method_22905(DECOR_SCALE, DECOR_SCALE, 1.0f);
        graphics.method_51427(this.decoration, 0, 0);
        graphics.method_51448().method_22909();
    }

    private void renderGhosts(class_332 graphics) {
        long step = System.currentTimeMillis() / CYCLE_MILLIS;
        // The bound on SLOT_HINTS.length means a slot without a hint row is never indexed.
        for (int slot = 0; slot < FletchingMenu.INPUTS && slot < SLOT_HINTS.length; slot++) {
            if (this.field_2797.method_7611(slot).method_7677().method_7960()) {
                int[] options = SLOT_HINTS[slot];
                // floorMod keeps the index inside the row; with step 7 a two-cell row gives 7 mod
                // 2 = 1, the broadhead cell.
                int sprite = options[(int) Math.floorMod(step, (long) options.length)];
                // Source u is sprite × 16 because the 16x16 cells sit side by side in one row.
                graphics.method_25302(HINTS,
                        this.field_2776 + FletchingMenu.INPUT_X[slot],
                        this.field_2800 + FletchingMenu.INPUT_Y[slot],
                        sprite * 16, 0, 16, 16);
            }
        }
    }

    @Override
    protected void method_2388(class_332 graphics, int mouseX, int mouseY) {
        class_2561 name = class_2561.method_43471("container.better-than-ocelots.fletching");
        // x = 59 minus half the text width, so the name is centred over the bow rather than the
        // panel.
        graphics.method_51439(this.field_22793, name, DECOR_CENTRE_X - this.field_22793.method_27525(name) / 2, TITLE_Y, 0x404040, false);
        graphics.method_51439(this.field_22793, this.field_29347, this.field_25269, this.field_25270, 0x404040, false);
    }

    private static final int TITLE_Y = 6;
}
