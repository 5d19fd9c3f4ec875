/*
 * Intercepts BlockBreakHandler.getNextStateForVanillaStone for ores tagged tuff_semi_mineable_ores
 * that are broken with a pickaxe below harvest level 2. For these it returns
 * tough_environment:tuff_converting at break level 5. Higher-level pickaxes, other tools, empty
 * stacks and untagged states run the original.
 */
package ixveren.java.mixin.toughenvironment;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.harvest.CeHarvest;

import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.btwr.tough_environment.block.blocks.ConvertingBlock;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "org/btwr/tough_environment/block/BlockBreakHandler", remap = false)
public abstract class TuffOreSemiMineMixin {
    /**
     * The tag key is built once, when the class loads, from the mod's id helper.
     */
    @Unique
    private static final class_6862<class_2248> BTWO$TUFF_ORES =
        class_6862.method_40092(class_7924.field_41254,
            BetterThanWolvesTilling.id("tuff_semi_mineable_ores"));

    @Inject(method = "getNextStateForVanillaStone", at = @At("HEAD"), cancellable = true, require = 0)
    private void btwo$tuffOreSemiMine(class_2680 state, class_1799 tool, CallbackInfoReturnable<class_2680> cir) {
        // The test is >= 2, so CeHarvest.level values 0 and 1 qualify and 2 does not. The
        // empty-stack test runs before the item tag test.
        if (!state.method_26164(BTWO$TUFF_ORES) || tool.method_7960()
            || !tool.method_31573(CeHarvest.PICKAXES) || CeHarvest.level(tool) >= 2) {
            return;
        }
        class_2248 cracked = class_7923.field_41175.method_10223(
            class_2960.method_60655("tough_environment", "tuff_converting"));
        // If the looked-up block lacks BREAK_LEVEL, no value is set and the original method still
        // runs, unlike Strata1OreSemiMineMixin, which always sets one.
        if (cracked.method_9564().method_28498(ConvertingBlock.BREAK_LEVEL)) {
            cir.setReturnValue(cracked.method_9564().method_11657(ConvertingBlock.BREAK_LEVEL, 5));
        }
    }
}
