/*
 * Adjusts three BlockBreakHandler paths for chisels that ChiselStrata recognises: the
 * cracking-sound answer, the state from getStoneConvertedState, and a boolean local inside
 * getNextStateForModdedStone. The first two hooks return early for null, empty or non-chisel
 * tools, leaving the original method in charge. Advanced chisels skip the conversion override and
 * keep the modern-chisel flag. Other working chisels step like stone chisels on STRATA_3 states.
 */
package ixveren.java.mixin.toughenvironment;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.ChiselStrata;

import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2758;
import net.minecraft.class_2769;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "org/btwr/tough_environment/block/BlockBreakHandler", remap = false)
public abstract class ToughEnvironmentDeepslateChiselMixin {
    /**
     * Break level treated as a finished brick by the sound rule; it is only compared, never
     * written.
     */
    @Unique
    private static final int BRICK_BREAK_LEVEL = 5;

    @Inject(method = "shouldPlayCrackingSound", at = @At("HEAD"),
        cancellable = true, remap = false, require = 0)
    private void btwo$chiselDingFollowsTheBrick(class_2680 state, class_1799 tool,
                                                CallbackInfoReturnable<Boolean> cir) {
        // Null and empty checks run before any ChiselStrata call. Non-chisels leave the sound
        // decision to the handler and other mixins.
        if (state == null || tool == null || tool.method_7960() || !ChiselStrata.isWorkingChisel(tool)) {
            return;
        }
        // Converted stone plays the sound only at level 5 with an effective chisel, so level 3
        // gives false and level 5 gives true. Unconverted stone the chisel works gives true, and
        // anything else is left to the original.
        if (state.method_26164(ChiselStrata.CONVERTED_STONE)) {
            cir.setReturnValue(btwo$breakLevel(state) == BRICK_BREAK_LEVEL && !ChiselStrata.notEffective(state, tool));
        } else if (ChiselStrata.chiselWorksHere(state, tool)) {
            cir.setReturnValue(true);
        }
    }

    @Unique
    private int btwo$breakLevel(class_2680 state) {
        // Finds the property by name among the state's properties rather than through
        // ConvertingBlock.BREAK_LEVEL, so any integer property called break_level counts. A state
        // without one yields -1, which never equals 5.
        for (class_2769<?> property : state.method_28501()) {
            if (property instanceof class_2758 integer && "break_level".equals(property.method_11899())) {
                return state.method_11654(integer);
            }
        }
        return -1;
    }

    @Inject(method = "getStoneConvertedState", at = @At("HEAD"),
        cancellable = true, remap = false, require = 0)
    private void btwo$strata3NeedsDiamondChisel(class_1799 tool,
                                                class_2248 convertingBlock,
                                                CallbackInfoReturnable<class_2680> cir) {
        // Advanced chisels and non-chisels keep the handler's own conversion.
        if (tool == null || convertingBlock == null || tool.method_7960()
                || !ChiselStrata.isWorkingChisel(tool) || ChiselStrata.isAdvancedChisel(tool)) {
            return;
        }
        class_2680 converted = convertingBlock.method_9564();
        // A STRATA_3 converting block is returned at its default state, not at level 5 as other
        // hooks do. A STONE_STRATA3 one yields class_2246.field_10124, and any other block falls
        // through.
        if (converted.method_26164(ChiselStrata.STRATA_3)) {
            cir.setReturnValue(converted);
        } else if (converted.method_26164(ChiselStrata.STONE_STRATA3)) {
            cir.setReturnValue(class_2246.field_10124.method_9564());
        }
    }

    // On strata-3 stone, a chisel that is not advanced is not treated as a
    // modern chisel in getNextStateForModdedStone, so it steps like a stone chisel.
    @Unique
    private static boolean btwo$loggedIronStep = false;

    /**
     * ordinal = 0 picks the first boolean local stored in getNextStateForModdedStone, so the hook
     * relies on that local being the modern-chisel flag. STORE runs right after each assignment to
     * it.
     */
    @ModifyVariable(
        method = "getNextStateForModdedStone",
        at = @At("STORE"), ordinal = 0,
        remap = false, require = 0)
    private boolean btwo$ironChiselNotEffectiveOnDeepslate(boolean isModernChisel,
                                                           class_2680 state, class_1799 tool) {
        // The flag can only be cleared, never set, and only for STRATA_3 states with a tool that
        // is not advanced.
        if (isModernChisel && state != null && state.method_26164(ChiselStrata.STRATA_3)
                && !ChiselStrata.isAdvancedChisel(tool)) {
            // The static flag limits this message to once per loaded class.
            if (!btwo$loggedIronStep) {
                btwo$loggedIronStep = true;
                BetterThanWolvesTilling.LOGGER.info("[better-than-ocelots] v553: iron chisel on cracked deepslate steps like a stone chisel (logged once)");
            }
            return false;
        }
        return isModernChisel;
    }
}
