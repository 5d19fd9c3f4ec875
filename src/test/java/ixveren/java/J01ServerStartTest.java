/*
 * Covers server start-up in two ways. The first test boots the shared TestHost server in this JVM,
 * then checks that the block and item registries both hold block_of_flesh and more than 50 ids
 * under the mod's namespace. The second test starts the Launcher's main class in a fresh JVM with
 * this JVM's java agent, the TestHost mod list and the test class path. It collects the combined
 * output and looks for fixed log lines showing a clean start.
 */
package ixveren.java;

import net.fabricmc.loader.impl.Launcher;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.lang.management.ManagementFactory;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * J01, server half: the launcher's main entrypoint runs onInitialize to its end, so the mod's
 * blocks and items sit in the registries under its namespace; the launcher starts the mod from its own
 * fabric.mod.json with no failed step and no recipe reported broken.
 */
class J01ServerStartTest {
    private static final String NS = BetterThanWolvesTilling.MOD_ID;

    @Test
    void onInitializeFillsTheRegistriesUnderTheModNamespace() {
        // Called for its side effect: starting the server runs the mod's initializer before the
        // registries are read.
        TestHost.server();
        assertTrue(class_7923.field_41175.method_10250(BetterThanWolvesTilling.id("block_of_flesh")));
        assertTrue(class_7923.field_41178.method_10250(BetterThanWolvesTilling.id("block_of_flesh")));
        // Counts ids whose namespace equals the mod id; both the block and item registries need
        // more than 50.
        assertTrue(class_7923.field_41175.method_10235().stream().filter(id -> id.method_12836().equals(NS)).count() > 50);
        assertTrue(class_7923.field_41178.method_10235().stream().filter(id -> id.method_12836().equals(NS)).count() > 50);
    }

    @Test
    void theLauncherStartsTheModsOwnFabricModJsonWithNoFailedStep(@TempDir Path gameDir) throws Exception {
        // The start as the README runs it, in a JVM of its own (this one has started the mod already).
        String agent = ManagementFactory.getRuntimeMXBean().getInputArguments().stream()
                .filter(arg -> arg.startsWith("-javaagent:")).findFirst().orElseThrow();
        // The surefire class path is preferred to java.class.path when it is set. The game
        // directory is a fresh temporary directory for each run.
        Process start = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), agent,
                "-Dbto.dropaudit", "-Dfabric.mods=" + String.join(",", TestHost.MODS), "-Dfabric.gameDir=" + gameDir,
                "-cp", System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")),
                Launcher.class.getName()).redirectErrorStream(true).start();
        // All output is read before waitFor, so the child cannot stall on a full pipe. Stderr is
        // merged in through redirectErrorStream.
        String log = new String(start.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Every assertion carries the whole log as its message, so a failure shows what the child
        // printed.
        assertEquals(0, start.waitFor(), log);
        assertTrue(log.contains("[launcher] mod " + NS + " "), log);
        assertTrue(log.contains("[launcher] main: " + BetterThanWolvesTilling.class.getName() + " ok"), log);
        assertTrue(log.contains("[launcher] server: started, 20 ticks ok"), log);
        assertTrue(log.contains("[launcher] done, 0 failed step(s)"), log);
        // the special recipes (bow salvage, knitting project, stronghold map) have no fixed result by design
        assertFalse(log.contains("recipes have no result"), log);
    }
}
