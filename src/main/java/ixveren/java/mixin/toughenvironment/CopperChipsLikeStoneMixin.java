/*
 * Changes two BlockBreakHandler results when a copper pickaxe, as judged by
 * CopperTools.isCopperPickaxe, works one of five converting blocks. getStoneConvertedState jumps
 * straight to break level 5. getNextStateForModdedStone goes from level 5 or higher to
 * class_2246.field_10124's default state, and from any lower level to 5. Both hooks share
 * btwo$copperAboveStrata1 for the tool and block test. Any other tool or block falls through to
 * the handler's own logic.
 */
package ixveren.java.mixin.toughenvironment;

import ixveren.java.tools.CopperTools;

import java.util.Set;

import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_7923;

import org.btwr.tough_environment.block.blocks.ConvertingBlock;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "org/btwr/tough_environment/block/BlockBreakHandler", remap = false)
public abstract class CopperChipsLikeStoneMixin {

    /**
     * Entries are compared against the block's registry id as a string, so each must be in full
     * namespace:path form.
     */
    @Unique
    private static final Set<String> BTWO$ABOVE_STRATA_1 = Set.of(
        "tough_environment:tuff_converting",
        "tough_environment:blackstone_converting",
        "tough_environment:deepslate_converting",
        "tough_environment:basalt_converting",
        "tough_environment:end_stone_converting"
    );

    /**
     * The tool test runs first, so the registry lookup happens only for copper pickaxes.
     */
    @Unique
    private static boolean btwo$copperAboveStrata1(class_2248 block, class_1799 tool) {
        return CopperTools.isCopperPickaxe(tool)
            && BTWO$ABOVE_STRATA_1.contains(
                class_7923.field_41175.method_10221(block).toString());
    }

    @Inject(method = "getStoneConvertedState", at = @At("HEAD"), cancellable = true, require = 0)
    private void btwo$copperCracksFirst(class_1799 tool, class_2248 block, CallbackInfoReturnable<class_2680> cir) {
        if (!btwo$copperAboveStrata1(block, tool)) {
            return;
        }
        // Returns the block's default state with only BREAK_LEVEL set, in place of anything the
        // handler would have computed.
        cir.setReturnValue(block.method_9564().method_11657(ConvertingBlock.BREAK_LEVEL, 5));
    }

    @Inject(method = "getNextStateForModdedStone", at = @At("HEAD"), cancellable = true, require = 0)
    private void btwo$copperThenFinishes(class_2680 state, class_1799 tool, CallbackInfoReturnable<class_2680> cir) {
        // States without BREAK_LEVEL fall through, because the level is read from the state below.
        if (state == null || !state.method_28498(ConvertingBlock.BREAK_LEVEL)
            || !btwo$copperAboveStrata1(state.method_26204(), tool)) {
            return;
        }
        // For example, a block at level 0 goes 0, then 5 (through getStoneConvertedState), then
        // class_2246.field_10124. A block already at level 2 here goes to 5.
        cir.setReturnValue(state.method_11654(ConvertingBlock.BREAK_LEVEL) >= 5
            ? class_2246.field_10124.method_9564()
            : state.method_11657(ConvertingBlock.BREAK_LEVEL, 5));
    }
}
