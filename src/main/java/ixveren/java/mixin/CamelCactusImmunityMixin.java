/*
 * Cancels the entity-contact method of class_2266 at its head for entities of class_7689, so none
 * of that method's effects reach them. Every other entity falls through to the vanilla behaviour
 * unchanged.
 */
package ixveren.java.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(net.minecraft.class_2266.class)
public abstract class CamelCactusImmunityMixin {

    @Inject(method = "method_9548", at = @At("HEAD"), cancellable = true)
    private void bto$camelsEatCactus(net.minecraft.class_2680 state, net.minecraft.class_1937 level,
                                     net.minecraft.class_2338 pos, net.minecraft.class_1297 entity,
                                     CallbackInfo ci) {
        if (entity instanceof net.minecraft.class_7689) {
            ci.cancel();
        }
    }
}
