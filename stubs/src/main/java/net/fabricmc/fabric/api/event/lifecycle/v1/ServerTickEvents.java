package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Fabric API's ServerTickEvents: called at the end of each server tick. */
public final class ServerTickEvents {
    private ServerTickEvents() {}

    /**
     * Only the end-of-tick events exist in this stub; Fabric API also has START_SERVER_TICK and
     * START_WORLD_TICK.
     */
    public static final Event<EndTick> END_SERVER_TICK = EventFactory.createArrayBacked(EndTick.class,
            listeners -> server -> {
                for (EndTick l : listeners) l.onEndTick(server);
            });

    /** Called at the end of each world's tick. */
    public static final Event<EndWorldTick> END_WORLD_TICK = EventFactory.createArrayBacked(EndWorldTick.class,
            listeners -> world -> {
                for (EndWorldTick l : listeners) l.onEndTick(world);
            });

    @FunctionalInterface
    public interface EndWorldTick {
        void onEndTick(net.minecraft.class_3218 world);
    }

    @FunctionalInterface
    public interface EndTick {
        void onEndTick(MinecraftServer server);
    }
}
