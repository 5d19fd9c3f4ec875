/*
 * Rewrites the state argument of class_3233's method_30092 before its body runs. It swaps
 * class_2246.field_22423 for the default state of class_2246.field_10540.
 */
package ixveren.java.mixin.structure;

import net.minecraft.class_2246;
import net.minecraft.class_2680;
import net.minecraft.class_3233;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

// Worldgen places plain obsidian wherever it would place crying obsidian.
@Mixin(class_3233.class)
public abstract class WorldGenNoCryingObsidianMixin {
    /**
     * argsOnly with HEAD means the original body only ever sees the substituted state. Every other
     * state passes through unchanged, properties included.
     */
    @ModifyVariable(method = "method_30092", at = @At("HEAD"), argsOnly = true)
    private class_2680 bto$noCryingObsidian(class_2680 state) {
        return state.method_27852(class_2246.field_22423)
            ? class_2246.field_10540.method_9564() : state;
    }
}
