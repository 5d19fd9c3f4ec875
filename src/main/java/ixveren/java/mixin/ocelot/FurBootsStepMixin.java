/*
 * Cuts into the entity step code at two points. The step-sound method is cancelled at its head,
 * and the method_32888 game-event call inside method_51701 is wrapped so that it can be skipped.
 * Both checks call OcelotContent.wearsFurBoots on the stepping entity each time, so removing the
 * boots brings back sound and vibration on the next step.
 */
package ixveren.java.mixin.ocelot;

import ixveren.java.ocelot.OcelotContent;

import com.llamalad7.mixinextras.injector.v2.WrapWithCondition;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_5712;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Worn fur boots walk quietly: no step sounds and no step vibrations.
 */
@Mixin(class_1297.class)
public abstract class FurBootsStepMixin {

    /** The footstep sound. */
    @Inject(method = "method_51297", at = @At("HEAD"), cancellable = true)
    private void btwo$silentSteps(class_2338 pos, class_2680 state, CallbackInfo ci) {
        // Cancelling at HEAD skips the whole sound method for this step.
        if (OcelotContent.wearsFurBoots((class_1297)(Object)this)) ci.cancel();
    }

    /**
     * The step's game event, {@code class_1937.method_32888}, which sculk picks up
     * as a vibration.
     */
    @WrapWithCondition(method = "method_51701", at = @At(value = "INVOKE",
        target = "Lnet/minecraft/class_1937;method_32888(Lnet/minecraft/class_6880;Lnet/minecraft/class_243;Lnet/minecraft/class_5712$class_7397;)V"))
    private boolean btwo$noStepVibration(class_1937 level, class_6880<class_5712> vibration,
                                         class_243 pos, class_5712.class_7397 context) {
        // Returning false drops only the method_32888 call; the rest of method_51701 still runs.
        return !OcelotContent.wearsFurBoots((class_1297)(Object)this);
    }
}
