/*
 * Draws a floating skull item above the Infernal Enchanter. Its motion comes from the block
 * entity's tick count plus the partial tick, so it moves smoothly between ticks. Each call pushes
 * the pose, then translates, rotates and scales it, draws the item and pops, so the caller's pose
 * is left unchanged.
 */
package ixveren.java.client.enchanter;

import ixveren.java.enchanter.InfernalEnchanterBlockEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_827;

/**
 * Client-only renderer of the skull on top of the Infernal Enchanter: a wither skeleton skull that
 * hovers over the table, bobbing and turning slowly with the block entity's client tick count
 * ({@link InfernalEnchanterBlockEntity#getTicks()}).
 */
@Environment(EnvType.CLIENT)
public class InfernalEnchanterSkullRenderer implements class_827<InfernalEnchanterBlockEntity> {
    /**
     * One stack is shared by every table and is never changed.
     */
    private static final class_1799 SKULL = new class_1799(class_1802.field_8791);

    /** Degrees the skull turns per tick. */
    static final float TURN_PER_TICK = 2.0F;

    /**
     * Nothing is taken from the context.
     */
    public InfernalEnchanterSkullRenderer(class_5614.class_5615 context) {
    }

    @Override
    public void method_3569(InfernalEnchanterBlockEntity table, float partialTick, class_4587 pose, class_4597 buffers,
                            int light, int overlay) {
        // For example, at tick 90 with a partial tick of 0.5, time is 90.5.
        float time = table.getTicks() + partialTick;
        pose.method_22903();
        // Hovers 1.25 blocks up, bobbing 0.05 blocks up and down.
        pose.method_22904(0.5, 1.25 + Math.sin(time * 0.1) * 0.05, 0.5);
        // At 2 degrees per tick a full turn takes 180 ticks. The modulo keeps the angle within 0
        // to 360 as the tick count grows.
        pose.method_22907(class_7833.field_40716.rotationDegrees(time * TURN_PER_TICK % 360.0F));
        // The skull is shrunk to 0.6 of its item size, after the turn.
        pose.method_22905(0.6F, 0.6F, 0.6F);
        class_310.method_1551().method_1480().method_23178(SKULL, class_811.field_4319, light, overlay, pose, buffers,
                table.method_10997(), 0);
        // This pop matches the push at the start. Without it, later renders would inherit the
        // skull's transform.
        pose.method_22909();
    }
}
