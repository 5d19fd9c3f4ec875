/*
 * Replaces two literals in TorchBE's tick methods. Each @ModifyConstant has no ordinal, so it
 * rewrites every matching literal in its method, not just one.
 */
package ixveren.java.mixin.selfsustainable;

import org.btwr.self_sustainable.block.entity.TorchBE;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/** Retunes the rain constants of self-sustainable's torch block entity. */
@Mixin(TorchBE.class)
public abstract class TorchRainSmoulderMixin {
    /** Constant 200 → 100 while lit. */
    @ModifyConstant(method = "tickLit", constant = @Constant(intValue = 200), remap = false)
    private static int btwo$ceRainChance(int original) {
        // The original 200 is ignored; every use of that literal in tickLit now sees 100.
        return 100;
    }

    /** Constant 3 → 1 while smouldering. */
    @ModifyConstant(method = "tickSmoldering", constant = @Constant(intValue = 3), remap = false)
    private static int btwo$ceSmoulderRate(int original) {
        // Likewise fixed at 1, whatever the original value.
        return 1;
    }
}
