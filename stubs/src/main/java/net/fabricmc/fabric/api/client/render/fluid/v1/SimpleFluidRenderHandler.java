package net.fabricmc.fabric.api.client.render.fluid.v1;

import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3610;

/** Stand-in for Fabric API's SimpleFluidRenderHandler: a still and a flowing texture with one tint. */
public class SimpleFluidRenderHandler implements FluidRenderHandler {
    public static final class_2960 WATER_STILL = class_2960.method_60656("block/water_still");
    public static final class_2960 WATER_FLOWING = class_2960.method_60656("block/water_flow");
    public static final class_2960 WATER_OVERLAY = class_2960.method_60656("block/water_overlay");
    public static final class_2960 LAVA_STILL = class_2960.method_60656("block/lava_still");
    public static final class_2960 LAVA_FLOWING = class_2960.method_60656("block/lava_flow");

    /**
     * This handler keeps no overlay texture and loads no sprites, while Fabric API's also takes an
     * optional overlay texture and loads sprites from these ids.
     */
    protected final class_2960 stillTexture;
    protected final class_2960 flowingTexture;
    protected final int tint;

    public SimpleFluidRenderHandler(class_2960 stillTexture, class_2960 flowingTexture, int tint) {
        this.stillTexture = stillTexture;
        this.flowingTexture = flowingTexture;
        this.tint = tint;
    }

    public SimpleFluidRenderHandler(class_2960 stillTexture, class_2960 flowingTexture) {
        this(stillTexture, flowingTexture, -1);
    }

    @Override
    public int getFluidColor(class_1920 view, class_2338 pos, class_3610 state) {
        return tint;
    }

    /** The still texture (stand-in getter). */
    public class_2960 stillTexture() {
        return stillTexture;
    }

    /** The flowing texture (stand-in getter). */
    public class_2960 flowingTexture() {
        return flowingTexture;
    }
}
