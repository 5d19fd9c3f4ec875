package net.fabricmc.fabric.api.client.render.fluid.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_3611;

/** Stand-in for Fabric API's FluidRenderHandlerRegistry: remembers the render handler of each fluid. */
public final class FluidRenderHandlerRegistry {
    public static final FluidRenderHandlerRegistry INSTANCE = new FluidRenderHandlerRegistry();

    private final Map<class_3611, FluidRenderHandler> handlers = new HashMap<>();

    private FluidRenderHandlerRegistry() {
    }

    public void register(class_3611 fluid, FluidRenderHandler handler) {
        handlers.put(fluid, handler);
    }

    public void register(class_3611 still, class_3611 flowing, FluidRenderHandler handler) {
        register(still, handler);
        register(flowing, handler);
    }

    public FluidRenderHandler get(class_3611 fluid) {
        return handlers.get(fluid);
    }
}
