package ixveren.java.mixin.ocelot;

import ixveren.java.ocelot.OcelotContent;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_3701;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Keeps pests from targeting ocelots.
 */
@Mixin(class_1308.class)
public abstract class OcelotPestTargetMixin {

    /**
     * Never fight an ocelot: a mob whose type is in {@link OcelotContent#PESTS}
     * refuses an ocelot as its target.
     */
    @Inject(method = "method_5980", at = @At("HEAD"), cancellable = true)
    private void btwo$neverFightOcelots(class_1309 target, CallbackInfo ci) {
        // A null target fails instanceof and passes through. The tag check only runs for ocelot
        // targets, and cancelling at HEAD means none of method_5980 runs.
        if (target instanceof class_3701
                && ((class_1308)(Object)this).method_5864().method_20210(OcelotContent.PESTS)) {
            ci.cancel();
        }
    }
}
