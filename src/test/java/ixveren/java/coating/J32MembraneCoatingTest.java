package ixveren.java.coating;

import ixveren.java.TestHost;

import net.fabricmc.loader.impl.ServerHost;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1934;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** J32: a worn coated armour piece loses one unit of coating each second. */
class J32MembraneCoatingTest {
    @BeforeAll
    static void start() {
        TestHost.server();
    }

    /** Runs {@code ticks} server ticks with {@code player} online. */
    private static void online(class_3222 player, int ticks) {
        MinecraftServer server = TestHost.server();
        server.method_3760().method_14571().add(player);
        try {
            for (int i = 0; i < ticks; i++) ServerHost.tick(server);
        } finally {
            server.method_3760().method_14571().remove(player);
        }
    }

    private static class_3222 wearing(String name, class_1799 chest) {
        MinecraftServer server = TestHost.server();
        class_3222 player = new class_3222(server, server.method_30002(), name);
        player.method_5673(class_1304.field_6174, chest);
        return player;
    }

    @Test
    void wornCoatingLosesOneUnitPerSecond() {
        class_1799 chest = new class_1799(class_1802.field_8523);
        assertTrue(MembraneCoating.canCoat(chest));
        MembraneCoating.coat(chest);
        online(wearing("j32", chest), 40);
        assertEquals(MembraneCoating.MAX - 2, chest.method_57825(MembraneCoating.COATING, 0));
        assertFalse(MembraneCoating.canCoat(new class_1799(class_1802.field_8046)));
    }

    @Test
    void lastUnitClearsCoatingAndSpectatorsKeepTheirs() {
        class_1799 chest = new class_1799(class_1802.field_8523);
        chest.method_57379(MembraneCoating.COATING, 1);
        online(wearing("j32b", chest), 20);
        assertFalse(MembraneCoating.isCoated(chest));
        assertFalse(chest.method_57826(MembraneCoating.COATING));

        class_1799 kept = new class_1799(class_1802.field_8523);
        MembraneCoating.coat(kept);
        class_3222 spectator = wearing("j32c", kept);
        spectator.method_7336(class_1934.field_9219);
        online(spectator, 20);
        assertEquals(MembraneCoating.MAX, kept.method_57825(MembraneCoating.COATING, 0));
    }
}
