/*
 * Checks the Jungle Spider content in a running server. Registry lookups by id must return the
 * same objects JungleSpiderRegistry holds, and the egg's entity, the spawn placement and the biome
 * spawn lists are read back from the server. The kill test attacks through the player's
 * connection, one attack per tick, until the spider dies, then looks for a venom sack among nearby
 * items. The beacon test builds a roofed floor, makes the level's biome jungle, and ticks until 24
 * spiders have appeared, none of them near the beacon. Its finally block undoes the biome, the
 * player and the shelter because the server is shared.
 */
package ixveren.java.junglespider;

import static org.junit.jupiter.api.Assertions.*;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.TestHost;

import java.util.List;

import net.fabricmc.loader.impl.ServerHost;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1311;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;
import net.minecraft.class_1317;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1826;
import net.minecraft.class_1959;
import net.minecraft.class_238;
import net.minecraft.class_2960;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2885;
import net.minecraft.class_3965;
import net.minecraft.class_5483;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9169;

import org.btwr.animageddon.entity.ModEntities;
import org.junit.jupiter.api.Test;

/**
 * J40: the Jungle Spider content the initializer registers; animageddon counts as loaded here, so
 * its spawn placement, jungle spawns and spawn egg register too.
 */
class J40JungleSpiderTest {

    /** The monster spawn entries of a biome of the server's registry, as the biome modifications left them. */
    static List<class_5483.class_1964> monsterSpawns(String biome) {
        // Resolves the biome by id in the server's registry and returns its entries for
        // class_1311.field_6302, the same category the beacon test clears so it cannot fill the
        // cap.
        return TestHost.server().method_30611().<class_1959>method_30530(class_7924.field_41236)
                .method_10223(class_2960.method_60656(biome)).method_30966().method_31004(class_1311.field_6302).method_34994();
    }

    @Test
    void itemsSpawnPlacementJungleSpawnsAndEggRegister() {
        // Called first so the server exists, and with it the registrations, before the registry
        // fields are compared.
        TestHost.server();
        assertSame(JungleSpiderRegistry.VENOM_SACK, class_7923.field_41178.method_10223(BetterThanWolvesTilling.id("venom_sack")));
        assertTrue(AnimageddonIntegration.isAvailable());
        class_1826 egg = (class_1826) class_7923.field_41178.method_10223(BetterThanWolvesTilling.id("jungle_spider_spawn_egg"));
        assertSame(JungleSpiderRegistry.JUNGLE_SPIDER_SPAWN_EGG, egg);
        // The egg must name the JUNGLE_SPIDER type from animageddon's ModEntities, the same object
        // the registry holds.
        assertSame(ModEntities.JUNGLE_SPIDER, egg.method_8015(new class_1799(egg)));
        assertEquals(class_9169.field_48742, class_1317.method_6159(ModEntities.JUNGLE_SPIDER), "spawns on the ground");

        // a player using the egg on a block spawns a jungle spider on it
        class_3218 level = TestHost.server().method_30002();
        class_2338 floor = new class_2338(40_500, 64, 40_500);
        level.method_8652(floor, class_2246.field_10340.method_9564(), 3);
        class_3222 player = new class_3222(TestHost.server(), level, "j40_hatcher");
        player.method_6122(class_1268.field_5808, new class_1799(egg));
        // The use targets the top face of floor at its centre, so the spider appears in the block
        // above, the only cell the count below searches.
        player.field_13987.method_12046(new class_2885(class_1268.field_5808, new class_3965(
                class_243.method_24953(floor), class_2350.field_11036, floor, false), 0));
        // Exactly one entity of the spider type must stand in that cell.
        assertEquals(1, level.method_8390(class_1297.class, new class_238(floor.method_10084()),
                e -> e.method_5864() == ModEntities.JUNGLE_SPIDER).size());
        assertTrue(player.method_6047().method_7960(), "the egg is used");

        // The jungle entry must carry 1 and 4 in exactly these two fields, so any change to the
        // registered entry fails here.
        assertTrue(monsterSpawns("jungle").stream().anyMatch(e -> e.field_9389 == ModEntities.JUNGLE_SPIDER
                && e.field_9387 == 1 && e.field_9388 == 4));
        assertTrue(monsterSpawns("plains").stream().noneMatch(e -> e.field_9389 == ModEntities.JUNGLE_SPIDER),
                "only jungle biomes");
    }

    @Test
    void aPlayersKillOfAJungleSpiderDropsAVenomSack() {
        // the shipped animageddon:entities/jungle_spider table, rolled by the spider's death
        class_3218 level = TestHost.server().method_30002();
        class_3222 player = new class_3222(TestHost.server(), level, "j40_hunter");
        class_1297 spider = ModEntities.JUNGLE_SPIDER.method_5883(level);
        spider.method_5814(40000.5, 64, 40000.5);
        level.method_8649(spider);
        // One attack per tick for at most 100 ticks, so a spider that never dies ends the loop and
        // fails the next assertion.
        for (int i = 0; i < 100 && spider.method_5805(); i++) {
            player.field_13987.attackEntity(spider);
            ServerHost.tick(TestHost.server());
        }
        assertFalse(spider.method_5805(), "killed");
        // The search area is built from the block the spider died in, so drops that bounced a
        // little away are still found.
        assertTrue(level.method_8390(class_1542.class, new class_238(spider.method_24515()).method_1014(2), e -> true).stream()
                .anyMatch(drop -> drop.method_6983().method_31574(JungleSpiderRegistry.VENOM_SACK)));
    }

    /** A stone floor at y 60 under a stone roof at y 63 over 4x4 chunks east of {@code x}, or air to clear it. */
    static void shelter(class_3218 level, int x, class_2680 state) {
        // dx from 32 to 95 and z from 0 to 63 cover 64 by 64 blocks starting 32 east of x; with
        // layers at y 60 and 63 the space between is y 61 and 62.
        for (int dx = 32; dx < 96; dx++) {
            for (int z = 0; z < 64; z++) {
                level.putBlockStateRaw(new class_2338(x + dx, 60, z), state);
                level.putBlockStateRaw(new class_2338(x + dx, 63, z), state);
            }
        }
    }

    @Test
    void aBeaconOnSpiderEyeBlocksStopsJungleSpiderSpawnsInItsRange() {
        MinecraftServer server = TestHost.server();
        class_3218 level = server.method_30002();
        int x = 40500;
        shelter(level, x, class_2246.field_10340.method_9564());
        // The beacon sits at the centre of the shelter, 64 east of x and 32 in z, one block above
        // the floor.
        class_2338 beacon = new class_2338(x + 64, 61, 32);
        class_2248 eyes = class_7923.field_41175.method_10223(class_2960.method_60655("btwr", "spider_eye_block"));
        // Replaces the 3 by 3 of floor cells under the beacon with the block looked up by id.
        for (int dx = -1; dx <= 1; dx++) for (int dz = -1; dz <= 1; dz++) level.method_8652(beacon.method_10069(dx, -1, dz), eyes.method_9564(), 3);
        level.method_8652(beacon, class_2246.field_10327.method_9564(), 3);
        class_3222 player = new class_3222(server, level, "spiderwatch");
        // The player stands 32 blocks west of the shelter's edge, since spawning here needs a
        // player near the chunks.
        player.method_5814(x + 0.5, 61, 0.5);
        level.method_8649(player);
        level.setBiome(server.method_30611().<class_1959>method_30530(class_7924.field_41236)
                .method_40290(class_5321.method_29179(class_7924.field_41236, class_2960.method_60656("jungle"))));
        List<class_1297> spiders = new java.util.ArrayList<>();
        try {
            // Ticks up to 6000 times until 24 different spiders have been recorded.
            for (int i = 0; i < 6000 && spiders.size() < 24; i++) {
                ServerHost.tick(server);
                // New spiders are recorded by identity; every other entity of the monster category
                // is removed at once so it cannot take spawn room.
                for (class_1297 e : level.method_27909()) {
                    if (e.method_5864() == ModEntities.JUNGLE_SPIDER && !spiders.contains(e)) spiders.add(e);
                    // other monsters would fill the cap
                    else if (e.method_5864().method_5891() == class_1311.field_6302) e.method_31472();
                }
                // Recorded spiders are removed every tick but stay in the list, so the count keeps
                // growing while spawning is never capped by them.
                spiders.forEach(class_1297::method_31472);
            }
        } finally {
            level.setBiome(server.method_30611().<class_1959>method_30530(class_7924.field_41236)
                    .method_40290(class_5321.method_29179(class_7924.field_41236, class_2960.method_60656("plains"))));
            player.method_31472();
            shelter(level, x, class_2246.field_10124.method_9564());
        }
        assertTrue(spiders.size() >= 24, "jungle spiders spawn in the jungle: " + spiders.size());
        // Range is a 20-block square in x and z around the beacon; a spider at beacon x + 20 would
        // still count as inside.
        assertTrue(spiders.stream().noneMatch(e -> Math.abs(e.method_31477() - beacon.method_10263()) <= 20
                && Math.abs(e.method_31479() - beacon.method_10260()) <= 20), "none within the beacon's range: " + spiders);
    }
}
