/*
 * Cancels BlockBreakHandler.setStateForStone at its start whenever the state is
 * class_2246.field_10471, so none of that method's work happens for it. Every other state runs the
 * original.
 */
package ixveren.java.mixin.toughenvironment;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "org/btwr/tough_environment/block/BlockBreakHandler", remap = false)
public abstract class EndStoneNoChipMixin {
    /**
     * With require = 0, a missing injection point causes no load failure, and the hook then has no
     * effect.
     */
    @Inject(method = "setStateForStone",
            at = @At("HEAD"),
            cancellable = true,
            require = 0)
    private void btwo$endStoneIsNotChipped(class_1937 level, class_2338 pos, class_2680 state, class_1657 player, CallbackInfo ci) {
        if (state.method_27852(class_2246.field_10471)) {
            ci.cancel();
        }
    }
}
