package ixveren.java.worldgen;

import com.google.gson.JsonParser;
import ixveren.java.AncientDebrisUnlockStat;
import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.TestData;
import ixveren.java.TestHost;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1299;
import net.minecraft.class_1528;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3264;
import net.minecraft.class_3468;
import net.minecraft.class_3481;
import net.minecraft.class_5819;
import net.minecraft.class_5821;
import net.minecraft.class_6861;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

import java.io.Reader;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * J41: ore generation and the debris unlock. The iron band feature the initializer registers puts
 * small iron veins only in 64-79 and inside its chunk; the overworld debris feature puts one piece in
 * the deepslate of the bottom layers; both placed features ship in the data. A Wither kill unlocks
 * ancient debris for the player, recorded as a statistic and synced when a Wither dies or they join.
 */
class J41OreGenerationTest {
    private static final int X0 = 41008;

    @SuppressWarnings("unchecked")
    private static boolean generate(String id, class_3218 chunk, class_5819 random) {
        class_3031<class_3111> feature = (class_3031<class_3111>) class_7923.field_41144.method_10223(BetterThanWolvesTilling.id(id));
        return feature.method_13151(new class_5821<>(chunk, null, random, new class_2338(X0 + 5, 0, 7), class_3111.field_13603));
    }

    /** A fresh world for one chunk's generation, {@code block} filling y from..to. */
    private static class_3218 chunkOf(class_2248 block, int from, int to) {
        class_3218 chunk = new class_3218(TestHost.server(), class_1937.field_25179);
        for (int x = X0 - 2; x < X0 + 18; x++)
            for (int z = -2; z < 18; z++)
                for (int y = from; y <= to; y++) chunk.method_8652(new class_2338(x, y, z), block.method_9564(), 2);
        return chunk;
    }

    private static int count(class_3218 chunk, class_2248 block, int from, int to, boolean inBand) {
        int n = 0;
        for (int x = X0 - 2; x < X0 + 18; x++)
            for (int z = -2; z < 18; z++)
                for (int y = from; y <= to; y++) {
                    if (!chunk.method_8320(new class_2338(x, y, z)).method_27852(block)) continue;
                    n++;
                    assertTrue(!inBand || (y >= 64 && y <= 79 && x >= X0 && x < X0 + 16 && z >= 0 && z < 16), x + " " + y + " " + z);
                }
        return n;
    }

    @Test
    void ironBandVeinsLandIn64To79InsideTheirChunk() {
        TestData.tag(class_7923.field_41175, class_3481.field_28992, class_2246.field_10340);
        class_3218 chunk = chunkOf(class_2246.field_10340, 60, 83);
        class_5819 random = class_5819.method_43049(41);
        int placed = 0;
        for (int i = 0; i < 200; i++) if (generate("iron_band_64_79", chunk, random)) placed++;
        assertTrue(placed > 10 && placed < 60, "about one chunk in six: " + placed);
        int ore = count(chunk, class_2246.field_10212, 60, 83, true);
        assertTrue(ore >= placed && ore <= placed * IronBandOreGen.VEIN_SIZE, ore + " ore in " + placed + " veins");
    }

    @Test
    void overworldDebrisLandsInTheBottomDeepslate() {
        TestData.tag(class_7923.field_41175, class_3481.field_28993, class_2246.field_27165);
        class_3218 chunk = chunkOf(class_2246.field_27165, -64, -40);
        class_5819 random = class_5819.method_43049(42);
        int placed = 0;
        for (int i = 0; i < 100; i++) if (generate("ancient_debris_overworld", chunk, random)) placed++;
        assertTrue(placed > 0);
        assertEquals(placed, count(chunk, class_2246.field_22109, -63, -48, false));
        assertEquals(placed, count(chunk, class_2246.field_22109, -64, -40, false), "nothing outside the band");
    }

    @Test
    void bothPlacedFeaturesShipInTheData() throws Exception {
        TestHost.server();
        class_6861 data = new class_6861(getClass().getClassLoader(), class_3264.field_14190);
        for (String id : new String[]{"iron_band_64_79", "ancient_debris_overworld"}) {
            String feature;
            try (Reader r = data.method_14486(BetterThanWolvesTilling.id("worldgen/placed_feature/" + id + ".json")).orElseThrow().method_43039()) {
                feature = JsonParser.parseReader(r).getAsJsonObject().get("feature").getAsString();
            }
            class_2960 configured = class_2960.method_60654(feature);
            try (Reader r = data.method_14486(class_2960.method_60655(configured.method_12836(),
                    "worldgen/configured_feature/" + configured.method_12832() + ".json")).orElseThrow().method_43039()) {
                class_2960 type = class_2960.method_60654(JsonParser.parseReader(r).getAsJsonObject().get("type").getAsString());
                assertTrue(class_7923.field_41144.method_10250(type), type + " is a registered feature");
            }
        }
    }

    @Test
    void aWitherKillUnlocksDebrisAndIsSynced() {
        MinecraftServer server = TestHost.server();
        class_3218 level = server.method_30002();
        class_3222 player = new class_3222(server, level, "t6_wither_slayer");
        server.method_3760().method_14571().add(player);
        try {
            assertFalse(AncientDebrisUnlockStat.isUnlocked(player));
            player.method_7342(class_3468.field_15403.method_14956(class_1299.field_6119), 1);
            class_1528 wither = class_1299.field_6119.method_5883(level);
            ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(wither, level.method_48963().method_48835());
            assertEquals(1, player.method_14248().method_15025(class_3468.field_15419.method_14956(AncientDebrisUnlockStat.ID)));
            assertTrue(player.method_14248().sentTo.contains(player), "synced");
            assertTrue(AncientDebrisUnlockStat.isUnlocked(player));

            int sent = player.method_14248().sentTo.size();
            ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, null, server);
            assertEquals(sent + 1, player.method_14248().sentTo.size(), "synced again on join");
        } finally {
            server.method_3760().method_14571().remove(player);
        }
    }
}
