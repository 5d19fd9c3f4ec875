package ixveren.java.client.mixin.globalpacks;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_3264;
import net.minecraft.class_9225;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

/**
 * Makes the client resource packs found by Global Datapacks and Resourcepacks' global finder
 * movable: when the selection config passed to the pack creation has its last flag set, it is
 * replaced with a copy that keeps the first two values and clears that flag.
 *
 * <p>The config is argument 3 of the {@code method_45275} call inside the finder's
 * {@code loadPacks} lambda.
 */
@Environment(EnvType.CLIENT)
@Pseudo
@Mixin(targets = "net/brazier_modding/gdarp/pack_finders/GlobalPackFinder", remap = false)
public abstract class GlobalResourcePackMovableMixin {

    /**
     * Shadows the finder's own field, so the name and type must match the target class exactly.
     */
    @Shadow @Final public class_3264 packType;

    // `require = 0`: if Global Datapacks renames the lambda or changes the call, leave packs as they are.
    @ModifyArg(
        method = "lambda$loadPacks$4",
        at = @At(value = "INVOKE",
            target = "Lnet/minecraft/class_3288;method_45275"
                + "(Lnet/minecraft/class_9224;Lnet/minecraft/class_3288$class_7680;"
                + "Lnet/minecraft/class_3264;Lnet/minecraft/class_9225;)"
                + "Lnet/minecraft/class_3288;",
            remap = false),
        index = 3,
        require = 0,
        remap = false)
    private class_9225 bto$movableResources(class_9225 config) {
        // Only configs of this one pack type with the last flag set get a copy; any other pack
        // type, or a config whose flag is already clear, passes through unchanged.
        if (this.packType == class_3264.field_14188 && config.comp_2335()) {
            // Same first two values, last flag cleared -> the pack can be moved in the screen.
            return new class_9225(config.comp_2333(), config.comp_2334(), false);
        }
        // Returning the same instance leaves the original call exactly as Global Datapacks wrote
        // it.
        return config;
    }
}
