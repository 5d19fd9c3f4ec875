package ixveren.java.client.mixin.jade;

import ixveren.java.client.compat.jade.BtoJadeHarvest;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.JadeIds;
import snownee.jade.api.config.IPluginConfig;
import snownee.jade.api.ui.IElement;

/**
 * Override how Jade's <b>Harvest Tool</b> provider presents our blocks:
 * <ul>
 *   <li>when {@link BtoJadeHarvest} supplies its own harvest line for a block, that line replaces
 *       Jade's;</li>
 *   <li>blocks {@link BtoJadeHarvest} knows are not treated as unbreakable just because the player
 *       makes no mining progress on them.</li>
 * </ul>
 */
@Environment(EnvType.CLIENT)
@Pseudo
@Mixin(targets = "snownee/jade/addon/harvest/HarvestToolProvider", remap = false)
public abstract class JadeHarvestToolMixin {

    /**
     * Runs at HEAD, so a value set here skips Jade's whole method. With `require = 0`, a missing
     * `getText` only drops this override.
     */
    @Inject(method = "getText", at = @At("HEAD"), cancellable = true, require = 0)
    private void bto$packHarvestLine(BlockAccessor accessor, IPluginConfig config,
                                     CallbackInfoReturnable<List<IElement>> cir) {
        // Null means BtoJadeHarvest has no line of its own for this block, and Jade builds its
        // usual text.
        List<IElement> ours = BtoJadeHarvest.elements(accessor, config.get(JadeIds.MC_HARVEST_TOOL_NEW_LINE));
        if (ours != null) cir.setReturnValue(ours);
    }

    /**
     * For known blocks that can be broken (non-negative hardness) but report no mining progress,
     * report the smallest positive progress instead so Jade doesn't treat them as unbreakable.
     */
    @WrapOperation(method = "appendTooltip(Lsnownee/jade/api/ITooltip;Lsnownee/jade/api/BlockAccessor;Lsnownee/jade/api/config/IPluginConfig;)V",
                   require = 0,
                   at = @At(value = "INVOKE", remap = true,
                       target = "Lnet/minecraft/class_2680;method_26165(Lnet/minecraft/class_1657;Lnet/minecraft/class_1922;Lnet/minecraft/class_2338;)F"))
    private float bto$gatedIsNotUnbreakable(class_2680 state, class_1657 player, class_1922 level, class_2338 pos,
                                            Operation<Float> original) {
        // Calls through the wrapped operation rather than the method itself, so other wrappers on
        // this call still run.
        float progress = original.call(state, player, level, pos);
        // Negative hardness still leaves the progress at zero or below, so blocks that cannot be
        // broken stay unbreakable. Only blocks BtoJadeHarvest knows are changed.
        if (progress <= 0.0f && state.method_26214(level, pos) >= 0.0f && BtoJadeHarvest.knows(state.method_26204())) {
            // Float.MIN_VALUE is the smallest positive float (about 1.4e-45), not the most
            // negative one, so any check for progress above zero passes.
            return Float.MIN_VALUE;
        }
        return progress;
    }
}
