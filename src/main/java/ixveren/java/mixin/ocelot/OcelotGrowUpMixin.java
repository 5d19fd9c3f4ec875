package ixveren.java.mixin.ocelot;

import ixveren.java.ocelot.OcelotTrust;

import net.minecraft.class_1296;
import net.minecraft.class_3701;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hands an ocelot to {@link OcelotTrust#growUp} once it has grown into an adult.
 * The hook sits on {@code class_1296}, so the instanceof limits it to ocelots.
 */
@Mixin(class_1296.class)
public abstract class OcelotGrowUpMixin {

    /**
     * At TAIL, so the age change is already applied when the adult check below runs.
     */
    @Inject(method = "method_5619", at = @At("TAIL"))
    private void btwo$domesticate(CallbackInfo ci) {
        // Calls that leave the ocelot still young pass nothing on.
        if ((Object)this instanceof class_3701 cat && !cat.method_6109()) {
            OcelotTrust.growUp(cat);
        }
    }
}
