package ixveren.java.mixin.structure;

import ixveren.java.VillageAbandonment;

import net.minecraft.class_2246;
import net.minecraft.class_2680;
import net.minecraft.class_3805;
import net.minecraft.class_4634;
import net.minecraft.class_5819;
import net.minecraft.class_5821;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Village pile features: while generating a village, piles are skipped in any active abandonment
 * zone, and outside one only piles of farm blocks are kept.
 */
@Mixin(class_3805.class)
public abstract class VillagePileFeatureMixin {
    @Inject(method = "method_13151", at = @At("HEAD"), cancellable = true)
    private void btwo$noVillagePiles(class_5821<class_4634> context, CallbackInfoReturnable<Boolean> cir) {
        // Outside village generation the pile is never changed.
        if (VillageAbandonment.inVillage()) {
            // Sample the pile's block with a fixed seed to see what it is made of
            class_2680 sample = context.method_33656().field_21229
                .method_23455(class_5819.method_43049(0L), context.method_33655());
            boolean farmPile = sample.method_27852(class_2246.field_10359)
                || sample.method_27852(class_2246.field_46282)
                || sample.method_27852(class_2246.field_10147)
                || sample.method_27852(class_2246.field_10009)
                || sample.method_27852(class_2246.field_46283);
            // Returning false skips the pile. In every other case the original method runs
            // unchanged.
            if (VillageAbandonment.activeZone() != VillageAbandonment.Zone.NONE
                    || !farmPile) {
                cir.setReturnValue(false);
            }
        }
    }
}
