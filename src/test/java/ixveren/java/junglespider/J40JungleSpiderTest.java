package ixveren.java.junglespider;

import static org.junit.jupiter.api.Assertions.*;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.TestHost;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_1799;
import net.minecraft.class_1826;
import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2885;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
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
        return TestHost.server().method_30611().<class_1959>method_30530(class_7924.field_41236)
                .method_10223(class_2960.method_60656(biome)).method_30966().method_31004(class_1311.field_6302).method_34994();
    }

    @Test
    void itemsSpawnPlacementJungleSpawnsAndEggRegister() {
        TestHost.server();
        assertSame(JungleSpiderRegistry.VENOM_SACK, class_7923.field_41178.method_10223(BetterThanWolvesTilling.id("venom_sack")));
        assertTrue(AnimageddonIntegration.isAvailable());
        class_1826 egg = (class_1826) class_7923.field_41178.method_10223(BetterThanWolvesTilling.id("jungle_spider_spawn_egg"));
        assertSame(JungleSpiderRegistry.JUNGLE_SPIDER_SPAWN_EGG, egg);
        assertSame(ModEntities.JUNGLE_SPIDER, egg.method_8015(new class_1799(egg)));
        assertEquals(class_9169.field_48742, class_1317.method_6159(ModEntities.JUNGLE_SPIDER), "spawns on the ground");

        // a player using the egg on a block spawns a jungle spider on it
        class_3218 level = TestHost.server().method_30002();
        class_2338 floor = new class_2338(40_500, 64, 40_500);
        level.method_8652(floor, class_2246.field_10340.method_9564(), 3);
        class_3222 player = new class_3222(TestHost.server(), level, "j40_hatcher");
        player.method_6122(class_1268.field_5808, new class_1799(egg));
        player.field_13987.method_12046(new class_2885(class_1268.field_5808, new class_3965(
                class_243.method_24953(floor), class_2350.field_11036, floor, false), 0));
        assertEquals(1, level.method_8390(class_1297.class, new class_238(floor.method_10084()),
                e -> e.method_5864() == ModEntities.JUNGLE_SPIDER).size());
        assertTrue(player.method_6047().method_7960(), "the egg is used");

        assertTrue(monsterSpawns("jungle").stream().anyMatch(e -> e.field_9389 == ModEntities.JUNGLE_SPIDER
                && e.field_9387 == 1 && e.field_9388 == 4));
        assertTrue(monsterSpawns("plains").stream().noneMatch(e -> e.field_9389 == ModEntities.JUNGLE_SPIDER),
                "only jungle biomes");
    }
}
