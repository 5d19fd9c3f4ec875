/*
 * Registers one render handler for both the still and flowing soul lava fluids. It reuses the
 * vanilla lava textures that SimpleFluidRenderHandler names and tints them with TINT. It must run
 * after SoulLavaFluid has created both fluids; while either is null, registration is skipped.
 */
package ixveren.java.client.smelter;

import ixveren.java.smelter.SoulLavaFluid;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.render.fluid.v1.FluidRenderHandlerRegistry;
import net.fabricmc.fabric.api.client.render.fluid.v1.SimpleFluidRenderHandler;

/**
 * Client-only. Draws soul lava ({@link SoulLavaFluid}) with the lava textures tinted soul-fire
 * blue, since a fluid without a render handler does not show.
 */
@Environment(EnvType.CLIENT)
public final class SoulLavaRendering {
    /** Soul lava's tint as 0xRRGGBB. */
    public static final int TINT = 0x4FD8E0;

    private SoulLavaRendering() {}

    public static void register() {
        // Both fluids are needed, because one handler is registered for the pair.
        if (SoulLavaFluid.SOURCE == null || SoulLavaFluid.FLOWING == null) {
            return;
        }
        // The still texture comes first and the flowing one second, in the same order as SOURCE
        // and FLOWING.
        FluidRenderHandlerRegistry.INSTANCE.register(SoulLavaFluid.SOURCE, SoulLavaFluid.FLOWING,
                new SimpleFluidRenderHandler(SimpleFluidRenderHandler.LAVA_STILL,
                        SimpleFluidRenderHandler.LAVA_FLOWING, TINT));
    }
}
