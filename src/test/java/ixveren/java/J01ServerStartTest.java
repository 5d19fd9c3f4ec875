package ixveren.java;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.Launcher;
import net.minecraft.class_7923;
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
 * blocks and items sit in the registries under its namespace; an entrypoint that throws is
 * reported by the launcher, not swallowed.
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
