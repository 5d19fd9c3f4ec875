package ixveren.java.client.reef;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.client.options.BtoClientOptions;
import ixveren.java.reef.HeartOfTheSeaBlock;
import ixveren.java.reef.Heartbeat;
import ixveren.java.reef.ReefContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1059;
import net.minecraft.class_1109;
import net.minecraft.class_1113;
import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_2791;
import net.minecraft.class_2806;
import net.minecraft.class_2826;
import net.minecraft.class_310;
import net.minecraft.class_3419;
import net.minecraft.class_4076;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4608;
import net.minecraft.class_5636;
import net.minecraft.class_638;
import net.minecraft.class_761;
import net.minecraft.class_776;

/**
 * Draws the Heart of the Sea pulsing along the {@link Heartbeat} curve and plays a heartbeat
 * sound at the start of each beat while the camera is underwater. The sound stops when the
 * camera leaves the water.
 */
@Environment(EnvType.CLIENT)
public final class HeartbeatClient {

    /**
     * Holds only static state, so it is never instantiated.
     */
    private HeartbeatClient() {
    }

    // The beat's clock, restarted every period. Stepping with the clock instead of the render
    // interval keeps the beat's speed the same at any framerate.
    private static long cycleStart = nowMillis();
    /**
     * Set once per tick in tick and read later in that tick by the sound loop and by report.
     */
    private static boolean newCycle;
    /**
     * Based on nanoTime rather than wall-clock time, so changes to the system clock do not move
     * the beat.
     */
    private static long nowMillis() {
        return System.nanoTime() / 1_000_000L;
    }

    /** Milliseconds since the current beat began. */
    public static double cycleMillis() {
        long elapsed = nowMillis() - cycleStart;
        // A negative elapsed time is treated as 0. The modulo keeps the result below the period
        // even before tick resets cycleStart, so 1600 ms elapsed gives 76.42.
        return elapsed < 0 ? 0 : elapsed % Heartbeat.PERIOD_MS;
    }

    /**
     * Ticks between heart scans.
     */
    private static final int SCAN_TICKS = 10;
    /**
     * Scan radius in chunks on each side of the camera's chunk, giving a 7 x 7 = 49 chunk square.
     */
    private static final int SCAN_CHUNKS = 3;
    /**
     * Compared squared against distances to avoid a square root: 24 * 24 = 576.
     */
    private static final double HEAR_RANGE = 24.0;

    /** The point of the model the pulse scales around. */
    private static final float CX = 0.5f, CY = 0.375f * 0.5f, CZ = 0.5f;

    private static int ticks;
    /**
     * Rebuilt by each scan. Between scans it can be stale, so tick and render re-check the block
     * state.
     */
    private static final List<class_2338> HEARTS = new ArrayList<>();
    /**
     * Holds at most one sound per heart. An entry is removed whenever its sound is stopped by the
     * cleanup or the play loop.
     */
    private static final Map<class_2338, class_1113> PLAYING = new HashMap<>();

    private static boolean loggedFound;
    private static boolean loggedSound;

    // Evidence that the heart is drawn at all; if the scale stays near 1.0 the beat is not running.
    private static int reports;
    private static long lastReport;
    private static int seenUnderwater;
    private static int seenDry;
    private static int cycles;
    private static int plays;
    private static int frames;
    /**
     * minScale starts at MAX_VALUE so the first drawn frame sets it.
     */
    private static float minScale = Float.MAX_VALUE, maxScale;

    public static void register() {
        ClientTickEvents.START_CLIENT_TICK.register(HeartbeatClient::tick);
        WorldRenderEvents.AFTER_ENTITIES.register(HeartbeatClient::render);
    }

    private static void tick(class_310 mc) {
        // Work out if a beat has started.
        long now = nowMillis();
        // A beat starts once a full period has passed, or when the clock reads earlier than
        // cycleStart. Beats only start on ticks, so each period is rounded up to the next tick.
        newCycle = now - cycleStart >= Heartbeat.PERIOD_MS || now < cycleStart;
        if (newCycle) {
            cycleStart = now;
        }

        class_638 level = mc.field_1687;
        // With no level or player, hearts are forgotten and every sound is stopped, so nothing
        // keeps playing.
        if (level == null || mc.field_1724 == null) {
            HEARTS.clear();
            stopAll(mc);
            return;
        }

        // Scanning for hearts is not cheap, so it only runs every SCAN_TICKS ticks.
        if (++ticks % SCAN_TICKS == 0) {
            // The scan centres on the camera, while hearing range is measured from the player.
            scan(level, mc.field_1773.method_19418().method_19328());
        }

        class_5636 fog = mc.field_1773.method_19418().method_19334();
        // Being underwater is judged by the camera's fog type, not by the player's position.
        boolean underwater = fog == class_5636.field_27886;

        report(mc, fog, underwater);

        // Stop heartbeat sounds that are not relevant any more
        PLAYING.entrySet().removeIf(e -> {
            boolean drop = !underwater || !HEARTS.contains(e.getKey());
            if (drop) mc.method_1483().method_4870(e.getValue());
            return drop;
        });

        if (!underwater) {
            return;
        }

        // Actually play heartbeat sounds
        for (class_2338 pos : HEARTS) {
            class_2680 state = level.method_8320(pos);
            // The block must still be a heart, must be waterlogged, and must lie within HEAR_RANGE
            // of the player.
            boolean audible = state.method_27852(ReefContent.HEART_OF_THE_SEA)
                    && state.method_11654(HeartOfTheSeaBlock.WATERLOGGED)
                    && mc.field_1724.method_5707(class_243.method_24953(pos)) <= HEAR_RANGE * HEAR_RANGE;

            class_1113 playing = PLAYING.get(pos);
            // Stop playing sounds for hearts too far away to hear anymore
            if (!audible) {
                if (playing != null) {
                    mc.method_1483().method_4870(playing);
                    PLAYING.remove(pos);
                }
                continue;
            }

            // Restart the sound only when a new beat begins.
            if (!newCycle) {
                continue;
            }
            // The old sound is stopped first, so one heart never has two beats overlapping.
            if (playing != null) {
                mc.method_1483().method_4870(playing);
            }
            // Heard, but told to be quiet
            float volume = BtoClientOptions.heartbeatVolume / 100f;
            if (volume <= 0f) {
                continue;
            }
            class_1113 beat = new class_1109(ReefContent.HEARTBEAT, class_3419.field_15245, volume, 1f,
                    class_1113.method_43221(), pos.method_10263() + 0.5, pos.method_10264() + 0.25, pos.method_10260() + 0.5);
            mc.method_1483().method_4873(beat);
            PLAYING.put(pos, beat);
            plays++;

            if (!loggedSound) {
                loggedSound = true;
                BetterThanWolvesTilling.LOGGER.info("[{}] Heart of the Sea at {}: heartbeat playing.", "better-than-ocelots", pos);
            }
        }
    }

    /** Find heart blocks near the camera. Bounded walk */
    private static void scan(class_638 level, class_2338 centre) {
        HEARTS.clear();
        // The shift floors toward negative infinity, so x = -1 is in chunk -1 and x = 17 is in
        // chunk 1.
        int ccx = centre.method_10263() >> 4;
        int ccz = centre.method_10260() >> 4;
        for (int cx = ccx - SCAN_CHUNKS; cx <= ccx + SCAN_CHUNKS; cx++) {
            for (int cz = ccz - SCAN_CHUNKS; cz <= ccz + SCAN_CHUNKS; cz++) {
                // The false argument means unloaded chunks come back null and are skipped rather
                // than loaded.
                class_2791 chunk = level.method_8402(cx, cz, class_2806.field_12803, false);
                if (chunk == null) continue;
                class_2826[] sections = chunk.method_12006();
                for (int i = 0; i < sections.length; i++) {
                    class_2826 section = sections[i];
                    // The palette check skips sections without a heart.
                    if (section == null || section.method_38292() || !section.method_19523(s -> s.method_27852(ReefContent.HEART_OF_THE_SEA))) {
                        continue;
                    }
                    int baseY = class_4076.method_18688(chunk.method_31604(i));
                    for (int x = 0; x < 16; x++)
                        for (int y = 0; y < 16; y++)
                            for (int z = 0; z < 16; z++)
                                if (section.method_12254(x, y, z).method_27852(ReefContent.HEART_OF_THE_SEA))
                                    HEARTS.add(new class_2338((cx << 4) + x, baseY + y, (cz << 4) + z));
                }
            }
        }
        // Logged only once per session.
        if (!loggedFound && !HEARTS.isEmpty()) {
            loggedFound = true;
            BetterThanWolvesTilling.LOGGER.info("[{}] Heart of the Sea: drawing {} heart(s) near the camera, first at {}.",
                    "better-than-ocelots", HEARTS.size(), HEARTS.get(0));
        }
    }


    private static void render(WorldRenderContext context) {
        class_638 level = context.world();
        // Nothing is drawn until a scan has found hearts.
        if (HEARTS.isEmpty() || level == null || context.consumers() == null) {
            return;
        }
        class_243 camera = context.camera().method_19326();
        // The pulse is widened by 0.35, so a pulse of 1.0 draws the model at 1.35 times its size.
        float scale = (float) (1.0 + 0.35 * Heartbeat.pulse(cycleMillis()));
        class_776 blocks = class_310.method_1551().method_1541();
        class_4588 buffer = context.consumers().getBuffer(class_1921.method_23576(class_1059.field_5275));
        class_4587 pose = context.matrixStack();

        for (class_2338 pos : HEARTS) {
            class_2680 state = level.method_8320(pos);
            // The block may have changed since the last scan.
            if (!state.method_27852(ReefContent.HEART_OF_THE_SEA)) {
                continue;
            }
            // A frustum check skips hearts outside the view.
            if (context.frustum() != null && !context.frustum().method_23093(new class_238(pos))) {
                continue;
            }

            // Pushed and popped in pairs so one heart's transform never leaks into the next.
            pose.method_22903();
            pose.method_22904(pos.method_10263() - camera.field_1352 + 0.5,
                    pos.method_10264() - camera.field_1351 + 0.1875,
                    pos.method_10260() - camera.field_1350 + 0.5);
            pose.method_22905(scale, scale, scale);
            pose.method_46416(-CX, -CY, -CZ);
            blocks.method_3350().method_3367(pose.method_23760(), buffer, state,
                    blocks.method_3349(state), 1f, 1f, 1f,
                    class_761.method_23794(level, pos), class_4608.field_21444);
            pose.method_22909();

            frames++;
            minScale = Math.min(minScale, scale);
            maxScale = Math.max(maxScale, scale);
        }
    }

    /**
     * The audit: while a heart is within hearing range, logs the camera's fog, ticks spent
     * underwater and dry, beat cycles observed, sounds played, frames drawn and the scale range,
     * at most every five seconds and at most six times.
     */
    private static void report(class_310 mc, class_5636 fog, boolean underwater) {
        // At most six reports per session. Counters only advance while the player is within range
        // of some heart.
        if (reports >= 6 || HEARTS.isEmpty()) {
            return;
        }
        boolean near = false;
        for (class_2338 pos : HEARTS) {
            near |= mc.field_1724.method_5707(class_243.method_24953(pos)) <= HEAR_RANGE * HEAR_RANGE;
        }
        if (!near) {
            return;
        }

        if (underwater) seenUnderwater++; else seenDry++;
        if (newCycle) cycles++;

        long now = nowMillis();
        // The first tick in range starts the window, so the first report comes five seconds after
        // a heart is first in range.
        if (lastReport == 0) lastReport = now;
        if (now - lastReport < 5000) {
            return;
        }
        lastReport = now;
        reports++;

        class_2338 first = HEARTS.get(0);
        class_2680 state = mc.field_1687.method_8320(first);
        BetterThanWolvesTilling.LOGGER.info("[{}] Heart of the Sea report {}: camera fog={} (ticks underwater {} / dry {}), " +
                        "beat cycles {}, sounds played {}, frames drawn {}, scale {}-{}, heart {} = {}, distance {}",
                "better-than-ocelots", reports, fog, seenUnderwater, seenDry, cycles, plays, frames,
                frames == 0 ? 0 : minScale, maxScale, first, state,
                Math.sqrt(mc.field_1724.method_5707(class_243.method_24953(first))));

        // Counters reset so each report covers only its own window.
        frames = 0;
        plays = 0;
        cycles = 0;
        seenUnderwater = seenDry = 0;
        minScale = Float.MAX_VALUE;
        maxScale = 0f;
    }

    // Stop all sounds
    private static void stopAll(class_310 mc) {
        for (class_1113 s : PLAYING.values()) {
            mc.method_1483().method_4870(s);
        }
        // Cleared after stopping, so the next underwater beat starts fresh sounds.
        PLAYING.clear();
    }
}
