/*
 * On every frame after entities are drawn, render scans a cube of blocks around the local player,
 * whose half-width is the player's reach. It draws a line box round each ore found, shifted by the
 * camera position so the box sits on the block. reach, isOre and oresNear are public and have no
 * side effects; render only ties them to the player and the line buffer. Nothing is cached: the
 * scan repeats every frame. With no Shaper piece the reach is 0, so the scan returns an empty list
 * at once.
 */
package ixveren.java.client.trim;

import ixveren.java.trim.ArmourTrims;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_761;
import net.minecraft.class_7923;

/**
 * Client-only. Shaper trims ("stonereader", {@link ArmourTrims#SHAPER}) read the stone: ores
 * within {@link ArmourTrims#STONEREADER_REACH_PER_PIECE} blocks per Shaper piece worn by the
 * local player are outlined, through the blocks around them.
 */
@Environment(EnvType.CLIENT)
public final class TrimStonereader {

    private TrimStonereader() {}

    public static void register() {
        // Runs on every rendered frame once it is registered.
        WorldRenderEvents.AFTER_ENTITIES.register(TrimStonereader::render);
    }

    /** How far {@code entity} reads, in blocks: 2 per Shaper piece, 0 without one. */
    public static int reach(class_1309 entity) {
        // With the 2 per piece given above, four pieces read 8 blocks, a cube of 17 × 17 × 17 =
        // 4913 positions per frame.
        return ArmourTrims.piecesWorn(entity, ArmourTrims.SHAPER) * ArmourTrims.STONEREADER_REACH_PER_PIECE;
    }

    /** An ore: a block whose id ends in "_ore", or ancient debris. */
    public static boolean isOre(class_2680 state) {
        class_2960 id = class_7923.field_41175.method_10221(state.method_26204());
        // Only the id's path is checked, so any namespace counts, and deepslate_iron_ore
        // qualifies. ancient_debris must match the path exactly.
        return id != null && (id.method_12832().endsWith("_ore") || id.method_12832().equals("ancient_debris"));
    }

    /** The ores within {@code reach} blocks (a cube) of {@code centre}. */
    public static List<class_2338> oresNear(class_1937 level, class_2338 centre, int reach) {
        List<class_2338> out = new ArrayList<>();
        // A null level or a reach of zero or less gives an empty list, which render treats as
        // nothing to draw.
        if (level == null || reach <= 0) {
            return out;
        }
        // A reach of 2 covers 5 × 5 × 5 = 125 positions.
        for (class_2338 pos : class_2338.method_10097(centre.method_10069(-reach, -reach, -reach),
                centre.method_10069(reach, reach, reach))) {
            if (isOre(level.method_8320(pos))) {
                // The iterated position is reused from step to step, so a copy is stored. Without
                // it, every entry would end up at the last position.
                out.add(pos.method_10062());
            }
        }
        return out;
    }

    private static void render(WorldRenderContext context) {
        class_310 mc = class_310.method_1551();
        // There is nothing to draw with no player or no buffer source.
        if (mc.field_1724 == null || context.consumers() == null) {
            return;
        }
        List<class_2338> ores = oresNear(context.world(), mc.field_1724.method_24515(), reach(mc.field_1724));
        if (ores.isEmpty()) {
            return;
        }
        // The camera position is used to turn world positions into the camera-relative ones that
        // are drawn.
        class_243 cam = context.camera().method_19326();
        class_4587 pose = context.matrixStack();
        // The buffer is fetched once and shared by every box.
        class_4588 lines = context.consumers().getBuffer(class_1921.method_23594());
        for (class_2338 pos : ores) {
            // The block's unit box is moved by minus the camera position. An ore at (10, 64, 10)
            // with the camera at (8.5, 65.6, 9) is drawn from (1.5, -1.6, 1) to (2.5, -0.6, 2).
            class_238 box = new class_238(pos).method_989(-cam.field_1352, -cam.field_1351, -cam.field_1350);
            // Colour given as red 1, green 0.85, blue 0.4, alpha 1.
            class_761.method_22982(pose, lines, box, 1.0F, 0.85F, 0.4F, 1.0F);
        }
    }
}
