/*
 * Gives every class_1308 on the client one fixed cutoff for method_5640, true only when
 * distanceSqr is below 192 squared, which is 36864.
 */
package ixveren.java.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1308;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_1297.class)
public abstract class MobRenderDistanceMixin {

    /**
     * Setting the result at HEAD skips the original body for class_1308 instances, and any other
     * instance runs method_5640 unchanged.
     */
    @Inject(method = "method_5640", at = @At("HEAD"), cancellable = true)
    private void btwo$sameDistanceForEveryMob(double distanceSqr, CallbackInfoReturnable<Boolean> cir) {
        if (((Object) this) instanceof class_1308) {
            // The comparison is strict, so 36864 itself gives false and 36863.9 gives true.
            cir.setReturnValue(distanceSqr < 192.0 * 192.0);
        }
    }
}
