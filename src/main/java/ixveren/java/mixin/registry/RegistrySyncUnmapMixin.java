package ixveren.java.mixin.registry;

import ixveren.java.registry.RegistryHoles;

import net.fabricmc.fabric.impl.registry.sync.RegistrySyncManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Patches registry holes before fabric's {@code unmap} runs,
 * and finishes up once it returns.
 */
@Mixin(value = RegistrySyncManager.class, remap = false)
public abstract class RegistrySyncUnmapMixin {
    /**
     * Holes have to be patched before unmap starts walking the registries.
     */
    @Inject(method = "unmap"
            , at = @At("HEAD"))
    private static void bto$fillHoles(final CallbackInfo ci) {
        // patch the holes first
        RegistryHoles.patchAll();
    }

    /**
     * TAIL runs only on a normal return, so if unmap throws, done() is not called.
     */
    @Inject(method = "unmap"
            , at = @At("TAIL"))
    private static void bto$done(final CallbackInfo ci) {
        // after unmap finishes, cleanup
        RegistryHoles.done();
    }
}
