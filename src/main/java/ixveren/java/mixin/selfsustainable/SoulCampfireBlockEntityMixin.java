/*
 * Hooks method_10123, the block entity factory of class_3922. For field_23860 states it returns
 * self-sustainable's VariableCampfireBE and cancels the original method; any other state runs the
 * original code unchanged.
 */
package ixveren.java.mixin.selfsustainable;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3922;

import org.btwr.self_sustainable.block.entity.VariableCampfireBE;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Soul campfires get self-sustainable's variable campfire block entity instead of the plain one.
 */
@Mixin(class_3922.class)
public abstract class SoulCampfireBlockEntityMixin {
    @Inject(method = "method_10123", at = @At("HEAD"), cancellable = true)
    private void btwo$soulCampfireIsVariable(class_2338 pos, class_2680 state, CallbackInfoReturnable<class_2586> cir) {
        if (state.method_27852(class_2246.field_23860)) {
            // Setting a return value at HEAD skips the original body. The new entity is built from
            // the same pos and state the factory was given.
            cir.setReturnValue(new VariableCampfireBE(pos, state));
        }
    }
}
