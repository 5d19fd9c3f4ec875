package ixveren.java.client.compat.rei;

import java.util.Map;
import java.util.function.Function;

import me.shedaniel.rei.api.client.gui.Renderer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1058;
import net.minecraft.class_1059;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;

/**
 * The Villager Trading tab's per-profession icon: the base-game spawn egg sprite, tinted with a
 * shared shell colour and a per-profession spot colour.
 */
@Environment(EnvType.CLIENT)
final class BtoProfessionEggs {

    private BtoProfessionEggs() {
    }

    // Tint of the egg's base sprite.
    private static final int SHELL = 0x563C33;

    // Spot colour for a profession without its own entry.
    private static final int VILLAGER_SPOTS = 0xBD8B72;

    // profession id -> spot colour.
    private static final Map<String, Integer> SPOTS = Map.of(
            "farmer", 0xD9B43B,
            "butcher", 0xB02E26,
            "armorer", 0x3C3C42,
            "librarian", 0xE8E4D6,
            "cleric", 0x8932B8,
            "cartographer", 0x3C6FB8
    );

    // The spawn egg's base sprite and the overlay drawn over it.
    private static final class_2960 EGG = class_2960.method_60656("item/spawn_egg");
    private static final class_2960 OVERLAY = class_2960.method_60656("item/spawn_egg_overlay");

    /**
     * The profession's egg, painted: the shell on the base, the spot on the overlay.
     *
     * @param profession a profession id
     * @return the lane's icon
     */
    static Renderer icon(String profession) {
        // Any profession id missing from SPOTS falls back to VILLAGER_SPOTS; the shell colour is
        // the same for all.
        int spots = SPOTS.getOrDefault(profession, VILLAGER_SPOTS);
        return (graphics, bounds, mouseX, mouseY, delta) -> {
            // The atlas is looked up on every draw, not captured when the renderer is built, so
            // the renderer holds no atlas between frames.
            Function<class_2960, class_1058> atlas = class_310.method_1551().method_1549(class_1059.field_5275);
            // Subtracting 8 centres the 16x16 sprite on the bounds.
            int x = bounds.getCenterX() - 8;
            int y = bounds.getCenterY() - 8;
            // The base is drawn before the overlay so the spots sit on top of the shell.
            draw(graphics, x, y, atlas.apply(EGG), SHELL);
            draw(graphics, x, y, atlas.apply(OVERLAY), spots);
        };
    }

    private static void draw(class_332 graphics, int x, int y, class_1058 sprite, int rgb) {
        // The top byte of rgb is ignored and alpha is always 1. For example, 0x563C33 gives
        // 0x56/255 ≈ 0.337, 0x3C/255 ≈ 0.235 and 0x33/255 = 0.2.
        graphics.method_48465(x, y, 0, 16, 16, sprite,
                (rgb >> 16 & 0xFF) / 255f, (rgb >> 8 & 0xFF) / 255f, (rgb & 0xFF) / 255f, 1f);
    }
}
