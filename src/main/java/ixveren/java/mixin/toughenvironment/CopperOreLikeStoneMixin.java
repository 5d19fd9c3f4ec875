/*
 * After BlockBreakHandler.shouldConvertOre returns, turns a false answer into true when the tool
 * is a copper pickaxe and the state carries tag class_3481.field_33718 or class_3481.field_33717.
 * A true answer is never changed.
 */
package ixveren.java.mixin.toughenvironment;

import ixveren.java.tools.CopperTools;

import net.minecraft.class_1799;
import net.minecraft.class_2680;
import net.minecraft.class_3481;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "org/btwr/tough_environment/block/BlockBreakHandler", remap = false)
public abstract class CopperOreLikeStoneMixin {

    @Inject(method = "shouldConvertOre", at = @At("RETURN"), cancellable = true, require = 0)
    private void btwo$copperChipsIronOres(class_2680 state, class_1799 tool, CallbackInfoReturnable<Boolean> cir) {
        // Checking the original result first leaves every case the handler already accepts
        // untouched, and only copper pickaxes reach the tag test.
        if (cir.getReturnValueZ() || !CopperTools.isCopperPickaxe(tool)) {
            return;
        }
        if (state.method_26164(class_3481.field_33718) || state.method_26164(class_3481.field_33717)) {
            cir.setReturnValue(true);
        }
    }
}
