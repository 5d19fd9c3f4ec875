/*
 * On the scheduled tick of class_2211, a state that can no longer survive at its position, with a
 * block below that class_2346 reports as fall-through, is turned into a falling block entity. The
 * vanilla tick is then skipped. Every other case runs unchanged.
 */
package ixveren.java.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(net.minecraft.class_2211.class)
public abstract class BambooGravityMixin {

    @Inject(method = "method_9588", at = @At("HEAD"), cancellable = true)
    private void bto$bambooFalls(net.minecraft.class_2680 state, net.minecraft.class_3218 level,
                                 net.minecraft.class_2338 pos, net.minecraft.class_5819 random, CallbackInfo ci) {
        if (!state.method_26184(level, pos)
                && net.minecraft.class_2346.method_10128(level.method_8320(pos.method_10074()))
                && pos.method_10264() > level.method_31607()) {
            net.minecraft.class_1540.method_40005(level, pos, state);
            // Cancelling stops the vanilla tick from also acting on the block that has just become
            // a falling entity.
            ci.cancel();
        }
    }
}
