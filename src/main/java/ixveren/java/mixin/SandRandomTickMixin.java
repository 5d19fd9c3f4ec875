/*
 * Hooks the start of method_9514 in class_4970 and runs SandGrazing.spreadTick for blocks that
 * SandGrazing flags as spreading sand. The vanilla tick then continues, since nothing is
 * cancelled.
 */
package ixveren.java.mixin;

import ixveren.java.hunger.SandGrazing;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Spreading sand gets a spread step on every random tick.
 */
@Mixin(class_4970.class)  // BlockBehaviour
public abstract class SandRandomTickMixin {

    @Inject(method = "method_9514", at = @At("HEAD"))  // randomTick
    private void bto$sandSpreads(class_2680 state, class_3218 serverLevel, class_2338 pos, class_5819 random, CallbackInfo ci) {
        // The hook runs on the random tick of every block, so it filters by the state's block
        // first.
        if (SandGrazing.isSpreadingSand(state.method_26204())) {
            SandGrazing.spreadTick(state, serverLevel, pos, random);
        }
    }
}
