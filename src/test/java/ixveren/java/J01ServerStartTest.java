package ixveren.java;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.Launcher;
import net.minecraft.class_1299;
import net.minecraft.class_1528;
import net.minecraft.class_1642;
import net.minecraft.class_3222;
import net.minecraft.class_3468;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * J01, server half: the launcher's main entrypoint runs onInitialize to its end, so the mod's
 * blocks and items sit in the registries under its namespace and the JOIN and AFTER_DEATH
 * handlers act; an entrypoint that throws is reported by the launcher, not swallowed.
 */
class J01ServerStartTest {
    private static final String NS = BetterThanWolvesTilling.MOD_ID;

    @Test
    void onInitializeFillsTheRegistriesUnderTheModNamespace() {
        TestHost.server();
        assertTrue(class_7923.field_41175.method_10250(BetterThanWolvesTilling.id("block_of_flesh")));
        assertTrue(class_7923.field_41178.method_10250(BetterThanWolvesTilling.id("block_of_flesh")));
        assertTrue(class_7923.field_41175.method_10235().stream().filter(id -> id.method_12836().equals(NS)).count() > 50);
        assertTrue(class_7923.field_41178.method_10235().stream().filter(id -> id.method_12836().equals(NS)).count() > 50);
    }

    @Test
    void joinAndWitherDeathUnlockAncientDebrisForWitherKillers() {
        MinecraftServer server = TestHost.server();
        class_3222 joining = new class_3222(server, server.method_30002(), "j01join");
        joining.method_14248().method_15023(joining, class_3468.field_15403.method_14956(class_1299.field_6119), 1);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(joining.field_13987, null, server);
        assertTrue(AncientDebrisUnlockStat.isUnlocked(joining));
        assertEquals(1, joining.method_14248().method_15025(class_3468.field_15419.method_14956(AncientDebrisUnlockStat.ID)));

        class_3222 online = new class_3222(server, server.method_30002(), "j01online");
        server.method_3760().method_14571().add(online);
        try {
            online.method_14248().method_15023(online, class_3468.field_15403.method_14956(class_1299.field_6119), 1);
            class_1642 zombie = class_1299.field_6051.method_5883(server.method_30002());
            ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(zombie, zombie.method_48923().method_48830());
            assertEquals(0, online.method_14248().method_15025(class_3468.field_15419.method_14956(AncientDebrisUnlockStat.ID)));
            class_1528 wither = class_1299.field_6119.method_5883(server.method_30002());
            ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(wither, wither.method_48923().method_48830());
            assertEquals(1, online.method_14248().method_15025(class_3468.field_15419.method_14956(AncientDebrisUnlockStat.ID)));
        } finally {
            server.method_3760().method_14571().remove(online);
        }
    }

    /** A main entrypoint that fails, as a broken mod would. */
    public static final class Throwing implements ModInitializer {
        @Override
        public void onInitialize() {
            throw new IllegalStateException("j01 entrypoint failure");
        }
    }

    @Test
    void aThrowingEntrypointIsReportedAndCounted() {
        String json = "{\"id\":\"j01-throwing\",\"version\":\"0\",\"mixins\":[],"
                + "\"entrypoints\":{\"main\":[\"" + Throwing.class.getName() + "\"]}}";
        // Serves that fabric.mod.json and hides the server host, so no second server starts.
        ClassLoader loader = new ClassLoader(getClass().getClassLoader()) {
            @Override
            public InputStream getResourceAsStream(String name) {
                return name.equals("fabric.mod.json")
                        ? new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)) : super.getResourceAsStream(name);
            }

            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (name.endsWith(".ServerHost")) throw new ClassNotFoundException(name);
                return super.loadClass(name, resolve);
            }
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        EnvType env = FabricLoader.getInstance().getEnvironmentType();
        int failures;
        try {
            failures = new Launcher(loader, new PrintStream(out, true)).run(new String[0]);
        } finally {
            FabricLoader.getInstance().setEnvironmentType(env);
            FabricLoader.getInstance().removeMod("j01-throwing");
        }
        String log = out.toString(StandardCharsets.UTF_8);
        assertEquals(1, failures, log);
        assertTrue(log.contains("main: " + Throwing.class.getName() + " FAILED: java.lang.IllegalStateException: j01 entrypoint failure"), log);
        assertTrue(log.contains("at " + Throwing.class.getName() + ".onInitialize"), log);
    }
}
