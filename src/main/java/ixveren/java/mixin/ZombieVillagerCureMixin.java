/*
 * Inside method_5992, redirects each method_31574 item check so that a test against
 * class_1802.field_8463 always fails. Every other item comparison behaves as before.
 */
package ixveren.java.mixin;

import net.minecraft.class_1641;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_1641.class)
public abstract class ZombieVillagerCureMixin {

    @Redirect(method = "method_5992", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/class_1799;method_31574(Lnet/minecraft/class_1792;)Z"))
    private boolean btwo$noGoldenAppleCure(class_1799 stack, class_1792 item) {
        // The != test short-circuits, so for that item the stack is never inspected.
        return item != class_1802.field_8463 && stack.method_31574(item);
    }
}
