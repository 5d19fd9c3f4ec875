/*
 * Lets every lit crude torch on a server try to spread fire upward each tick, handing the rule to
 * TorchFire.crudeTick together with the level's own random source.
 */
package ixveren.java.mixin.selfsustainable;

import ixveren.java.torch.TorchFire;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.btwr.self_sustainable.block.entity.TorchBE;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Each tick a lit crude torch may set fire to what is above it ({@link TorchFire#crudeTick}). */
@Mixin(TorchBE.class)
public abstract class CrudeTorchFireMixin {
    /**
     * remap is false because tickLit belongs to the mod's own class, whose names are not remapped.
     * The handler is static to match the static target.
     */
    @Inject(method = "tickLit", at = @At("HEAD"), remap = false)
    private static void btwo$crudeFire(class_1937 level, class_2338 pos, class_2680 state, CallbackInfo ci) {
        // Client levels are skipped, so fire is only decided on the server.
        if (level instanceof class_3218 server) {
            TorchFire.crudeTick(server, pos, server.method_8409());
        }
    }
}
