package ixveren.java;

import com.google.gson.JsonObject;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.Launcher;
import net.fabricmc.loader.impl.ServerHost;
import net.minecraft.server.MinecraftServer;

import java.io.PrintStream;
import java.util.List;

/**
 * Starts the mod once per test run the way the host does: the launcher reads fabric.mod.json,
 * creates the {@code main} entrypoint and calls it, then the stand-in server starts. The mods
 * whose stand-ins the build holds count as loaded, and {@code bto.dropaudit} is set, so every
 * optional part registers.
 */
public final class TestHost {
    /** The other mods the stand-ins provide. */
    public static final List<String> MODS = List.of("bwt", "bwt_hct", "self_sustainable", "tough_environment",
            "animageddon", "btwr_sl", "mega_torch_heat", "universal_ores", "btwr", "sdrp", "granular_hunger", "bind");

    private static MinecraftServer server;

    private TestHost() {}

    /** The running server, after the mod's initializer ran. */
    public static synchronized MinecraftServer server() {
        if (server == null) {
            System.setProperty("bto.dropaudit", "true");
            MODS.forEach(FabricLoader.getInstance()::addMod);
            Launcher launcher = new Launcher(TestHost.class.getClassLoader(), new PrintStream(System.out));
            JsonObject mod = launcher.readModJson();
            FabricLoader.getInstance().addMod(mod.get("id").getAsString());
            for (Object entrypoint : launcher.entrypoints(mod, "main")) {
                ((ModInitializer) entrypoint).onInitialize();
            }
            server = ServerHost.start(1);
            // as an operator's /gamerule doDaylightCycle false: the day stays at its start unless a test sets the time
            server.method_3738().forEach(level -> level.method_8450().method_20746(net.minecraft.class_1928.field_19396).method_20758(false, server));
        }
        return server;
    }
}
