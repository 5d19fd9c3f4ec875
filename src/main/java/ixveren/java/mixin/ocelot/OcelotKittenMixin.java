package ixveren.java.mixin.ocelot;

import ixveren.java.ocelot.OcelotTrust;

import net.minecraft.class_1296;
import net.minecraft.class_1429;
import net.minecraft.class_3218;
import net.minecraft.class_3701;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Ocelot kittens grow up slowly and are bonded to the player who bred the
 * parents: the first parent's loving player, or else the partner's.
 */
@Mixin(class_1429.class)
public abstract class OcelotKittenMixin {

    @Inject(method = "method_49794", at = @At("HEAD"))
    private void btwo$slowKitten(class_3218 level, class_1429 partner, class_1296 baby, CallbackInfo ci) {
        // Both the breeder and the baby must be ocelots; any other pairing is left as it is.
        if (!((Object)this instanceof class_3701 parent) || !(baby instanceof class_3701 kitten)) return;

        // Set at HEAD, before the original method goes on with the baby.
        kitten.method_5614(OcelotTrust.KITTEN_AGE);

        // The partner's method_6478 is the fallback and may itself be null; bornTo gets it as is.
        OcelotTrust.bornTo(kitten, parent.method_6478() != null ? parent.method_6478() : partner.method_6478());
    }
}
