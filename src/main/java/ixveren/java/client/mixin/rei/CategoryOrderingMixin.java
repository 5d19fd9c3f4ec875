package ixveren.java.client.mixin.rei;

import ixveren.java.client.compat.rei.BtoTabOrder;

import java.util.List;

import me.shedaniel.rei.api.common.category.CategoryIdentifier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Passes the category ordering returned by REI's configuration through {@link BtoTabOrder}.
 *
 * <p>Targets REI's implementation class directly; {@code remap = false} because it is not a
 * Minecraft class.
 */
@Environment(EnvType.CLIENT)
@Mixin(targets = "me.shedaniel.rei.impl.client.config.ConfigObjectImpl", remap = false)
public abstract class CategoryOrderingMixin {
    @Inject(method = "getCategoryOrdering", at = @At("RETURN"), cancellable = true, remap = false)
    private void btwo$packOrder(CallbackInfoReturnable<List<CategoryIdentifier<?>>> cir) {
        // Runs at RETURN, so apply receives REI's finished list. Whatever apply returns is what
        // every caller of getCategoryOrdering sees.
        cir.setReturnValue(BtoTabOrder.apply(cir.getReturnValue()));
    }
}
