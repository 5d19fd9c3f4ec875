/*
 * Block entity renderer that draws up to two item stacks flat inside the furnace each frame. The
 * middle stack sits at half height and is the ore, or the output when no ore is held; the fuel
 * sits at a tenth of the block. renderFlat pushes the pose, moves to the spot, rotates by 90
 * degrees, halves the scale, passes the stack to the client's item renderer, and then pops. Each
 * stack's transforms therefore stay local to it.
 */
package ixveren.java.client.blastfurnace;

import ixveren.java.blastfurnace.BlastFurnaceBE;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_827;

/**
 * Client-only renderer of the Brick Blast Furnace ({@link BlastFurnaceBE}): shows what the furnace
 * holds, the ore (or, once smelted, the ingot) lying in the middle and the fuel below it. The
 * contents reach the client through the block entity's update packet.
 */
@Environment(EnvType.CLIENT)
public class BlastFurnaceRenderer implements class_827<BlastFurnaceBE> {

    /**
     * The context is not kept, and the renderer holds no state between frames.
     */
    public BlastFurnaceRenderer(class_5614.class_5615 context) {
    }

    @Override
    public void method_3569(BlastFurnaceBE furnace, float partialTick, class_4587 pose, class_4597 buffers,
                            int light, int overlay) {
        // Only one middle item is shown. With both ore and output held the ore wins, and with both
        // empty nothing is drawn there.
        class_1799 middle = furnace.getOre().method_7960() ? furnace.getOutput() : furnace.getOre();
        renderFlat(furnace, middle, 0.5, pose, buffers, light, overlay);
        renderFlat(furnace, furnace.getFuel(), 0.1, pose, buffers, light, overlay);
    }

    /** Draws {@code stack} lying flat, centred at height {@code y} in the block. */
    private static void renderFlat(BlastFurnaceBE furnace, class_1799 stack, double y, class_4587 pose,
                                   class_4597 buffers, int light, int overlay) {
        if (stack.method_7960()) {
            return;
        }
        // The push here and the pop at the end must pair, or this stack's transform would carry
        // over into the next stack and into later renderers.
        pose.method_22903();
        pose.method_22904(0.5, y, 0.5);
        pose.method_22907(class_7833.field_40714.rotationDegrees(90.0F));
        pose.method_22905(0.5F, 0.5F, 0.5F);
        // The last argument is derived from the block position, so it stays the same for a given
        // furnace from frame to frame.
        class_310.method_1551().method_1480().method_23178(stack, class_811.field_4319, light, overlay, pose, buffers,
                furnace.method_10997(), (int) furnace.method_11016().method_10063());
        pose.method_22909();
    }
}
