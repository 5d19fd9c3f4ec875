package ixveren.java.mixin.ocelot;

import ixveren.java.ocelot.OcelotContent;
import ixveren.java.ocelot.OcelotTrust;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3701;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Trust, breeding food and the bond tick for ocelots.
 */
@Mixin(class_3701.class)
public abstract class OcelotMixin {

    /** Interaction goes to {@link OcelotTrust} first; a non-null result replaces vanilla's. */
    @Inject(method = "method_5992", at = @At("HEAD"), cancellable = true)
    private void btwo$trust(class_1657 player, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        // Runs ahead of the original. A null result leaves the original interaction to proceed.
        class_1269 result = OcelotTrust.interact((class_3701)(Object)this, player, hand);
        if (result != null) cir.setReturnValue(result);
    }

    /**
     * Ocelots breed on the items in {@link OcelotContent#BREEDING_FOOD}.
     */
    @Inject(method = "method_6481", at = @At("HEAD"), cancellable = true)
    private void btwo$breedingFood(class_1799 stack, CallbackInfoReturnable<Boolean> cir) {
        // Always sets a result, so only the tag decides breeding food and the original check never
        // runs.
        cir.setReturnValue(stack.method_31573(OcelotContent.BREEDING_FOOD));
    }

    /**
     * Runs the bond logic in {@link OcelotTrust#tick} after each tick.
     */
    @Inject(method = "method_5958", at = @At("TAIL"))
    private void btwo$bondTick(CallbackInfo ci) {
        // At TAIL, so the bond logic sees the state this tick left behind.
        OcelotTrust.tick((class_3701)(Object)this);
    }
}
