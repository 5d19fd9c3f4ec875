/*
 * Forces method_46743 on class_746 to report false on the client when the original result was true
 * and the checks below all pass, and otherwise keeps the original result.
 */
package ixveren.java.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_746.class)
public abstract class LowHealthSprintMixin {
    private static final float BTO_NO_SPRINT_HEALTH = 10.0f;

    @Inject(method = "method_46743", at = @At("RETURN"), cancellable = true)
    private void bto$noSprintWhenHurt(CallbackInfoReturnable<Boolean> cir) {
        class_746 self = (class_746) (Object) this;
        // A false result is never changed; with method_5765() and field_7478 false, a
        // method_6032() of exactly 10.0 still flips true to false, while 10.5 does not.
        if (cir.getReturnValueZ()
                && !self.method_5765()
                && !self.method_31549().field_7478
                && self.method_6032() <= BTO_NO_SPRINT_HEALTH) {
            cir.setReturnValue(false);
        }
    }
}
