/*
 * Checks the forced Hard difficulty. At start the server reports field_5807 with the lock flag
 * set. The world creation screen ignores a difficulty change. A difficulty changed on a running
 * server stays changed until the next tick whose counter is a multiple of 100.
 */
package ixveren.java.difficulty;

import ixveren.java.TestHost;
import ixveren.java.client.ClientTestHost;
import net.fabricmc.loader.impl.ServerHost;
import net.minecraft.class_1267;
import net.minecraft.class_310;
import net.minecraft.class_525;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** J43: the server runs on Hard with the difficulty locked, restored on start and every 100 ticks; a new world is made on Hard. */
class J43ForcedHardTest {
    @Test
    void serverStartsOnLockedHard() {
        MinecraftServer server = TestHost.server();
        assertEquals(class_1267.field_5807, server.method_27728().method_207());
        assertTrue(server.method_27728().method_197());
    }

    @Test
    void worldCreationScreenLocksTheDifficultyOnHard() {
        // The client host must be running before the screen is shown; the screen is cleared with
        // null at the end.
        ClientTestHost.start();
        class_525 screen = new class_525();
        class_310.method_1551().method_1507(screen);
        assertFalse(screen.gameTab.difficultyActive, "the difficulty button cannot be clicked");
        screen.method_48657().method_48696(class_1267.field_5805);
        assertEquals(class_1267.field_5807, screen.method_48657().method_48722());
        class_310.method_1551().method_1507(null);
    }

    @Test
    void aChangedDifficultyIsRestoredAtTheNextPeriodicCheckOnly() {
        MinecraftServer server = TestHost.server();
        server.method_19467(false);
        server.method_3776(class_1267.field_5805, true);
        // Stops one tick before a check. For example, a counter of 250 ticks on to 299, and the
        // single tick after that reaches 300.
        while ((server.method_3780() + 1) % 100 != 0) {
            ServerHost.tick(server);
        }
        assertEquals(class_1267.field_5805, server.method_27728().method_207());
        assertFalse(server.method_27728().method_197());

        // This single tick is the periodic check, which restores field_5807 and the lock.
        ServerHost.tick(server);
        assertEquals(class_1267.field_5807, server.method_27728().method_207());
        assertTrue(server.method_27728().method_197());
    }
}
