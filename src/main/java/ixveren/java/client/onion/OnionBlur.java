/*
 * Runs a timed blur after the onion tears payload arrives. The receiver calls start, which records
 * a nanoTime stamp in startNanos. apply asks radius for the current strength and feeds it to the
 * effect's Radius uniform before drawing. startNanos is the only shared state; radius clears it
 * once 10 seconds pass, so later calls return 0 until the next start.
 */
package ixveren.java.client.onion;

import ixveren.java.client.options.BtoClientOptions;
import ixveren.java.onion.OnionTearsPayload;

import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_279;
import net.minecraft.class_310;

/**
 * Presentation of the onion tears: a blur post-effect with its
 * {@code Radius} uniform, over a 10-second envelope — 7.5, fading to 0 in
 * the last 1.5 seconds. The config toggle is checked when a session starts.
 */
@Environment(EnvType.CLIENT)
public final class OnionBlur {

    /** Full-strength blur radius. */
    public static final float RADIUS = 7.5f;

    /** Envelope length, seconds. */
    public static final float SECONDS = 10f;

    /** Tail of the envelope that fades radius to zero, seconds. */
    public static final float FADE = 1.5f;

    /** Session start ({@code System.nanoTime}), or -1 when not armed. */
    private static long startNanos = -1L;

    private OnionBlur() {
    }

    /** Registers the receiver that starts a session on the onion tears payload. */
    public static void register() {
        // The lambda ignores the payload's contents; each arrival restarts the envelope from zero.
        ClientPlayNetworking.registerGlobalReceiver(OnionTearsPayload.TYPE,
                (payload, context) -> start());
    }

    /** Arms (or re-arms) a session unless the toggle is off. */
    public static void start() {
        // The toggle is read only here, so turning it off does not stop a session already running.
        if (!BtoClientOptions.onionBlur) {
            return;
        }
        startNanos = System.nanoTime();
    }

    /**
     * Current effective radius: full until the last 1.5 seconds, then a
     * straight fade to zero, and 0 once the session is over (or not armed).
     */
    public static float radius() {
        if (startNanos < 0) {
            return 0f;
        }
        // Nanoseconds are converted to seconds. For example, 9.0 s is past the 8.5 s fade start,
        // giving 7.5 × 1.0 / 1.5 = 5.0.
        float elapsed = (System.nanoTime() - startNanos) / 1_000_000_000f;
        if (elapsed >= SECONDS) {
            // Disarming here means later calls take the early return.
            startNanos = -1;
            return 0f;
        }
        float fadeStart = SECONDS - FADE;
        return elapsed <= fadeStart ? RADIUS : RADIUS * (SECONDS - elapsed) / FADE;
    }

    /**
     * Draws the given blur post-effect with the current radius; a no-op
     * without an effect or below a radius of 0.5.
     */
    public static void apply(class_279 screenEffectPostProcessor, float tickDelta) {
        float r = radius();
        // Below 0.5 nothing is drawn, so the visible blur ends at 9.9 s, when the fade reaches
        // 0.5.
        if (screenEffectPostProcessor == null || r < 0.5f) {
            return;
        }
        // Blend and depth test are turned off for the post-effect draw and are not restored here.
        RenderSystem.disableBlend();
        RenderSystem.disableDepthTest();
        RenderSystem.resetTextureMatrix();
        screenEffectPostProcessor.method_57799("Radius", r);
        screenEffectPostProcessor.method_1258(tickDelta);
        // Rebinds the client's main framebuffer for writing, so later rendering targets it rather
        // than the effect's buffers.
        class_310.method_1551().method_1522().method_1235(false);
    }
}
