package ixveren.java.mixin.selfsustainable;

import ixveren.java.campfire.SoulCampfire;

import net.minecraft.class_2586;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Fixed cook times for self-sustainable's variable campfires: 4800 ticks, or a third of that
 * (1600 ticks) for a soul campfire.
 */
@Mixin(targets = "org.btwr.self_sustainable.block.entity.VariableCampfireBE", remap = false)
public abstract class CampfireCookTimeMixin {
    /**
     * This runs at HEAD and always sets a return value, so the block entity's own cook-time logic
     * never runs.
     */
    @Inject(method = "getTotalCookTime", at = @At("HEAD"), cancellable = true)
    private void btwo$fixedCampfireCookTime(CallbackInfoReturnable<Integer> cir) {
        class_2586 self = (class_2586) (Object) this;
        // A soul campfire gets 4800 / 3 = 1600 ticks. Every other state gets 4800.
        cir.setReturnValue(SoulCampfire.isSoul(self.method_11010())
            ? 1600 : 4800);
    }
}
