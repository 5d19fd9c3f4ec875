/*
 * When any screen finishes initialising, a death screen for a player with a positive Host chance
 * gets an after-render listener that draws the chance as centred text. The percentage and the text
 * are built once, at init, so they stay fixed while that screen is shown. chancePercent is public
 * and has no side effects, so other code can use it on its own.
 */
package ixveren.java.client.trim;

import ixveren.java.trim.ArmourTrims;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.class_1309;
import net.minecraft.class_2561;
import net.minecraft.class_418;

/**
 * Client-only. On the death screen of a player wearing Host trims ("guest_room",
 * {@link ArmourTrims#HOST}), shows the chance to respawn where they died: the trim bonus, 25% per
 * piece, 100% with the full set ({@link ixveren.java.trim.TrimGuestRoom} rolls it on the server).
 */
@Environment(EnvType.CLIENT)
public final class GuestRoomDeathScreen {
    public static final String KEY = "deathScreen.better-than-ocelots.guest_room";
    /** Text colour as 0xRRGGBB. */
    public static final int COLOR = 0xFFFFA0;

    private GuestRoomDeathScreen() {}

    public static void register() {
        ScreenEvents.AFTER_INIT.register((client, screen, width, height) -> {
            if (!(screen instanceof class_418)) {
                return;
            }
            // The chance is read when the screen opens, not on each frame.
            int percent = chancePercent(client.field_1724);
            if (percent <= 0) {
                return;
            }
            class_2561 line = class_2561.method_43469(KEY, percent);
            // Centred horizontally, a quarter of the way down plus 124 px. On a 480 px tall screen
            // that is y 244.
            ScreenEvents.afterRender(screen).register((s, graphics, mouseX, mouseY, partialTick) ->
                    graphics.method_27534(client.field_1772, line, width / 2, height / 4 + 124, COLOR));
        });
    }

    /** The chance, in percent (0..100), that {@code player} respawns where they died. */
    public static int chancePercent(class_1309 player) {
        // The bonus is capped at 1 before scaling, so 0.25 gives 25, 0.5 gives 50, and 1.0 or more
        // gives 100. A result of zero or less means no line is added.
        return Math.round(Math.min(1.0F, ArmourTrims.bonus(player, ArmourTrims.HOST)) * 100.0F);
    }
}
