/*
 * After method_26200 rebuilds a block state's cached values, the shadowed flag field_40340 is
 * forced to true for states of class_2246.field_10336 or field_10099.
 */
package ixveren.java.mixin;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4970.class_4971.class)
public abstract class TorchRandomTickCacheMixin {

    @Shadow private boolean field_40340;

    @Shadow public abstract class_2248 method_26204();

    /**
     * TAIL runs after the vanilla assignment, so this write wins. States of other blocks keep the
     * computed value.
     */
    @Inject(method = "method_26200", at = @At("TAIL"))
    private void btwo$torchTicks(CallbackInfo ci) {
        if (this.method_26204() == class_2246.field_10336 || this.method_26204() == class_2246.field_10099) {
            this.field_40340 = true;
        }
    }
}
