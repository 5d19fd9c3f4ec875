/*
 * Registers a HUD callback that, on every HUD render, checks the local player's HEADCRAB_SQUID_ID
 * attachment and, when it names a squid, fills the graphics area from the origin with
 * OVERLAY_COLOR. hasHeadcrab is the shared test and turns a null player, an absent attachment or
 * -1 into false.
 */
package ixveren.java.client;

import ixveren.java.ModAttachments;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1657;
import net.minecraft.class_310;

/**
 * Client-only. While a headcrab squid is linked to the local player
 * ({@link ModAttachments#HEADCRAB_SQUID_ID} other than -1, synced to that player only), the
 * screen is covered with a dark, ink-like overlay.
 */
@Environment(EnvType.CLIENT)
public final class HeadcrabOverlayRenderer {
    /** Overlay colour as 0xAARRGGBB: mostly opaque black. */
    public static final int OVERLAY_COLOR = 0xD0101018;

    private HeadcrabOverlayRenderer() {}

    public static void register() {
        HudRenderCallback.EVENT.register((graphics, tickCounter) -> {
            if (hasHeadcrab(class_310.method_1551().field_1724)) {
                graphics.method_25294(0, 0, graphics.method_51421(), graphics.method_51443(), OVERLAY_COLOR);
            }
        });
    }

    /** True when a headcrab squid is linked to {@code player}. */
    public static boolean hasHeadcrab(class_1657 player) {
        if (player == null) {
            return false;
        }
        // The attachment is an Integer and may be absent, so the null check must come before the
        // comparison with -1, which unboxes it.
        Integer squid = player.getAttached(ModAttachments.HEADCRAB_SQUID_ID);
        return squid != null && squid != -1;
    }
}
