/*
 * Runs the audit commands through the server's dispatcher and checks both their replies and the
 * files they write in the working directory. Each reply opens with a 'result N' line, whose N the
 * tests parse and compare against file line counts. The first test swaps System.err to capture the
 * registry log and puts it back in finally even if dispatch throws. The commands change the shared
 * server's world and registries, so later tests see what they did.
 */
package ixveren.java.audit;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import ixveren.java.TestHost;
import ixveren.java.registry.RegistryHoles;
import net.fabricmc.fabric.impl.registry.sync.RegistrySyncManager;
import net.fabricmc.loader.impl.ServerHost;
import net.minecraft.class_1263;
import net.minecraft.class_1792;
import net.minecraft.class_2168;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2370;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * J47: empty raw-id slots are filled under the mod's namespace and logged; the audit commands
 * (registered only with -Dbto.dropaudit) run through the dispatcher and write or report what
 * they promise, their files landing in the server directory (the working directory here).
 */
class J47RegistryHoleAuditTest {
    /**
     * All instances share the one server that TestHost starts on first use.
     */
    private final MinecraftServer server = TestHost.server();
    private final class_3218 level = server.method_30002();

    @SuppressWarnings("unchecked")
    private static class_2370<class_1792> items() {
        return (class_2370<class_1792>) class_7923.field_41178;
    }

    @Test
    void registryHoleCommandIsFixedByTheWovenUnmapMixinAndBreaksWithout() {
        // Item count taken before the command; every restored-id check below must match it.
        int n = items().method_10204();
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Autoflush so the captured log is complete when read.
        System.setErr(new PrintStream(log, true));
        String out;
        try {
            out = ServerHost.dispatch(server, "btoregistryhole");
        } finally {
            System.setErr(err);
        }
        // Expects a gap at raw id 100 while joined, then all n ids back after leaving.
        assertEquals("result 1\njoined: " + n + " items, empty id at 100: true; left: unmap OK; ids restored: "
                + n + "/" + n + ", registry size " + n, out);
        assertTrue(log.toString().contains("Registry minecraft:item had 1 empty id(s) when leaving the world (first 100, between "), log.toString());
        // The fix's pass is forgotten once unmap finishes, so later unmaps start without it.
        assertFalse(RegistryHoles.skips(items()), "the unmap mixin's tail forgets the pass");

        // The nofix variant leaves the world without the fix: unmap throws a NullPointerException
        // and not all n ids come back.
        String broken = ServerHost.dispatch(server, "btoregistryhole nofix");
        assertTrue(broken.contains("left: unmap THREW java.lang.NullPointerException"), broken);
        assertFalse(broken.contains("ids restored: " + n + "/" + n), broken);
        assertFalse(RegistryHoles.disabled);
        // With the registry left broken, a plain run throws inside the command, and the dispatcher
        // answers result 0 with its generic error line.
        assertEquals("result 0\nAn unexpected error occurred trying to execute that command",
                ServerHost.dispatch(server, "btoregistryhole"), "the broken registry throws; the console is told");
        // leaving the world again, with the fix on, restores every id
        assertDoesNotThrow(RegistrySyncManager::unmap);
        assertEquals(n, java.util.stream.StreamSupport.stream(items().spliterator(), false).count());
    }

    @Test
    void dropAuditAndRecipeDumpWriteTheirSheets() throws Exception {
        String audit = ServerHost.dispatch(server, "btodropaudit 1");
        // N from the first 'result N' line is the number of sheet rows.
        int rows = Integer.parseInt(audit.split("\n")[0].substring("result ".length()));
        assertTrue(rows > 100, audit);
        // The reply's last line names the row count and the number of lines in the tools sheet.
        assertTrue(audit.endsWith("drop audit: " + rows + " rows, " + Files.readAllLines(Path.of("drop_audit_tools.tsv")).size()
                + " tool groups"), audit);
        assertTrue(Files.readAllLines(Path.of("drop_audit_tools.tsv")).stream()
                .anyMatch(l -> l.startsWith("pickaxe\tminecraft:iron_pickaxe\t")));
        List<String> sheet = Files.readAllLines(Path.of("drop_audit.tsv"));
        // One header line plus one line per row.
        assertEquals(rows + 1, sheet.size());
        assertTrue(sheet.stream().anyMatch(l -> l.startsWith("minecraft:stone\tdefault\tpick,requires_tool\tpickaxe\tminecraft:iron_pickaxe\t")));
        // The whole furnace row must match, down to its last field minecraft:air.
        assertTrue(sheet.contains("minecraft:furnace\tdefault\tpick,requires_tool\thand\thand\t-\tminecraft:air"), sheet.toString());
        assertTrue(Files.readAllLines(Path.of("drop_audit_progress.tsv")).stream().anyMatch(l -> l.startsWith("minecraft:stone\thand\t")));

        String dump = ServerHost.dispatch(server, "btorecipedump");
        assertTrue(dump.endsWith("recipe dump: " + Files.readAllLines(Path.of("recipes.tsv")).size() + " recipes"), dump);
        List<String> blocks = Files.readAllLines(Path.of("blocks.tsv"));
        // One line per registered block, with no header.
        assertEquals(class_7923.field_41175.method_10204(), blocks.size());
        assertTrue(blocks.stream().anyMatch(l -> l.startsWith("better-than-ocelots:block_of_flesh\tbetter-than-ocelots:block_of_flesh\t")));
    }

    @Test
    void testWorldBuildsRowsFromTheBlockListAndChiselChainLogsEveryHit() throws Exception {
        Path list = Path.of("test_blocks.txt");
        // Four lines: the one without a tab and the unknown block id are skipped, leaving the two
        // blocks in two rows that the reply reports.
        Files.writeString(list, "Stones - natural\tminecraft:stone\nno tab here\nMachines\tminecraft:furnace\nMachines\tminecraft:no_such_block\n");
        try {
            assertEquals("result 2\ntest world: 2 blocks in 2 rows", ServerHost.dispatch(server, "btotestworld"));
        } finally {
            // Deleted even when the assertion fails, so the list does not linger for later runs.
            Files.delete(list);
        }
        // Stone from the first row stands at z 0, and the furnace from the second row at z 4.
        assertEquals(class_2246.field_10340, level.method_8320(new class_2338(0, 100, 0)).method_26204());
        assertEquals(class_2246.field_10181, level.method_8320(new class_2338(0, 100, 4)).method_26204());
        assertEquals(class_2246.field_9987, level.method_8320(new class_2338(84, 99, 12)).method_26204());
        // The container at (0, 100, -6) holds pickaxes; slots 1 and 15 are checked by registry id.
        class_1263 picks = (class_1263) level.method_8321(new class_2338(0, 100, -6));
        assertEquals(class_7923.field_41178.method_10223(class_2960.method_60654("minecraft:golden_pickaxe")), picks.method_5438(1).method_7909());
        assertEquals(class_2960.method_60654("minecraft:mace"), class_7923.field_41178.method_10221(picks.method_5438(15).method_7909()));
        class_1263 shears = (class_1263) level.method_8321(new class_2338(6, 100, -6));
        assertEquals(class_2960.method_60654("btwr:diamond_shears"), class_7923.field_41178.method_10221(shears.method_5438(15).method_7909()));

        String chain = ServerHost.dispatch(server, "btochiselchain");
        // N from the first line is the number of hits, checked against the reply and the sheet.
        int hits = Integer.parseInt(chain.split("\n")[0].substring("result ".length()));
        assertTrue(chain.endsWith("chisel chain: " + hits + " hits"), chain);
        List<String> sheet = Files.readAllLines(Path.of("chisel_chain.tsv"));
        assertEquals("block\tchisel\thit\tdrops\tafter", sheet.get(0));
        // The header plus one line per hit.
        assertEquals(hits + 1, sheet.size());
    }

    @Test
    void theCommandsNeedOperatorLevelFour() {
        // Level 2 is below the four these commands need, so the dispatcher refuses the source with
        // a syntax exception.
        assertThrows(CommandSyntaxException.class, () -> server.method_3734().method_9235()
                .execute("btorecipedump", new class_2168(server, level, 2)));
    }
}
