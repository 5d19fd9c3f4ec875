/*
 * Forces method_26229 to true for spreading sand, so that the method_9514 hook in
 * SandRandomTickMixin, which spreads it, is reached for those blocks.
 */
package ixveren.java.mixin;

import ixveren.java.hunger.SandGrazing;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Makes spreading sand receive random ticks, so the randomTick injection in
 * {@link SandRandomTickMixin} runs for it.
 */
@Mixin(class_4970.class_4971.class)  // BlockBehaviour.BlockStateBase
public abstract class SandRandomTickStateMixin {

    /**
     * Shadowed so the state's own block can be read for the SandGrazing check.
     */
    @Shadow public abstract class_2248 method_26204();

    @Inject(method = "method_26229", at = @At("RETURN"), cancellable = true)  // isRandomlyTicking
    private void bto$sandTicks(CallbackInfoReturnable<Boolean> cir) {
        // Only a false result is raised; states already ticking keep vanilla's answer.
        if (!cir.getReturnValueZ() && SandGrazing.isSpreadingSand(this.method_26204())) {
            cir.setReturnValue(true);
        }
    }
}
