package ixveren.java.client.mixin.render;

import ixveren.java.client.work.WorkAnimations;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_759;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * While a held stack has a work animation, copies the player's current stacks
 * into the first-person renderer's remembered hand stacks before each update,
 * so changes to the stack during the work are not treated as an item swap.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_759.class)
public abstract class KnittingHandHeightMixin {
    @Shadow
    private class_1799 field_4047;

    @Shadow
    private class_1799 field_4048;

    /**
     * Runs at HEAD so the stored stacks already match the held ones when the update compares them.
     */
    @Inject(method = "method_3220", at = @At("HEAD"))
    private void btwo$knittingProgressIsNotAnItemSwap(CallbackInfo ci) {
        class_746 player = class_310.method_1551().field_1724;
        // With no player nothing is held, so the remembered stacks are left alone.
        if (player == null) {
            return;
        }

        class_1799 main = player.method_6047();
        // Only stacks with a work animation are stored; other stacks keep the normal swap
        // behaviour.
        if (WorkAnimations.of(main) != null) {
            field_4047 = main;
        }

        class_1799 off = player.method_6079();
        if (WorkAnimations.of(off) != null) {
            field_4048 = off;
        }
    }
}
