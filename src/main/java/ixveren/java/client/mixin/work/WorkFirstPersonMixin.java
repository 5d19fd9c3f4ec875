/*
 * Replaces first-person hand rendering while WorkAnimations reports a work for the player. The
 * wrap on the per-hand call lets vanilla run when there is no work, drops the non-working hand,
 * and on the working hand's call draws both arms and the worked item in one shared transform.
 * Phase drives the per-work offsets and raise drives how far below the view the group sits. The
 * shadowed arm and item renderers do the actual drawing.
 */
package ixveren.java.client.mixin.work;

import ixveren.java.client.work.WorkAnimations;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_742;
import net.minecraft.class_759;
import net.minecraft.class_7833;
import net.minecraft.class_811;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;

/**
 * First-person working pose: while working, both hands are drawn in front of
 * the camera with the worked item held between them, instead of vanilla's
 * per-hand item rendering. Hand motions mirror the third-person ones.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_759.class)
public abstract class WorkFirstPersonMixin {

    @Unique
    private static final float BTO$TILT = 0.42f;

    @Unique
    private static final float BTO$SCALE = 0.8f;

    /**
     * Mixin replaces this body with the target's method; the throw only runs if that binding did
     * not happen.
     */
    @Shadow
    private void method_3216(class_4587 matrices, class_4597 renderTypeBuffer, int light, class_1306 arm) {
        throw new AssertionError();
    }

    @Shadow
    public abstract void method_3233(class_1309 entity, class_1799 stack, class_811 renderMode,
            boolean isLeftHanded, class_4587 matrices, class_4597 buffer, int light);

    /**
     * Wraps vanilla's per-hand render call: without work it runs unchanged;
     * while working only the working hand's call draws, rendering both arms
     * and the worked item, and the other hand's call is skipped.
     */
    @WrapOperation(
            method = "method_22976",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_759;"
                    + "method_3228(Lnet/minecraft/class_742;FFLnet/minecraft/class_1268;"
                    + "FLnet/minecraft/class_1799;FLnet/minecraft/class_4587;"
                    + "Lnet/minecraft/class_4597;I)V")
    )
    private void bto$workPose(class_759 self, class_742 player, float partialTick, float pitch,
            class_1268 itemHand, float swingProgress, class_1799 handStack,
            float equipProgress, class_4587 matrices, class_4597 buffer, int light,
            Operation<Void> original) {
        WorkAnimations.Work work = WorkAnimations.workOf(player);
        if (work == null) {
            original.call(self, player, partialTick, pitch, itemHand, swingProgress,
                    handStack, equipProgress, matrices, buffer, light);
            return;
        }
        // Vanilla calls this wrap once per hand. Returning for the other hand makes the whole pose
        // draw exactly once per frame.
        if (itemHand != WorkAnimations.workingHand(player)) {
            return;
        }
        // The stack is fetched from the player for the working hand rather than taken from
        // handStack.
        class_1799 worked = player.method_5998(itemHand);
        float p = WorkAnimations.phase(player, work, partialTick);
        float at = WorkAnimations.raise(player, partialTick);
        // Offsets for the right arm (r) and left arm (l), plus the item's roll in degrees and its
        // vertical offset iy.
        float rx = 0f, ry = 0f, rz = 0f, lx = 0f, ly = 0f, lz = 0f, roll = 0f, iy = 0f;
        switch (work) {
            case KNITTING -> {
                float rt = Math.max(0f, class_3532.method_15374(p));
                float lt = Math.max(0f, -class_3532.method_15374(p));
                rx = 0.03f * rt;
                ry = 0.05f * rt;
                lx = -0.03f * lt;
                ly = 0.05f * lt;
                // Roll is unclamped, so the item rocks both ways, 3° to each side, while the hands
                // alternate.
                roll = 3f * class_3532.method_15374(p);
            }
            case SINEW -> {
                float stroke = Math.max(0f, class_3532.method_15374(2f * p));
                rx = -0.06f * stroke;
                ry = 0.05f * stroke;
                lz = -0.015f * stroke;
                iy = 0.01f * stroke;
            }
            case WICKER -> {
                float weave = class_3532.method_15374(4f * p);
                rz = 0.03f * weave;
                ry = -0.02f * Math.max(0f, weave);
                lz = -0.03f * weave;
                ly = -0.02f * Math.max(0f, -weave);
                roll = 2f * weave;
            }
            case FIRE_BOW -> {
                float drill = class_3532.method_15374(p);
                rx = 0.09f * drill;
                // The left hand holds a fixed offset, and only the right drills.
                ly = -0.02f;
                roll = 4f * drill;
            }
            case FIRE_STICKS -> {
                float rub = class_3532.method_15374(2f * p);
                rx = 0.04f * rub;
                lx = -0.04f * rub;
                roll = 6f * rub;
            }
            default -> { }
        }
        // The outer push is matched by the final pop; it holds the lowering and tilt shared by
        // arms and item. The vertical offset is -0.87 at at = 0 and -0.17 at at = 1.
        matrices.method_22903();
        // Lowered below the view while the work is being raised.
        matrices.method_46416(0f, -0.16999999f - (1f - at) * 0.7f, -0.72f);
        matrices.method_22907(class_7833.field_40714.rotationDegrees(-35.7f));
        // When method_5767 is true, the arms are skipped and only the item is drawn.
        if (!player.method_5767()) {
            bto$hand(matrices, buffer, light, class_1306.field_6183, rx, ry, rz);
            bto$hand(matrices, buffer, light, class_1306.field_6182, lx, ly, lz);
        }
        // The inner push keeps the item's offset, roll and 0.8 scale from leaking into the outer
        // transform.
        matrices.method_22903();
        matrices.method_46416(0f, iy, 0f);
        matrices.method_22907(class_7833.field_40718.rotationDegrees(roll));
        matrices.method_22905(BTO$SCALE, BTO$SCALE, BTO$SCALE);
        // isLeftHanded is always false, so the item is drawn the same way whichever hand is
        // working.
        method_3233(player, worked, class_811.field_4315, false, matrices, buffer, light);
        matrices.method_22909();
        // This second pop closes the outer push; dropping either pop would leave the stack
        // unbalanced for vanilla's later rendering.
        matrices.method_22909();
    }

    /**
     * Draws one arm under its own push/pop, so its offset and fixed 90° turn do not affect the
     * other arm or the item.
     */
    @Unique
    private void bto$hand(class_4587 matrices, class_4597 buffer, int light, class_1306 arm,
            float x, float y, float z) {
        matrices.method_22903();
        matrices.method_46416(x, y, z);
        matrices.method_22907(class_7833.field_40716.rotationDegrees(90f));
        method_3216(matrices, buffer, light, arm);
        matrices.method_22909();
    }
}
