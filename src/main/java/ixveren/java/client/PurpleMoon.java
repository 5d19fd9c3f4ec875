/*
 * At the end of every client tick, works out whether the client world is on a purple-moon night
 * and caches the answer in a static flag. active and tint only read that flag, so callers get the
 * tint without querying the world. The test needs a level, method_23886 returning true, and moon
 * phase method_30273 equal to FULL_MOON.
 */
package ixveren.java.client;

import ixveren.java.phantom.MoonPhantoms;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1937;

/**
 * Client-only. Marks the nights on which phantoms hunt ({@link MoonPhantoms}: a full moon at
 * night) as purple-moon nights, and gives the colour the moon is tinted on them. The state is
 * refreshed every client tick from the client world.
 */
@Environment(EnvType.CLIENT)
public final class PurpleMoon {
    /** Moon tint on a purple-moon night, as 0xRRGGBB. */
    public static final int COLOR = 0xA05ADC;
    /** No tint: white. */
    public static final int NO_TINT = 0xFFFFFF;
    /** Moon phase 0 is the full moon. */
    private static final int FULL_MOON = 0;

    /**
     * Written only by the tick callback. It is false until the first tick after register, and
     * false whenever no world is loaded.
     */
    private static boolean active;

    private PurpleMoon() {}

    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> active = isPurpleMoon(client.field_1687));
    }

    /** True at night under a full moon in {@code level}; false without a level. */
    public static boolean isPurpleMoon(class_1937 level) {
        // Example: phase 0 with method_23886 true gives true, while phase 4 or a null level gives
        // false.
        return level != null && level.method_23886() && level.method_30273() == FULL_MOON;
    }

    /** Whether the current client world shows the purple moon. */
    public static boolean active() {
        return active;
    }

    /** The moon's tint now: {@link #COLOR} on a purple-moon night, else white. */
    public static int tint() {
        return active ? COLOR : NO_TINT;
    }
}
