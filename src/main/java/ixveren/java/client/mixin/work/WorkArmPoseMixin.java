/*
 * Overrides both arm rotations after the model's pose method finishes, whenever WorkAnimations
 * reports a work for the entity. The phase feeds a per-work switch that derives small offsets, and
 * the raise value is the lerp factor that moves each rotation from vanilla's value toward the
 * working target.
 */
package ixveren.java.client.mixin.work;

import ixveren.java.client.work.WorkAnimations;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_3532;
import net.minecraft.class_572;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Third-person working-arm poses: after vanilla computes the model pose, both
 * arms are blended toward a working pose, eased in and out by
 * {@link WorkAnimations#raise}, with a per-work motion driven by
 * {@link WorkAnimations#phase}.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_572.class)
public abstract class WorkArmPoseMixin {

    /**
     * Base target for field_3654 on both arms; sneaking adds 0.4, so a sneaking model aims at
     * -0.45 before per-work offsets.
     */
    @Unique
    private static final float BTO$PITCH = -0.85F;

    /**
     * Used with opposite signs: -0.38 for field_3401 and +0.38 for field_27433, so the two arms
     * angle toward each other.
     */
    @Unique
    private static final float BTO$IN = 0.38F;

    @Shadow @Final public class_630 field_3401;
    @Shadow @Final public class_630 field_27433;
    /**
     * Read only for the crouch adjustment to the field_3654 targets.
     */
    @Shadow public boolean field_3400;

    /**
     * Runs at TAIL so it can interpolate from whatever vanilla set toward the
     * working pose; at raise=0 the original pose survives untouched.
     */
    @Inject(method = "method_17087(Lnet/minecraft/class_1309;FFFFF)V", at = @At("TAIL"))
    private void bto$workArms(class_1309 entity, float limbSwing, float limbSwingAmount,
            float ageInTicks, float netHeadYaw, float headPitch, CallbackInfo ci) {
        WorkAnimations.Work work = WorkAnimations.workOf(entity);
        if (work == null) {
            return;
        }
        // Partial tick is fixed at 0 here, while the first-person path passes the real partial
        // tick.
        float p = WorkAnimations.phase(entity, work, 0f);
        // Lerp factor for every rotation below: 0 keeps vanilla's values and 1 gives the full
        // working pose.
        float at = WorkAnimations.raise(entity, 0f);
        float rPitch = 0f, lPitch = 0f, rIn = 0f, lIn = 0f;
        switch (work) {
            case KNITTING -> {
                // Clamping to non-negative makes the right arm stroke on one half of each cycle
                // and the left arm on the other, so they alternate. For example, p = π/2 gives
                // rPitch -0.18 and lPitch 0.
                float stroke = Math.max(0f, class_3532.method_15374(p));
                rPitch = -0.18f * stroke;
                lPitch = -0.18f * Math.max(0f, -class_3532.method_15374(p));
            }
            case SINEW -> {
                // Doubling p gives two strokes per cycle, each on the positive half only, and the
                // inward offset follows the pitch.
                float stroke = Math.max(0f, class_3532.method_15374(2f * p));
                rPitch = -0.22f * stroke;
                rIn = 0.15f * stroke;
            }
            case WICKER -> {
                // Four unclamped swings per cycle, with the two arms moving in opposite
                // directions.
                float weave = class_3532.method_15374(4f * p);
                rPitch = 0.15f * weave;
                lPitch = -0.15f * weave;
            }
            case FIRE_BOW -> {
                float drill = class_3532.method_15374(p);
                rIn = 0.30f * drill;
            }
            case FIRE_STICKS -> {
                float rub = class_3532.method_15374(2f * p);
                rIn = 0.15f * rub;
                lIn = 0.15f * rub;
            }
            // Any other work keeps all offsets at zero and gets only the base pose.
            default -> { }
        }
        float crouch = field_3400 ? 0.4f : 0f;
        // Worked example: a non-sneaking knitting model at p = π/2 with at = 0.5 and vanilla value
        // 0 gets target -1.03 and result -0.515.
        field_3401.field_3654 = class_3532.method_16439(at, field_3401.field_3654, BTO$PITCH + rPitch + crouch);
        field_3401.field_3675 = class_3532.method_16439(at, field_3401.field_3675, -BTO$IN - rIn);
        // The third rotation is driven to zero on both arms, so any vanilla value fades out as at
        // approaches 1.
        field_3401.field_3674 = class_3532.method_16439(at, field_3401.field_3674, 0f);
        field_27433.field_3654 = class_3532.method_16439(at, field_27433.field_3654, BTO$PITCH + lPitch + crouch);
        field_27433.field_3675 = class_3532.method_16439(at, field_27433.field_3675, BTO$IN + lIn);
        field_27433.field_3674 = class_3532.method_16439(at, field_27433.field_3674, 0f);
    }
}
