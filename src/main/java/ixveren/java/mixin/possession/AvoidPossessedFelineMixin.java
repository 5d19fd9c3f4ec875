/*
 * Lets a mob stay put near a possessed cat or ocelot it would otherwise flee from. After the avoid
 * goal's method_6264 check has run, a true result becomes false when the stored target field_6390
 * is such a possessed feline. False results and all other targets pass through unchanged.
 */
package ixveren.java.mixin.possession;

import ixveren.java.possession.Possession;

import net.minecraft.class_1309;
import net.minecraft.class_1338;
import net.minecraft.class_1451;
import net.minecraft.class_3701;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1338.class)
public abstract class AvoidPossessedFelineMixin {

    // 要躲避的目标生物
    @Shadow
    protected class_1309 field_6390;

    /**
     * Runs at RETURN so the original check has finished and its answer can be read back with
     * getReturnValueZ.
     */
    @Inject(method = "method_6264",
            at = @At("RETURN"),
            cancellable = true)
    private void btwo$notAfraid(CallbackInfoReturnable<Boolean> cir) {
        // 当原逻辑判定要逃离，而威胁是被附身生物时：取消逃跑。
        if (cir.getReturnValueZ()                            // 原逻辑想逃
                && (field_6390 instanceof class_1451       // 猫
                || field_6390 instanceof class_3701)  // 豹猫
                && Possession.isPossessed(field_6390)) {  // 被附身
            cir.setReturnValue(false);
        }
    }
}
