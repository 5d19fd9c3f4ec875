package net.fabricmc.fabric.api.client.render.fluid.v1;

import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_3610;

/** Stand-in for Fabric API's FluidRenderHandler: the sprites and tint a fluid is drawn with. */
public interface FluidRenderHandler {
    /** The fluid's tint as 0xRRGGBB; -1 = none. */
    default int getFluidColor(class_1920 view, class_2338 pos, class_3610 state) {
        return -1;
    }
}
