package ixveren.java.mixin.mega_torch_heat;

import java.util.Set;

import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Lets Mega Torch Heat's {@code isHeatedTorch} count extra lit torches as heat
 * sources. The blocks are matched by registry identifier.
 */
@Mixin(targets = "com.gilly.megatorchheat.TorchHeatLogic", remap = false)
public abstract class TorchHeatAllTorchesMixin {

    /**
     * The crude wall torch and both copper torches.
     */
    @Unique
    private static final Set<class_2960> BTWO$EXTRA_TORCHES = Set.of(
        class_2960.method_60655("self_sustainable", "crude_wall_torch_lit"),
        class_2960.method_60655("better-than-ocelots", "copper_torch_lit"),
        class_2960.method_60655("better-than-ocelots", "copper_wall_torch_lit")
    );

    /**
     * Answers true for the extra torches; every other block falls through to the
     * original check.
     */
    @Inject(method = "isHeatedTorch", at = @At("HEAD"), cancellable = true)
    private static void btwo$everyLitTorch(class_2680 state, CallbackInfoReturnable<Boolean> cir) {
        // Identifiers from mods that aren't loaded never come back from the registry, so those
        // entries just never match and need no guard.
        if (BTWO$EXTRA_TORCHES.contains(class_7923.field_41175.method_10221(state.method_26204()))) {
            // Only a match short-circuits; any other block is decided by the original check, so no
            // torch loses heat it already had.
            cir.setReturnValue(true);
        }
    }
}
