package ixveren.java.mixin.ocelot;

import ixveren.java.ocelot.OcelotContent;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Worn fur boots soften every fall to 70% of its damage.
 */
@Mixin(class_1309.class)
public abstract class FurBootsFallMixin {

    /**
     * At RETURN, so the boots scale whatever damage the original computation produced.
     */
    @Inject(method = "method_23329", at = @At("RETURN"), cancellable = true)
    private void btwo$softLanding(float fallDistance, float damageMultiplier,
                                  CallbackInfoReturnable<Integer> cir) {
        // Zero or negative damage passes through. For example, 10 becomes 7, and 5 becomes 4
        // because 3.5 rounds up.
        int damage = cir.getReturnValueI();
        if (damage > 0 && OcelotContent.wearsFurBoots((class_1309)(Object)this)) {
            // Never zero a real bruise to nothing, and round to the nearest point.
            cir.setReturnValue(Math.max(1, Math.round(damage * OcelotContent.BOOTS_FALL_DAMAGE)));
        }
    }
}
