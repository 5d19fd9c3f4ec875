package ixveren.java;

import com.mojang.datafixers.util.Either;
import net.minecraft.class_1641;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2382;
import net.minecraft.class_2470;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3341;
import net.minecraft.class_3449;
import net.minecraft.class_3776;
import net.minecraft.class_3781;
import net.minecraft.class_3790;
import net.minecraft.class_5321;
import net.minecraft.class_6796;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * J20: a plains village of one butcher's shop (its template saved from a scratch world, as a
 * structure block would) and a hay pile generates where its chunks load: near spawn the shop is stripped,
 * nobody moves in and the pile is skipped, as it is in the half zone; far out its hay and the pile stay, some of its pen cows (by where each lands), and one butcher zombie villager stands on its floor,
 * spawned by the chunk that owns the shop's centre only.
 */
class J20VillageAbandonmentTest {
    private static final String SHOP = "village/plains/houses/plains_butcher_shop_1";

    /**
     * Generates the village with its shop at x, z (18 by 8, floor at 64) and a hay pile on the shop's floor at
     * {@link #pile}, and returns the shop's hay spot.
     */
    private static class_2338 village(MinecraftServer server, class_3218 level, int x, int z) {
        class_3218 scratch = new class_3218(server, class_1937.field_25179);
        for (int dx = 0; dx < 18; dx++)
            for (int dz = 0; dz < 8; dz++) scratch.method_8652(new class_2338(dx, 0, dz), class_2246.field_10340.method_9564(), 2);
        scratch.method_8652(new class_2338(3, 1, 3), class_2246.field_10359.method_9564(), 2);
        scratch.method_8652(new class_2338(5, 1, 2), class_2246.field_10034.method_9564(), 2);
        for (int dx = 8; dx < 16; dx++) {
            net.minecraft.class_1430 cow = net.minecraft.class_1299.field_6085.method_5883(scratch);
            cow.method_5814(dx + 0.5, 1, 6.5);
            scratch.method_8649(cow);
        }
        server.method_27727().method_15091(class_2960.method_60656(SHOP)).method_15174(scratch, class_2338.field_10980,
                new class_2382(18, 7, 8), true, null);

        class_3195 plains = level.method_30349().<class_3195>method_30530(class_7924.field_41246)
                .method_10223(class_2960.method_60656("village_plains"));
        class_3341 box = new class_3341(x, 64, z, x + 17, 70, z + 7);
        class_2338 pile = pile(x, z);
        level.method_27056().addStart(new class_3449(plains, box, List.of(new class_3790(server.method_27727(),
                new class_3781(Either.left(class_2960.method_60656(SHOP))), new class_2338(x, 64, z), 0,
                class_2470.field_11467, box, null), new class_3790(server.method_27727(),
                new class_3776(level.method_30349().<class_6796>method_30530(class_7924.field_41245).method_40290(
                        class_5321.method_29179(class_7924.field_41245, class_2960.method_60656("pile_hay")))), pile, 0,
                class_2470.field_11467, new class_3341(pile.method_10263(), 65, pile.method_10260(), pile.method_10263(), 66,
                        pile.method_10260()), null))));
        level.method_8497((x >> 4) + 1, z >> 4);
        level.method_8497(x >> 4, z >> 4);
        return new class_2338(x + 3, 65, z + 3);
    }

    /** Where the village at x, z has its hay pile. */
    private static class_2338 pile(int x, int z) {
        return new class_2338(x + 12, 65, z + 1);
    }

    private static List<class_1641> occupants(class_3218 level, int x, int z) {
        return level.method_18467(class_1641.class, new class_238(x, 60, z, x + 18, 72, z + 8));
    }

    @Test
    void nearSpawnTheShopIsStrippedAndFarOutItKeepsItsHayAndItsButcher() {
        MinecraftServer server = TestHost.server();
        class_3218 level = server.method_30002();
        // The shop spans chunks 1250 and 1251 on x; its centre (20008) lies in chunk 1250.
        class_2338 farHay = village(server, level, 20_000, 20_100);
        assertTrue(level.method_8320(farHay).method_27852(class_2246.field_10359), "outside every zone the hay stays");
        assertTrue(level.method_8320(farHay.method_10074()).method_27852(class_2246.field_10340));
        assertTrue(level.method_8320(pile(20_000, 20_100)).method_27852(class_2246.field_10359), "outside every zone a hay pile stays");
        List<class_1641> zombies = occupants(level, 20_000, 20_100);
        assertEquals(1, zombies.size(), "one butcher, from the chunk owning the centre only");
        assertEquals("butcher", zombies.get(0).method_7231().method_16924().toString());
        assertEquals(65, zombies.get(0).method_24515().method_10264(), "stands on the floor");
        int cows = level.method_18467(net.minecraft.class_1430.class, new class_238(20_000, 60, 20_100, 20_018, 72, 20_108)).size();
        assertTrue(cows > 0 && cows < 8, "pen animals are kept or dropped by where they stand: " + cows);
        class_2338 basket = new class_2338(20_005, 65, 20_102);
        assertEquals("self_sustainable:wicker_basket", net.minecraft.class_7923.field_41175.method_10221(level.method_8320(basket).method_26204()).toString(),
                "the shop's chest becomes a basket");
        net.minecraft.class_1263 contents = (net.minecraft.class_1263) level.method_8321(basket);
        assertTrue(java.util.stream.IntStream.range(0, contents.method_5439()).anyMatch(i -> !contents.method_5438(i).method_7960()),
                "filled from the basket table");

        class_2338 nearHay = village(server, level, 1_000, 1_000);
        assertTrue(level.method_8320(nearHay).method_26215(), "the full zone strips the hay");
        assertEquals(0, occupants(level, 1_000, 1_000).size(), "a fully abandoned village keeps no butcher");
        assertTrue(level.method_8320(pile(1_000, 1_000)).method_26215(), "the full zone skips the piles");
        village(server, level, -1_800, -1_800);
        assertTrue(level.method_8320(pile(-1_800, -1_800)).method_26215(), "so does the half zone");
    }
}
