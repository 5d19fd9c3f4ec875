/*
 * Hooks BlockBreakSpeedManager's isProblemToBreak and isUnfeasibleToBreak. Any state and stack
 * that ChiselStrata.teSpeedExempt accepts is reported as neither, and everything else falls
 * through. The first exemption seen through isProblemToBreak is logged once, with the block and
 * item ids and four tag tests, gated by a static flag.
 */
package ixveren.java.mixin.toughenvironment;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.ChiselStrata;

import net.minecraft.class_1799;
import net.minecraft.class_2680;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "org/btwr/tough_environment/util/BlockBreakSpeedManager", remap = false)
public abstract class ToughEnvironmentChiselStrataMixin {
    /**
     * Static and never reset, so at most one log line per loaded class.
     */
    @Unique
    private static boolean btwo$loggedChiselExempt = false;

    @Unique
    private static void btwo$logOnce(class_2680 state, class_1799 stack) {
        if (btwo$loggedChiselExempt) {
            return;
        }
        // The flag is set before the log call, so a failure while logging still suppresses later
        // attempts.
        btwo$loggedChiselExempt = true;
        // Each tag test prints as a boolean, so a block only in the first strata tag shows
        // strata1=true strata2=false strata3=false.
        BetterThanWolvesTilling.LOGGER.info(
            "[{}] Chisel strata exemption active (logged once per launch): "
                + "first exempted block was {} with {} - strata1={} strata2={} strata3={} converting={}.",
            "better-than-ocelots",
            class_7923.field_41175.method_10221(state.method_26204()),
            class_7923.field_41178.method_10221(stack.method_7909()),
            state.method_26164(ChiselStrata.STONE_STRATA1),
            state.method_26164(ChiselStrata.STONE_STRATA2),
            state.method_26164(ChiselStrata.STONE_STRATA3),
            state.method_26164(ChiselStrata.CONVERTED_STONE));
    }

    /**
     * require = 0 lets loading continue if BlockBreakSpeedManager has no such method.
     */
    @Inject(method = "isProblemToBreak",
        at = @At("HEAD"),
        cancellable = true, remap = false, require = 0)
    private void btwo$chiselIgnoresStrataProblem(class_2680 state, class_1799 stack,
                                                 CallbackInfoReturnable<Boolean> cir) {
        if (ChiselStrata.teSpeedExempt(state, stack)) {
            btwo$logOnce(state, stack);
            cir.setReturnValue(false);
        }
    }

    /**
     * Unlike the problem check, this path never logs. An exemption first met here leaves the flag
     * unset until isProblemToBreak sees one.
     */
    @Inject(method = "isUnfeasibleToBreak",
        at = @At("HEAD"),
        cancellable = true, remap = false, require = 0)
    private void btwo$chiselIgnoresStrataUnfeasible(class_2680 state, class_1799 stack,
                                                    CallbackInfoReturnable<Boolean> cir) {
        if (ChiselStrata.teSpeedExempt(state, stack)) {
            cir.setReturnValue(false);
        }
    }

}
