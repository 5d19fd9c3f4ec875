/*
 * Takes over BlockBreakHandler.getNextStateForVanillaStone for tagged ores. It derives a block id
 * from the ore's registry path and calls the handler's own shouldConvertOre through a shadow.
 * Untagged states fall through to the original method untouched.
 */
package ixveren.java.mixin.toughenvironment;

import ixveren.java.BetterThanWolvesTilling;

import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.btwr.tough_environment.block.blocks.ConvertingBlock;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// Ores tagged strata1_host_ores crack to their host's converting block
// ({host}_... -> tough_environment:{host}_converting) at break_level 5 when the
// tool can convert the ore; otherwise they break straight to air.
@Mixin(targets = "org/btwr/tough_environment/block/BlockBreakHandler", remap = false)
public abstract class Strata1OreSemiMineMixin {

    /**
     * Shadow stub bound to the target's private shouldConvertOre, so this body is not what runs.
     * Injections into shouldConvertOre, such as CopperOreLikeStoneMixin's, also shape the result
     * used below.
     */
    @Shadow
    private boolean shouldConvertOre(class_2680 state, class_1799 tool) {
        throw new AssertionError();
    }

    @Inject(method = "getNextStateForVanillaStone", at = @At("HEAD"), cancellable = true, require = 0)
    private void btwo$hostOreSemiMine(class_2680 state, class_1799 tool, CallbackInfoReturnable<class_2680> cir) {
        if (!state.method_26164(class_6862.method_40092(class_7924.field_41254, BetterThanWolvesTilling.id("strata1_host_ores")))) {
            return;
        }
        String path = class_7923.field_41175.method_10221(state.method_26204()).method_12832();
        // The host is the path up to the first underscore, so tuff_copper_ore gives tuff and looks
        // up tough_environment:tuff_converting. A tagged path needs an underscore, or indexOf
        // returns -1 and substring throws.
        String host = path.substring(0, path.indexOf('_'));
        class_2248 cracked = class_7923.field_41175.method_10223(
            class_2960.method_60655("tough_environment", host + "_converting"));
        // A looked-up block without BREAK_LEVEL takes the else branch instead of receiving a
        // property it lacks.
        if (shouldConvertOre(state, tool) && cracked.method_9564().method_28498(ConvertingBlock.BREAK_LEVEL)) {
            cir.setReturnValue(cracked.method_9564().method_11657(ConvertingBlock.BREAK_LEVEL, 5));
        } else {
            // Whenever conversion is refused the ore goes straight to class_2246.field_10124, so
            // the original handler method never runs for a tagged ore.
            cir.setReturnValue(class_2246.field_10124.method_9564());
        }
    }
}
