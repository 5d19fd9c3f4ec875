/*
 * Cancels method_20688 at its head on every call, whatever the level, game time or minimum count
 * passed in.
 */
package ixveren.java.mixin;

import net.minecraft.class_1646;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// 다수의 마을주민 근접시 철골렘이 소환되는 코드를 비활성화한다.
@Mixin(class_1646.class)
public abstract class VillagerGolemSummonMixin {
    @Inject(
            method = "method_20688(Lnet/minecraft/class_3218;JI)V",
            at = @At("HEAD"),
            cancellable = true
    )
    private void btwo$noVillagerGolems(class_3218 level, long gameTime, int minVillagerAmount, CallbackInfo ci) {
        // Cancelling a void method at the head skips its whole body, and no return value is
        // needed.
        ci.cancel();
    }
}
