package ixveren.java.client.compat.appleskin;

import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4174;
import net.minecraft.class_7923;
import net.minecraft.class_9331;

/**
 * Draws AppleSkin-style food tooltip rows in Granular Hunger's units: hunger points counted in pips,
 * six to a shank, plus AppleSkin's saturation row.
 */
@Environment(EnvType.CLIENT)
public final class GranularFoodTooltip {

    /** Pips making up one full shank icon. */
    public static final int POINTS_PER_SHANK = 6;

    /** Pips per point of vanilla nutrition. */
    public static final int NUTRITION_POINTS = 3;

    /** Most icons drawn before the row collapses to a single icon with a count. */
    public static final int MAX_ICONS = 10;

    private GranularFoodTooltip() {}

    private static final class_2960 PIPS_ID = class_2960.method_60655("granular_hunger", "hunger_pips");

    private static final class_2960 EMPTY = class_2960.method_60656("hud/food_empty");
    private static final class_2960 FULL = class_2960.method_60656("hud/food_full");
    private static final class_2960 EMPTY_HUNGER = class_2960.method_60656("hud/food_empty_hunger");
    private static final class_2960 FULL_HUNGER = class_2960.method_60656("hud/food_full_hunger");

    private static final class_2960 APPLESKIN_ICONS = class_2960.method_60655("appleskin", "textures/icons.png");

    /**
     * null means the mod list has not been checked yet. The result is cached after the first call.
     */
    private static Boolean granular;

    public static boolean active() {
        if (granular == null) granular = FabricLoader.getInstance().isModLoaded("granular_hunger");
        return granular;
    }

    public static int pips(class_1799 stack) {
        // When no component type is registered under this id, or the stack is null, this counts
        // zero extra pips.
        class_9331<?> type = class_7923.field_49658.method_10223(PIPS_ID);
        if (type == null || stack == null) return 0;
        Integer value = (Integer) stack.method_57824(type);
        return value == null ? 0 : value;
    }

    /** The food's nutrition in pips plus any extra pips stored on the stack. */
    public static int points(class_4174 food, class_1799 stack) {
        // Nutrition 4 with 2 stored pips gives 4 × 3 + 2 = 14 pips.
        return food.comp_2491() * NUTRITION_POINTS + pips(stack);
    }

    public static int icons(int points) {
        // 14 pips need 3 icons, -7 need 2, and 0 need none.
        return (int) Math.ceil(Math.abs(points) / (double) POINTS_PER_SHANK);
    }

    /**
     * The count shown in place of a row too long to draw, negative for negative points;
     * {@code null} when the row fits.
     */
    public static String overflowText(int points) {
        int n = icons(points);
        // 60 pips is 10 icons and still fits. 61 is 11 icons and gives "x11", or "x-11" when
        // negative.
        return n > MAX_ICONS ? "x" + (points < 0 ? -n : n) : null;
    }

    /**
     * Draws the hunger row for the default and modified points at {@code x0, y0}, and the saturation
     * row below it unless it is hidden.
     */
    public static void render(
        class_332 g, class_327 font, int x0, int y0, int z,
        int defPoints, int modPoints, boolean rotten, float saturation, boolean hideSaturation
    ) {
        // The larger value sets the row width so both values fit.
        int biggest = Math.max(defPoints, modPoints);
        int n = icons(biggest);
        String text = overflowText(biggest);
        boolean overflow = text != null;
        if (overflow) n = 1;

        RenderSystem.enableDepthTest();
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        class_2960 empty = rotten ? EMPTY_HUNGER : EMPTY;
        class_2960 full = rotten ? FULL_HUNGER : FULL;

        for (int j = 0; j < n; j++) {
            // Icons run right to left, so the first shank is rightmost. With n = 3, icon 0 is at
            // x0 + 18.
            int x = x0 + (n - 1 - j) * 9;
            g.method_52706(empty, x, y0, 9, 9);

            // With 14 default pips, icon 2 gets min(6, 2) = 2. A value of zero or below leaves
            // that icon empty.
            int def = overflow ? POINTS_PER_SHANK : Math.min(POINTS_PER_SHANK, defPoints - j * POINTS_PER_SHANK);
            int mod = overflow ? POINTS_PER_SHANK : Math.min(POINTS_PER_SHANK, modPoints - j * POINTS_PER_SHANK);

            // Where the default and modified values differ, the default is drawn faded underneath.
            if (def != mod && def > 0) {
                g.method_51422(1, 1, 1, 0.25F);
                shank(g, full, x, y0, def);
                g.method_51422(1, 1, 1, 1);
            }
            if (mod > 0) shank(g, full, x, y0, mod);
        }

        if (overflow) {
            // The count, drawn small next to the single icon.
            g.method_51448().method_22903();
            g.method_51448().method_46416(x0 + 9, y0, z);
            g.method_51448().method_22905(0.75F, 0.75F, 0.75F);
            g.method_51433(font, text, 2, 2, 0xFFAAAAAA, true);
            g.method_51448().method_22909();
        }

        if (!hideSaturation) {
            saturationRow(g, font, x0, y0 + 10, z, saturation);
        }

        RenderSystem.disableBlend();
        // The colour is reset to opaque white so later drawing is not tinted.
        g.method_51422(1, 1, 1, 1);
        RenderSystem.disableDepthTest();
    }

    /**
     * Draws one shank filled to {@code pips}: a full sprite at a whole shank, otherwise only the
     * right-hand part of the full sprite.
     */
    private static void shank(class_332 g, class_2960 full, int x, int y, int pips) {
        if (pips >= POINTS_PER_SHANK) {
            g.method_52706(full, x, y, 9, 9);
            return;
        }
        // Width of the visible slice, at least two columns so small values still show.
        int offset = Math.max(2, pips + 1);
        g.method_52708(
            full, 9, 9,
            8 - offset, 0,
            x + (8 - offset), y, offset + 1, 9
        );
    }

    /**
     * AppleSkin's saturation row, one icon per two saturation, collapsing to a single icon with a
     * count when there are more than ten icons or none.
     */
    private static void saturationRow(class_332 g, class_327 font, int x0, int y, int z, float sat) {
        float abs = Math.abs(sat);
        // Saturation 5 gives 3 icons. 0 gives none and collapses to "x0". 21 gives 11 and
        // collapses to "x11".
        int bars = (int) Math.ceil(abs / 2.0F);
        String text = null;
        if (bars > MAX_ICONS || bars == 0) {
            text = "x" + (sat < 0 ? -bars : bars);
            bars = 1;
        }
        int x = x0 + (bars - 1) * 7;
        for (int i = 0; i < bars * 2; i += 2) {
            float eff = (abs - i) / 2.0F;
            // Every icon of an uncollapsed row has some saturation, so only the collapsed zero
            // case is drawn faded.
            boolean faded = abs <= i;
            if (faded) g.method_51422(1, 1, 1, 0.5F);
            // Saturation 5 gives eff 2.5 and 1.5 (full, u 21) and then 0.5 (u 7) for the third
            // icon.
            float u = eff >= 1 ? 21 : eff > 0.5F ? 14 : eff > 0.25F ? 7 : eff > 0 ? 0 : 28;
            // Non-negative saturation uses the row at v 27 and negative saturation the row at v 34
            // of the 256×256 sheet.
            g.method_25291(APPLESKIN_ICONS, x, y, z, u, sat >= 0 ? 27 : 34, 7, 7, 256, 256);
            if (faded) g.method_51422(1, 1, 1, 1);
            x -= 7;
        }
        if (text != null) {
            g.method_51448().method_22903();
            // After the single icon the loop has moved x back by 7, so x + 14 is just right of
            // that icon.
            g.method_51448().method_46416(x + 14, y, z);
            g.method_51448().method_22905(0.75F, 0.75F, 0.75F);
            g.method_51433(font, text, 2, 1, 0xFFAAAAAA, true);
            g.method_51448().method_22909();
        }
    }
}
