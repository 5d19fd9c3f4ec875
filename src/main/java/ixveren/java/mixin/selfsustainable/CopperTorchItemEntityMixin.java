package ixveren.java.mixin.selfsustainable;

import ixveren.java.coppertorch.CopperTorches;

import net.minecraft.class_1542;
import net.minecraft.class_1799;

import org.btwr.self_sustainable.entity.handler.TorchItemEntityHandler;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Dropped copper torches: a burning copper torch counts as a lit crude torch, and its fuel ticks
 * are skipped on the ticks {@link CopperTorches#skipsBurnTick} names, so it burns at a reduced rate.
 */
@Mixin(TorchItemEntityHandler.class)
public abstract class CopperTorchItemEntityMixin {
    /**
     * This only turns a false result into true. A result that was already true is kept, so other
     * lit torches are unaffected.
     */
    @Inject(method = "isCrudeLitTorch", at = @At("RETURN"), cancellable = true, remap = false)
    private static void btwo$copperIsLit(class_1799 stack, CallbackInfoReturnable<Boolean> cir) {
        if (!cir.getReturnValueZ() && CopperTorches.isBurning(stack)) {
            cir.setReturnValue(true);
        }
    }

    /**
     * Cancelling at HEAD skips the whole fuel tick. Other torches, and copper ones that are not
     * burning, tick normally.
     */
    @Inject(method = "tickTorchFuel", at = @At("HEAD"), cancellable = true, remap = false)
    private static void btwo$halfRate(class_1542 entity, CallbackInfo ci) {
        // isBurning is checked first, so skipsBurnTick is consulted only for burning copper
        // torches.
        if (CopperTorches.isBurning(entity.method_6983()) && CopperTorches.skipsBurnTick(entity.method_37908())) {
            ci.cancel();
        }
    }
}
