package ixveren.java.mixin.selfsustainable;

import ixveren.java.coppertorch.CopperTorches;

import net.minecraft.class_1799;
import net.minecraft.class_1937;

import org.btwr.self_sustainable.item.items.CrudeTorchBlockItem;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Fuel drain on a copper torch (a negative {@code addFuel} amount) is skipped on the ticks
 * {@link CopperTorches#skipsBurnTick} names, returning the stack unchanged.
 */
@Mixin(CrudeTorchBlockItem.class)
public abstract class CopperTorchItemFuelMixin {
    @Inject(method = "addFuel", at = @At("HEAD"), cancellable = true, remap = false)
    private static void btwo$halfRate(class_1799 stack, class_1937 level, int amount, CallbackInfoReturnable<class_1799> cir) {
        // Only drains (amount below zero) are skipped; adding fuel still goes through. This checks
        // isCopperTorch, not isBurning, and returns the same stack, so a skipped tick changes no
        // fuel.
        if (amount < 0 && CopperTorches.isCopperTorch(stack) && CopperTorches.skipsBurnTick(level)) {
            cir.setReturnValue(stack);
        }
    }
}
