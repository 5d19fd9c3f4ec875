/*
 * Builds a butcher shop in a throwaway level, saves it as a template, then adds a village start to
 * the test level and loads the chunks it covers. The village start holds the shop piece and a hay
 * pile piece. Assertions then read back blocks and entities to see what each zone kept. village()
 * does the setup; pile(), occupants() and furnishings() recompute the offsets village() placed
 * things at, so those helpers must change together with it. The far village is generated first,
 * then the near one and the half-zone one. The snow piles get starts of their own, well away from
 * the far village.
 */
package ixveren.java;

import com.mojang.datafixers.util.Either;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1531;
import net.minecraft.class_1641;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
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
import net.minecraft.class_7923;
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
 * spawned by the chunk that owns the shop's centre only. The shop's wool, campfire, bed, banner, carpet and sapling go
 * in every zone (the campfire left as a burned-out crude torch outside them), its door in the full zone only, its
 * flower pot in both zones; its armour stand in iron is dropped in the zones and wears damaged leather outside them.
 * A snowy village's snow pile is skipped even far out, where the same pile outside a village places snow.
 */
class J20VillageAbandonmentTest {
    /**
     * The same id names the template when it is saved and the template the village piece loads, so
     * the piece places exactly what village() built.
     */
    private static final String SHOP = "village/plains/houses/plains_butcher_shop_1";
    /** The shop's furnishings the strip rules name, in a row at z 4 from x 0; the door is the fourth, the pot the last. */
    private static final class_2248[] FURNISHINGS = {class_2246.field_10446, class_2246.field_17350,
            class_2246.field_10120, class_2246.field_10149, class_2246.field_10154, class_2246.field_10466,
            class_2246.field_10394, class_2246.field_10495};
    /**
     * Paired by index with the iron array in village() when the stand is dressed, and read back
     * slot by slot in the far-zone check.
     */
    private static final class_1304[] WORN = {class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166};

    /**
     * Generates the village with its shop at x, z (18 by 8, floor at 64) and a hay pile on the shop's floor at
     * {@link #pile}, and returns the shop's hay spot.
     */
    private static class_2338 village(MinecraftServer server, class_3218 level, int x, int z) {
        // A separate level keeps the template's building blocks and entities out of the test level
        // and lets it be built from the origin.
        class_3218 scratch = new class_3218(server, class_1937.field_25179);
        // The template's y 0 becomes y 64 when the piece is placed at floor 64, so everything at
        // template y 1 lands at y 65, where every check looks.
        for (int dx = 0; dx < 18; dx++)
            for (int dz = 0; dz < 8; dz++) scratch.method_8652(new class_2338(dx, 0, dz), class_2246.field_10340.method_9564(), 2);
        // Template spot (3, 1, 3) is the hay spot village() returns: x + 3, 65, z + 3.
        scratch.method_8652(new class_2338(3, 1, 3), class_2246.field_10359.method_9564(), 2);
        // Lands at x + 5, 65, z + 2; for the far village that is (20005, 65, 20102), the spot the
        // basket check reads.
        scratch.method_8652(new class_2338(5, 1, 2), class_2246.field_10034.method_9564(), 2);
        // Furnishing i goes to template (i, 1, 4), which becomes (x + i, 65, z + 4), the spot
        // furnishings() reads.
        for (int i = 0; i < FURNISHINGS.length; i++)
            scratch.method_8652(new class_2338(i, 1, 4), FURNISHINGS[i].method_9564(), 2);
        // The stand gets one iron piece in each of the four WORN slots; the far-zone check finds
        // it in damaged leather instead.
        class_1531 stand = class_1299.field_6131.method_5883(scratch);
        stand.method_5814(10.5, 1, 3.5);
        class_1792[] iron = {class_1802.field_8743, class_1802.field_8523, class_1802.field_8396, class_1802.field_8660};
        for (int i = 0; i < 4; i++) stand.method_5673(WORN[i], new class_1799(iron[i]));
        scratch.method_8649(stand);
        // Eight cows in a row at z 6.5, x 8.5 to 15.5; the far-zone check expects some but not all
        // of them kept, so the count must fall between 1 and 7.
        for (int dx = 8; dx < 16; dx++) {
            net.minecraft.class_1430 cow = class_1299.field_6085.method_5883(scratch);
            cow.method_5814(dx + 0.5, 1, 6.5);
            scratch.method_8649(cow);
        }
        // Saves an 18 by 7 by 8 region from the origin, the same size as the box below. The shop's
        // stand and cows are later found in the placed village, so the saved region carries them.
        server.method_27727().method_15091(class_2960.method_60656(SHOP)).method_15174(scratch, class_2338.field_10980,
                new class_2382(18, 7, 8), true, null);

        class_3195 plains = level.method_30349().<class_3195>method_30530(class_7924.field_41246)
                .method_10223(class_2960.method_60656("village_plains"));
        // The box spans the template's size from (x, 64, z): 18 wide, 7 tall and 8 deep, inclusive
        // on both ends.
        class_3341 box = new class_3341(x, 64, z, x + 17, 70, z + 7);
        class_2338 pile = pile(x, z);
        // Two pieces: the shop template at (x, 64, z) with no rotation, and the hay pile at
        // pile(x, z).
        level.method_27056().addStart(new class_3449(plains, box, List.of(new class_3790(server.method_27727(),
                new class_3781(Either.left(class_2960.method_60656(SHOP))), new class_2338(x, 64, z), 0,
                class_2470.field_11467, box, null), pilePiece(server, level, "pile_hay", pile))));
        // Loads the chunk east of the one holding x before that chunk. For x 20 000 these are
        // chunks 1251 and 1250; for x 1 000, 63 and 62; for x -1 800, -112 and -113. Because the
        // shop always spans both chunks, the single-butcher check shows that only one of them
        // spawns the zombie.
        level.method_8497((x >> 4) + 1, z >> 4);
        level.method_8497(x >> 4, z >> 4);
        // The hay block placed at template (3, 1, 3).
        return new class_2338(x + 3, 65, z + 3);
    }

    /** A village piece holding the game's pile feature of that name at the spot. */
    private static class_3790 pilePiece(MinecraftServer server, class_3218 level, String feature, class_2338 at) {
        // The piece wraps the placed feature found by that key in the game's registry. Its box is
        // a single column at the spot, from y 65 to 66, so only the chunk holding the spot places
        // it.
        return new class_3790(server.method_27727(), new class_3776(level.method_30349().<class_6796>method_30530(class_7924.field_41245)
                .method_40290(class_5321.method_29179(class_7924.field_41245, class_2960.method_60656(feature)))), at, 0,
                class_2470.field_11467, new class_3341(at.method_10263(), 65, at.method_10260(), at.method_10263(), 66, at.method_10260()), null);
    }

    /** Generates a start of that structure holding only the game's snow pile at the spot, and returns the spot. */
    private static class_2338 snowPile(MinecraftServer server, class_3218 level, String structure, class_2338 at) {
        // The start's structure is looked up by name, so the same pile can be tested inside a
        // village start and inside a start of another kind.
        level.method_27056().addStart(new class_3449(level.method_30349().<class_3195>method_30530(class_7924.field_41246)
                .method_10223(class_2960.method_60656(structure)), new class_3341(at.method_10263(), 65, at.method_10260(),
                at.method_10263(), 66, at.method_10260()), List.of(pilePiece(server, level, "pile_snow", at))));
        // Loads only the chunk that holds the spot, since the pile's box is one column wide.
        level.method_8497(at.method_10263() >> 4, at.method_10260() >> 4);
        return at;
    }

    /** Where the village at x, z has its hay pile. */
    private static class_2338 pile(int x, int z) {
        // Offset (12, 1) from the shop's corner, at floor height 65, so the pile lies inside the
        // shop's box.
        return new class_2338(x + 12, 65, z + 1);
    }

    private static <T extends class_1297> List<T> occupants(class_3218 level, Class<T> kind, int x, int z) {
        // Searches the shop's footprint, 18 by 8, from y 60 to 72, with some room above and below
        // the floor.
        return level.method_18467(kind, new class_238(x, 60, z, x + 18, 72, z + 8));
    }

    /** Which of the shop's furnishings still stand in the village at x, z. */
    private static List<Boolean> furnishings(class_3218 level, int x, int z) {
        // Reads each row spot (x + i, 65, z + 4) and records whether it still holds furnishing i.
        return java.util.stream.IntStream.range(0, FURNISHINGS.length)
                .mapToObj(i -> level.method_8320(new class_2338(x + i, 65, z + 4)).method_27852(FURNISHINGS[i])).toList();
    }

    @Test
    void nearSpawnTheShopIsStrippedAndFarOutItKeepsItsHayAndItsButcher() {
        // The server is shared, so every village and pile here sits at its own distant
        // coordinates.
        MinecraftServer server = TestHost.server();
        class_3218 level = server.method_30002();
        // The shop spans chunks 1250 and 1251 on x; its centre (20008) lies in chunk 1250.
        class_2338 farHay = village(server, level, 20_000, 20_100);
        assertTrue(level.method_8320(farHay).method_27852(class_2246.field_10359), "outside every zone the hay stays");
        assertTrue(level.method_8320(farHay.method_10074()).method_27852(class_2246.field_10340));
        assertTrue(level.method_8320(pile(20_000, 20_100)).method_27852(class_2246.field_10359), "outside every zone a hay pile stays");
        List<class_1641> zombies = occupants(level, class_1641.class, 20_000, 20_100);
        assertEquals(1, zombies.size(), "one butcher, from the chunk owning the centre only");
        // The profession is read from the zombie's villager data and compared by its id text.
        assertEquals("butcher", zombies.get(0).method_7231().method_16924().toString());
        assertEquals(65, zombies.get(0).method_24515().method_10264(), "stands on the floor");
        // Counted over the same box occupants() uses.
        int cows = level.method_18467(net.minecraft.class_1430.class, new class_238(20_000, 60, 20_100, 20_018, 72, 20_108)).size();
        // Both bounds are strict, so the check fails if every cow is dropped and also if all eight
        // are kept.
        assertTrue(cows > 0 && cows < 8, "pen animals are kept or dropped by where they stand: " + cows);
        // The chest's spot, (5, 1, 2) in the template, for the far village.
        class_2338 basket = new class_2338(20_005, 65, 20_102);
        assertEquals("self_sustainable:wicker_basket", class_7923.field_41175.method_10221(level.method_8320(basket).method_26204()).toString(),
                "the shop's chest becomes a basket");
        net.minecraft.class_1263 contents = (net.minecraft.class_1263) level.method_8321(basket);
        // Passes if any slot of the basket holds a non-empty stack.
        assertTrue(java.util.stream.IntStream.range(0, contents.method_5439()).anyMatch(i -> !contents.method_5438(i).method_7960()),
                "filled from the basket table");
        assertEquals(List.of(false, false, false, true, false, false, false, true), furnishings(level, 20_000, 20_100),
                "outside every zone only the door and the flower pot stay");
        // The campfire is furnishing 1, so it stands at x + 1, 65, z + 4.
        assertEquals("self_sustainable:crude_torch_burned_out", class_7923.field_41175.method_10221(
                level.method_8320(new class_2338(20_001, 65, 20_104)).method_26204()).toString(), "the campfire burns out");
        List<class_1531> stands = occupants(level, class_1531.class, 20_000, 20_100);
        assertEquals(1, stands.size(), "outside every zone the armour stand stays");
        // Every worn slot must hold an item whose id starts with leather_ and whose damage is
        // above zero.
        for (class_1304 slot : WORN) {
            class_1799 worn = stands.get(0).method_6118(slot);
            assertTrue(class_7923.field_41178.method_10221(worn.method_7909()).method_12832().startsWith("leather_")
                    && worn.method_7919() > 0, "the stand wears damaged leather: " + worn);
        }
        // At z 20 300 and z 20 400 the two pile starts stay clear of the far village at z 20 100
        // and of each other.
        class_2338 snow = snowPile(server, level, "village_snowy", new class_2338(20_000, 65, 20_300));
        assertTrue(level.method_8320(snow).method_26215(), "outside every zone a snowy village's snow pile is skipped");
        class_2338 hutSnow = snowPile(server, level, "swamp_hut", new class_2338(20_000, 65, 20_400));
        assertTrue(level.method_8320(hutSnow).method_27852(class_2246.field_10477), "the same pile outside a village places snow");

        // Same layout, placed nearer the origin.
        class_2338 nearHay = village(server, level, 1_000, 1_000);
        assertTrue(level.method_8320(nearHay).method_26215(), "the full zone strips the hay");
        assertEquals(0, occupants(level, class_1641.class, 1_000, 1_000).size(), "a fully abandoned village keeps no butcher");
        assertTrue(level.method_8320(pile(1_000, 1_000)).method_26215(), "the full zone skips the piles");
        assertEquals(List.of(false, false, false, false, false, false, false, false), furnishings(level, 1_000, 1_000),
                "the full zone strips every furnishing");
        assertEquals(0, occupants(level, class_1531.class, 1_000, 1_000).size(), "and the armour stand");
        // The returned hay spot isn't checked for this village; only its pile, its furnishings and
        // its stand are.
        village(server, level, -1_800, -1_800);
        assertTrue(level.method_8320(pile(-1_800, -1_800)).method_26215(), "so does the half zone");
        assertEquals(List.of(false, false, false, true, false, false, false, false), furnishings(level, -1_800, -1_800),
                "the half zone keeps the door only");
        assertEquals(0, occupants(level, class_1531.class, -1_800, -1_800).size(), "and drops the armour stand");
    }
}
