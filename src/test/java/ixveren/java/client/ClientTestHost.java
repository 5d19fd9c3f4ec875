package ixveren.java.client;

import com.sunekaer.sdrp.SDRP;
import com.sunekaer.sdrp.config.SDRPConfig;
import com.sunekaer.sdrp.discord.RPClient;
import ixveren.java.TestHost;
import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/**
 * Starts the client half once per test run the way the launcher does: the server start first,
 * then the loader switches to the client side and the {@code client} entrypoint runs. The
 * client-only mod whose stand-in the build holds (sdrp) counts as loaded, with its config and
 * presence client set up as that mod does at its own start; self_sustainable's firestarter bow is
 * registered as that loaded mod does, so the clicked work animation has its item.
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
            SDRP.config = new SDRPConfig();
            SDRP.config.validatePostLoad();
            SDRP.RP_CLIENT = new RPClient();
            class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("self_sustainable", "firestarter_bow"),
                    new class_1792(new class_1792.class_1793()));
            FabricLoader.getInstance().setEnvironmentType(EnvType.CLIENT);
            new BetterThanWolvesTillingClient().onInitializeClient();
        }
        return server;
    }
}
