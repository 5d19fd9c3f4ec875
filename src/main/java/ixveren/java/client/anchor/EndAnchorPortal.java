package ixveren.java.client.anchor;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.anchor.AnchorRealm;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2640;
import net.minecraft.class_2680;
import net.minecraft.class_2791;
import net.minecraft.class_2806;
import net.minecraft.class_2826;
import net.minecraft.class_310;
import net.minecraft.class_4076;
import net.minecraft.class_4587;
import net.minecraft.class_4969;
import net.minecraft.class_638;
import net.minecraft.class_824;

/**
 * Draws an End portal surface on top of charged respawn anchors whose realm is the End.
 *
 * The anchors are found by a periodic scan of the loaded chunks around the camera; the list is
 * rebuilt from scratch on every scan, and the render pass re-checks each cached position against
 * the current block state before drawing.
 */
@Environment(EnvType.CLIENT)
public final class EndAnchorPortal {

    /** Chunk radius of the scan around the camera, and the number of ticks between scans. */
    public static final int SCAN_CHUNKS = 8;
    public static final int SCAN_TICKS = 20;

    /** Horizontal inset of the portal face and the height of its surface above the anchor. */
    private static final float LO = 0.125f;
    private static final float HI = 0.875f;
    /**
     * The surface sits just above the top face at 1.0 so the two never share a depth.
     */
    private static final float Y = 1.0005f;

    /** Height of the portal surface inside the end portal block entity renderer's model. */
    private static final float PORTAL_TOP = 0.75f;

    private EndAnchorPortal() {}

    private static final List<class_2338> ANCHORS = new ArrayList<>();
    private static int ticks;
    private static boolean logged;

    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(mc -> {
            // With no world loaded, positions are dropped so none carry over into the next world.
            if (mc.field_1687 == null) {
                ANCHORS.clear();
                return;
            }
            // The counter only advances while a world exists. With SCAN_TICKS at 20, a scan runs
            // on every twentieth such tick.
            if (++ticks % SCAN_TICKS == 0) {
                scan(mc.field_1687, mc.field_1773.method_19418().method_19328());
            }
        });
        WorldRenderEvents.AFTER_ENTITIES.register(EndAnchorPortal::render);
    }

    /** A respawn anchor with at least one charge whose realm is the End. */
    static boolean shows(class_2680 state) {
        return state.method_27852(class_2246.field_23152)
                && state.method_11654(class_4969.field_23153) > 0
                && state.method_11654(AnchorRealm.REALM) == AnchorRealm.END;
    }

    /**
     * Rebuilds the anchor list from the loaded chunk sections within {@link #SCAN_CHUNKS} chunks of
     * the centre, skipping sections that cannot contain a matching state.
     */
    private static void scan(class_638 level, class_2338 centre) {
        ANCHORS.clear();
        // A shift by four turns a block coordinate into a chunk coordinate and rounds toward
        // negative infinity, so block -1 falls in chunk -1 and block 17 in chunk 1.
        final int ccx = centre.method_10263() >> 4;
        final int ccz = centre.method_10260() >> 4;
        // With a radius of 8 this visits a 17 by 17 square, 289 chunks, on every scan.
        for (int cx = ccx - SCAN_CHUNKS; cx <= ccx + SCAN_CHUNKS; cx++) {
            for (int cz = ccz - SCAN_CHUNKS; cz <= ccz + SCAN_CHUNKS; cz++) {
                // The false flag means the scan never creates a chunk. A chunk that is not present
                // comes back null and is skipped.
                class_2791 chunk = level.method_8402(cx, cz, class_2806.field_12803, false);
                if (chunk == null) continue;
                class_2826[] sections = chunk.method_12006();
                for (int i = 0; i < sections.length; i++) {
                    class_2826 section = sections[i];
                    // Empty sections, and sections whose states include no match, are skipped
                    // before the 4096-cell walk below.
                    if (section == null || section.method_38292() || !section.method_19523(EndAnchorPortal::shows)) continue;
                    // The section index is turned into a section coordinate and then into a block
                    // height. Section -4 gives baseY -64.
                    int baseY = class_4076.method_18688(chunk.method_31604(i));
                    for (int x = 0; x < 16; x++) {
                        for (int y = 0; y < 16; y++) {
                            for (int z = 0; z < 16; z++) {
                                if (shows(section.method_12254(x, y, z))) {
                                    // Chunk -1 with x 15 gives block x -1.
                                    ANCHORS.add(new class_2338((cx << 4) + x, baseY + y, (cz << 4) + z));
                                    if (!logged) {
                                        // The flag is never reset, so only the first anchor found
                                        // while the game runs is logged.
                                        logged = true;
                                        BetterThanWolvesTilling.LOGGER.info(
                                                "[better-than-ocelots] End respawn anchor portal: drawing the End portal at {}",
                                                ANCHORS.get(ANCHORS.size() - 1));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private static void render(WorldRenderContext context) {
        class_638 level = context.world();
        if (ANCHORS.isEmpty() || level == null || context.consumers() == null) return;
        class_243 cam = context.camera().method_19326();
        class_824 dispatcher = class_310.method_1551().method_31975();
        float partial = context.tickCounter().method_60637(false);
        class_4587 pose = context.matrixStack();

        for (class_2338 pos : ANCHORS) {
            class_2680 state = level.method_8320(pos);
            // The list can be up to SCAN_TICKS old, so an anchor that was broken, emptied or
            // changed realm since the last scan is skipped here.
            if (!shows(state)) continue;
            // The anchor is skipped when the block above hides its top face, since the surface
            // would sit under that block.
            if (!class_2248.method_9607(state, level, pos, class_2350.field_11036, pos.method_10084())) continue;
            // The frustum may be absent, in which case every anchor passes this test.
            if (context.frustum() != null && !context.frustum().method_23093(new class_238(pos))) continue;

            // A throwaway end portal block entity, only used to hand the renderer something to draw.
            class_2640 view = new class_2640(pos, class_2246.field_10027.method_9564());
            view.method_31662(level);

            // Every push is matched by the pop below, so the shared pose is unchanged for later
            // renderers.
            pose.method_22903();
            // Inset by LO on each side, shifted so the portal surface at PORTAL_TOP lands at Y.
            pose.method_22904(pos.method_10263() - cam.field_1352 + LO,
                    pos.method_10264() - cam.field_1351 + (Y - PORTAL_TOP),
                    pos.method_10260() - cam.field_1350 + LO);
            // Only x and z are scaled, by 0.75, so the face spans 0.125 to 0.875. The unscaled y
            // keeps the offset of 1.0005 minus 0.75, which is 0.2505, placing the model surface at
            // 1.0005.
            pose.method_22905(HI - LO, 1.0f, HI - LO);
            dispatcher.method_3555(view, partial, pose, context.consumers());
            pose.method_22909();
        }
    }
}
