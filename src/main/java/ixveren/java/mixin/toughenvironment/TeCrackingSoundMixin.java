/*
 * Forces BlockBreakHandler.shouldPlayCrackingSound to return false for every state and tool by
 * cancelling at HEAD.
 */
package ixveren.java.mixin.toughenvironment;

import net.minecraft.class_1799;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "org/btwr/tough_environment/block/BlockBreakHandler", remap = false)
public abstract class TeCrackingSoundMixin {

    @Inject(method = "shouldPlayCrackingSound", at = @At("HEAD"), cancellable = true, require = 0)
    private void btwo$oursPlaysIt(class_2680 state, class_1799 tool, CallbackInfoReturnable<Boolean> cir) {
        // ToughEnvironmentDeepslateChiselMixin also sets a result at this method's HEAD for
        // chisels, and the first handler to set a value ends the call. Which answer wins therefore
        // depends on the order Mixin applies the two.
        cir.setReturnValue(false);
    }
}
