package ixveren.java.mixin.selfsustainable;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * In {@code ModUseBlockEvents.onUseCampfire}, a soul campfire passes every check against the
 * regular campfire, while checks against the soul campfire itself always fail.
 */
@Mixin(targets = "org.btwr.self_sustainable.event.events.ModUseBlockEvents", remap = false)
public abstract class SoulCampfireUseMixin {
    /**
     * Every method_27852 call inside onUseCampfire is routed through here, not only the campfire
     * checks.
     */
    @Redirect(method = "onUseCampfire", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_2680;method_27852(Lnet/minecraft/class_2248;)Z", remap = true))
    private static boolean btwo$soulCampfireIsCampfire(class_2680 state, class_2248 block) {
        // A check against field_23860 always fails, so a branch meant only for that block is never
        // taken.
        if (block == class_2246.field_23860) {
            return false;
        }
        // A check against field_17350 passes for either block, so both follow the regular campfire
        // path.
        if (block == class_2246.field_17350) {
            return state.method_27852(class_2246.field_17350) || state.method_27852(class_2246.field_23860);
        }
        return state.method_27852(block);
    }
}
