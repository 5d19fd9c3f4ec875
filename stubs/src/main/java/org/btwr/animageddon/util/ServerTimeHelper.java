package org.btwr.animageddon.util;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Animageddon's ServerTimeHelper: reads the running server's overworld time. */
public final class ServerTimeHelper {
    private ServerTimeHelper() {}

    private static MinecraftServer server;

    static {
        ServerLifecycleEvents.SERVER_STARTING.register(s -> server = s);
        ServerLifecycleEvents.SERVER_STOPPED.register(s -> {
            if (server == s) server = null;
        });
    }

    /** Sets the server whose time is read (for the stand-in host and tests). */
    public static void setServer(MinecraftServer current) {
        server = current;
    }

    /** The overworld's time of day, or 0 with no server running. */
    public static long getOverworldTimeOfDayServerOnly() {
        return server == null ? 0L : server.method_30002().method_8532();
    }
}
