/*
 * Registers one render handler for both cement fluid variants, drawing them with water's still and
 * flowing textures and a fixed tint.
 */
package ixveren.java.client;

import ixveren.java.cement.CementFluid;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.render.fluid.v1.FluidRenderHandlerRegistry;
import net.fabricmc.fabric.api.client.render.fluid.v1.SimpleFluidRenderHandler;

/**
 * Client-only. Draws the cement fluid ({@link CementFluid}) with the water textures tinted
 * cement grey, since a fluid without a render handler does not show.
 */
@Environment(EnvType.CLIENT)
public final class CementFluidRendering {
    /** Cement's tint as 0xRRGGBB. */
    public static final int TINT = 0x9A9A92;

    private CementFluidRendering() {}

    public static void register() {
        // Registration is skipped while either fluid is unset, so this must run after the cement
        // fluids are registered or cement will not show.
        if (CementFluid.SOURCE == null || CementFluid.FLOWING == null) {
            return;
        }
        FluidRenderHandlerRegistry.INSTANCE.register(CementFluid.SOURCE, CementFluid.FLOWING,
                new SimpleFluidRenderHandler(SimpleFluidRenderHandler.WATER_STILL,
                        SimpleFluidRenderHandler.WATER_FLOWING, TINT));
    }
}
