/*
 * Starts the client side of the shared test game exactly once, however many test classes ask, and
 * always returns the same server. `start()` is synchronized and guarded by `started`, so repeated
 * or concurrent callers either wait for the one-time setup or skip it. The order matters: the mod
 * is registered and the environment switched before any entrypoint runs, and the client start
 * comes last, with its error output captured. `startLog()` goes through `start()`, so the log it
 * returns has already been captured.
 */
package ixveren.java.client;

import com.google.gson.JsonObject;
import com.terraformersmc.modmenu.ModMenuHost;
import ixveren.java.TestHost;
import me.shedaniel.rei.impl.ReiHost;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.Launcher;
import net.minecraft.class_310;
import net.minecraft.server.MinecraftServer;
import snownee.jade.impl.JadeHost;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Starts the client half once per test run the way the launcher does: the server start first,
 * then the loader switches to the client side, the {@code client} entrypoint runs and the {@code jade},
 * {@code rei_client} and {@code modmenu} entrypoints are handed to those mods' hosts. The
 * client-only mod whose stand-in the build holds (sdrp) counts as loaded (TestHost), so its config and
 * presence client are set up as that mod does at its own start. Then the client joins the server as a single-player
 * game does (its player is the server's first connected player) and starts, its log kept for the tests.
 */
public final class ClientTestHost {
    /**
     * Set before the setup runs, so any later call, even one made after a failed setup, returns
     * the server without starting again.
     */
    private static boolean started;

    private ClientTestHost() {}

    /** The running server, after both initializers ran. */
    public static synchronized MinecraftServer start() {
        MinecraftServer server = TestHost.server();
        if (!started) {
            started = true;
            // Registered before the entrypoints run, so initializers that ask whether `sdrp` is
            // loaded see it as present.
            FabricLoader.getInstance().addMod("sdrp");
            FabricLoader.getInstance().setEnvironmentType(EnvType.CLIENT);
            Launcher launcher = new Launcher(ClientTestHost.class.getClassLoader(), new PrintStream(System.out));
            JsonObject mod = launcher.readModJson();
            // Each entrypoint list is read from the same mod JSON. Client initializers run first,
            // then the instances for each integration are handed to that mod's host.
            launcher.entrypoints(mod, "client").forEach(e -> ((ClientModInitializer) e).onInitializeClient());
            launcher.entrypoints(mod, "jade").forEach(JadeHost::load);
            launcher.entrypoints(mod, "rei_client").forEach(ReiHost::load);
            launcher.entrypoints(mod, "modmenu").forEach(ModMenuHost::load);
            // `System.err` points into a buffer only while the client starts. The `finally` block
            // restores it even if the start throws; the captured text is then echoed to the real
            // stream and kept in `startLog`.
            PrintStream err = System.err;
            ByteArrayOutputStream log = new ByteArrayOutputStream();
            System.setErr(new PrintStream(log, true));
            try {
                class_310.method_1551().method_1514();
            } finally {
                System.setErr(err);
            }
            err.print(startLog = log.toString());
        }
        return server;
    }

    /**
     * Stays null until `start()` has finished capturing the client's start output.
     */
    private static String startLog;

    /** What the client's start (its join and CLIENT_STARTED) logged. */
    public static String startLog() {
        start();
        return startLog;
    }
}
