package ixveren.java.client;

import ixveren.java.TestHost;
import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.server.MinecraftServer;

/**
 * Starts the client half once per test run the way the launcher does: the server start first,
 * then the loader switches to the client side and the {@code client} entrypoint runs. The
 * client-only mod whose stand-in the build holds (sdrp) counts as loaded (TestHost), so its config and
 * presence client are set up as that mod does at its own start.
 */
public final class ClientTestHost {
    private static boolean started;

    private ClientTestHost() {}

    /** The running server, after both initializers ran. */
    public static synchronized MinecraftServer start() {
        MinecraftServer server = TestHost.server();
        if (!started) {
            started = true;
            FabricLoader.getInstance().addMod("sdrp");
            FabricLoader.getInstance().setEnvironmentType(EnvType.CLIENT);
            new BetterThanWolvesTillingClient().onInitializeClient();
        }
        return server;
    }
}
