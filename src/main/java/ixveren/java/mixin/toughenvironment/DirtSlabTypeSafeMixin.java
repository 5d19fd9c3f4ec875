/*
 * Wraps each method_11654 property read inside BlockBreakHandler.setStateForDirt. A state lacking
 * the requested property then yields class_2771.field_12681 instead of reaching the original read.
 */
package ixveren.java.mixin.toughenvironment;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_2771;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(targets = "org/btwr/tough_environment/block/BlockBreakHandler", remap = false)
public abstract class DirtSlabTypeSafeMixin {

    /**
     * remap = true on the At lets Mixin map the vanilla descriptor, while the class stays remap =
     * false for the handler's own names. require = 0 lets loading continue if no match is found.
     */
    @WrapOperation(
        method = "setStateForDirt",
        require = 0,
        at = @At(value = "INVOKE", remap = true,
            target = "Lnet/minecraft/class_2680;method_11654(Lnet/minecraft/class_2769;)Ljava/lang/Comparable;")
    )
    private Comparable<?> btwo$slabTypeOrBottom(class_2680 state, class_2769<?> property,
                                                Operation<Comparable<?>> original) {
        // This applies to every such read in the method, so any missing property returns the same
        // constant.
        if (!state.method_28498(property)) {
            return class_2771.field_12681;
        }
        return original.call(state, property);
    }
}
