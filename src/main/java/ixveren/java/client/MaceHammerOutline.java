/*
 * After entities are rendered each frame, render asks outlined for the blocks around the
 * crosshair's block hit that the mace would also break. It then draws a box outline at each one,
 * shifted by the camera position. outlined holds all the rules: a level and a player, method_5715
 * false, a block hit, the stack from method_6047 being the registry's MACE item, and a non-air
 * aimed block. It keeps each position from MaceHammer.area that is not air and whose hardness lies
 * from 0 up to the aimed block's hardness.
 */
package ixveren.java.client;

import ixveren.java.mace.MaceHammer;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1657;
import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_761;
import net.minecraft.class_7923;

/**
 * Client-only. While the local player holds a mace and looks at a block without sneaking, outlines
 * the extra blocks the mace would break with it ({@link MaceHammer#area}: the eight around it in
 * the plane the player faces, those no harder than the aimed block).
 */
@Environment(EnvType.CLIENT)
public final class MaceHammerOutline {

    private MaceHammerOutline() {}

    public static void register() {
        WorldRenderEvents.AFTER_ENTITIES.register(MaceHammerOutline::render);
    }

    /** The blocks the mace would also break, or an empty list. */
    public static List<class_2338> outlined(class_1937 level, class_1657 player, class_239 hit) {
        // The same list is returned on every early exit, so callers always get a mutable list and
        // never null.
        List<class_2338> out = new ArrayList<>();
        if (level == null || player == null || player.method_5715() || !(hit instanceof class_3965 blockHit)
                || hit.method_17783() != class_239.class_240.field_1332
                || !player.method_6047().method_31574(class_7923.field_41178.method_10223(MaceHammer.MACE))) {
            return out;
        }
        class_2338 center = blockHit.method_17777();
        class_2680 aimed = level.method_8320(center);
        if (aimed.method_26215()) {
            return out;
        }
        // The aimed block's hardness is the ceiling. Example: with a limit of 1.5, a neighbour of
        // 0.5 is kept and one of 50 is not.
        float limit = aimed.method_26214(level, center);
        for (class_2338 pos : MaceHammer.area(center, player)) {
            class_2680 state = level.method_8320(pos);
            float hardness = state.method_26214(level, pos);
            // A negative hardness is below any limit but is still excluded, and air is never
            // outlined.
            if (!state.method_26215() && hardness >= 0.0F && hardness <= limit) {
                out.add(pos);
            }
        }
        return out;
    }

    private static void render(WorldRenderContext context) {
        class_310 mc = class_310.method_1551();
        // Without a consumer provider nothing can be drawn, so the frame is skipped before any
        // world lookup.
        if (context.consumers() == null) {
            return;
        }
        // mc.field_1765 is passed as the hit as it stands; outlined rejects anything that is not a
        // block hit, null included, because instanceof fails on null.
        List<class_2338> blocks = outlined(context.world(), mc.field_1724, mc.field_1765);
        if (blocks.isEmpty()) {
            return;
        }
        class_243 cam = context.camera().method_19326();
        class_4587 pose = context.matrixStack();
        class_4588 lines = context.consumers().getBuffer(class_1921.method_23594());
        for (class_2338 pos : blocks) {
            // The box is built in world coordinates and shifted by the negated camera position to
            // match the camera-relative pose. Example: a block at x 10 with the camera at x 9.5
            // gives a box from 0.5 to 1.5.
            class_238 box = new class_238(pos).method_989(-cam.field_1352, -cam.field_1351, -cam.field_1350);
            class_761.method_22982(pose, lines, box, 0.0F, 0.0F, 0.0F, 0.4F);
        }
    }
}
