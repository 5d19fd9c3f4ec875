/*
 * Generates structures by hand in the shared server world and checks the blocks, loot tables and
 * furnishings they end up with. generate adds a structure start holding one piece and forces every
 * chunk under the piece's box to load. It then reads every state in that box between y 40 and 80,
 * and tables collects the loot-table ids of containers in the same volume. Near instances sit
 * about 1000 blocks from the origin and far ones near 22000, so distance decides what appears.
 * Each structure uses its own coordinates, because nothing is cleared.
 */
package ixveren.java.structure;

import ixveren.java.TestHost;
import net.minecraft.class_1268;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2885;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2621;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3233;
import net.minecraft.class_3341;
import net.minecraft.class_3346;
import net.minecraft.class_3348;
import net.minecraft.class_3418;
import net.minecraft.class_3449;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_7924;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * J22: temples generate where their chunks load: near spawn they are looted (looted tables, a
 * desert pyramid's ladder shaft and cleared cellar), farther out they keep the BTW tables; either way
 * the chests are hampers, the pyramid's terracotta is obsidian and the temples' traps are gone. In a
 * world with terrain, the chunks' monster rooms above y -40 hold hampers and their pumpkin patches are
 * carved near spawn; generation never places crying obsidian.
 */
class J22StructuresNearSpawnTest {
    /**
     * Fetched once when the class loads and shared by every helper and test.
     */
    static final class_3218 LEVEL = TestHost.server().method_30002();

    /** Adds a start of the structure with the one piece, as structure placement would, and loads its chunks. */
    static List<class_2680> generate(String structure, class_3418 piece) {
        // The start is added before the chunks load, because here loading the chunks is what
        // places the piece.
        class_3341 box = piece.method_14935();
        LEVEL.method_27056().addStart(new class_3449(LEVEL.method_30349().<net.minecraft.class_3195>method_30530(class_7924.field_41246)
                .method_10223(class_2960.method_60656(structure)), box, List.of(piece)));
        List<class_2680> states = new ArrayList<>();
        // Chunk coordinates are block coordinates shifted right by 4, so a box spanning x 22000 to
        // 22020 loads chunks 1375 and 1376.
        for (int cx = box.method_35415() >> 4; cx <= box.method_35418() >> 4; cx++)
            for (int cz = box.method_35417() >> 4; cz <= box.method_35420() >> 4; cz++) LEVEL.method_8497(cx, cz);
        // Only y 40 to 80 is scanned, whatever the box's own vertical extent.
        for (int x = box.method_35415(); x <= box.method_35418(); x++)
            for (int y = 40; y <= 80; y++)
                for (int z = box.method_35417(); z <= box.method_35420(); z++) states.add(LEVEL.method_8320(new class_2338(x, y, z)));
        return states;
    }

    static Set<class_5321<class_52>> tables(class_3418 piece) {
        class_3341 box = piece.method_14935();
        List<class_2586> found = new ArrayList<>();
        for (int x = box.method_35415(); x <= box.method_35418(); x++)
            for (int y = 40; y <= 80; y++)
                for (int z = box.method_35417(); z <= box.method_35420(); z++) found.add(LEVEL.method_8321(new class_2338(x, y, z)));
        // Keeps only the block entities of the container type and maps each to its loot table. A
        // null table also counts as one element of the set.
        return found.stream().filter(be -> be instanceof class_2621).map(be -> ((class_2621) be).method_54869()).collect(Collectors.toSet());
    }

    static long count(List<class_2680> states, class_2248 block) {
        return states.stream().filter(s -> s.method_27852(block)).count();
    }

    @Test
    void desertPyramidsNearSpawnAreLootedAndFarOnesKeepTheBtwTable() {
        // Both pyramids use seed 22, so the far and near ones differ only in position.
        class_3346 far = new class_3346(class_5819.method_43049(22), 22_000, 22_000);
        List<class_2680> farStates = generate("desert_pyramid", far);
        assertEquals(Set.of(SpawnDistanceRules.BTW_DESERT_PYRAMID), tables(far));
        assertEquals(0, count(farStates, class_2246.field_10184) + count(farStates, class_2246.field_10409), "no terracotta");
        assertEquals(5, count(farStates, class_2246.field_10540), "obsidian in its place");
        assertEquals(1, count(farStates, class_2246.field_10484), "a wooden trap plate");
        assertEquals(0, count(farStates, class_2246.field_9983));
        assertTrue(count(farStates, class_2246.field_42728) > 1, "the cellar keeps its suspicious sand");

        class_3346 near = new class_3346(class_5819.method_43049(22), 1_000, -1_000);
        List<class_2680> nearStates = generate("desert_pyramid", near);
        assertEquals(Set.of(SpawnDistanceRules.LOOTED_DESERT_PYRAMID), tables(near));
        assertEquals(14, count(nearStates, class_2246.field_9983), "a ladder shaft into the chest room");
        assertEquals(1, count(nearStates, class_2246.field_42728), "the looted cellar is cleared but for one alcove");
        // Block entities in the same volume are searched for bind's placed tool; exactly one must
        // exist and hold the stone chisel.
        List<org.btwr.bind.block.PlacedToolBlock.Entity> tools = new ArrayList<>();
        class_3341 box = near.method_14935();
        for (int x = box.method_35415(); x <= box.method_35418(); x++)
            for (int y = 40; y <= 80; y++)
                for (int z = box.method_35417(); z <= box.method_35420(); z++)
                    if (LEVEL.method_8321(new class_2338(x, y, z)) instanceof org.btwr.bind.block.PlacedToolBlock.Entity tool) tools.add(tool);
        assertEquals(1, tools.size(), "bind's placed tool in the looted pyramid");
        assertTrue(tools.get(0).getTool().method_31574(org.btwr.tough_environment.item.ModItems.CHISEL_STONE));
        assertEquals(org.btwr.bind.block.PlacedToolBlock.Category.CHISEL, tools.get(0).getCategory(), "bind shows it as a chisel");

        // a player opening a hamper there finds it filled from the looted table, which is then used up
        class_2621 hamper = (class_2621) java.util.stream.IntStream.rangeClosed(box.method_35415(), box.method_35418()).boxed()
                .flatMap(x -> java.util.stream.IntStream.rangeClosed(40, 80).boxed().flatMap(y -> java.util.stream.IntStream
                        .rangeClosed(box.method_35417(), box.method_35420()).mapToObj(z -> LEVEL.method_8321(new class_2338(x, y, z)))))
                .filter(be -> be instanceof class_2621).findFirst().orElseThrow();
        class_2338 at = hamper.method_11016();
        // The use goes through the player's network handler, the same path a client's packet
        // takes.
        class_3222 player = new class_3222(TestHost.server(), LEVEL, "j22_looter");
        player.field_13987.method_12046(new class_2885(class_1268.field_5808,
                new class_3965(class_243.method_24953(at), class_2350.field_11036, at, false), 0));
        List<String> items = new ArrayList<>();
        // Every non-empty slot adds one entry, so the 2-to-4 check counts slots, not kinds of
        // item.
        for (int i = 0; i < hamper.method_5439(); i++) {
            if (!hamper.method_5438(i).method_7960()) items.add(hamper.method_5438(i).method_7909().toString());
        }
        assertTrue(items.size() >= 2 && items.size() <= 4, items + ": the table rolls 2 to 4 times");
        assertTrue(Set.of("minecraft:bone", "minecraft:rotten_flesh", "minecraft:sand", "minecraft:spider_eye", "minecraft:string")
                .containsAll(items), items.toString());
        // The container's table must be null after the one roll.
        assertEquals(null, hamper.method_54869(), "rolled once");
    }

    @Test
    void jungleTemplesLoseTheirTrapsAndOnlyNearSpawnAreLooted() {
        // The far jungle temple's scanned states must contain none of the six listed blocks.
        class_3348 far = new class_3348(class_5819.method_43049(22), 22_100, 22_000);
        List<class_2680> states = generate("jungle_pyramid", far);
        assertEquals(Set.of(SpawnDistanceRules.BTW_JUNGLE_TEMPLE), tables(far));
        for (class_2248 trap : new class_2248[] {class_2246.field_10348, class_2246.field_10589, class_2246.field_10091,
                class_2246.field_10450, class_2246.field_10363, class_2246.field_10615}) {
            assertEquals(0, count(states, trap), trap.toString());
        }
        class_3348 near = new class_3348(class_5819.method_43049(22), -1_000, 1_000);
        generate("jungle_pyramid", near);
        assertEquals(Set.of(SpawnDistanceRules.LOOTED_JUNGLE_TEMPLE), tables(near));
    }

    @Test
    void chunksOfAWorldWithTerrainBringMonsterRoomsWithHampersAndPumpkinPatchesCarvedNearSpawn() {
        net.minecraft.server.MinecraftServer server = TestHost.server();
        // A second world on the same server, with terrain generation on and its biome set to
        // plains, kept apart from LEVEL's hand-built chunks.
        class_3218 world = new class_3218(server, net.minecraft.class_1937.field_25179);
        world.generateTerrain(true);
        world.setBiome(server.method_30611().<net.minecraft.class_1959>method_30530(class_7924.field_41236)
                .method_40290(class_5321.method_29179(class_7924.field_41236, class_2960.method_60656("plains"))));
        class_2248 hamper = net.minecraft.class_7923.field_41175.method_10223(class_2960.method_60655("self_sustainable", "hamper"));
        // the 5 by 5 chunks round spawn, then round a point 3200 blocks out
        for (int centre : new int[] {0, 200}) {
            List<class_2680> grass = new ArrayList<>();
            List<class_2621> chests = new ArrayList<>();
            for (int cx = centre - 2; cx <= centre + 2; cx++)
                for (int cz = -2; cz <= 2; cz++) {
                    // Loading each chunk also gathers its block entities, keeping only the
                    // containers.
                    world.method_8497(cx, cz).method_12214().values().forEach(be -> {
                        if (be instanceof class_2621 chest) chests.add(chest);
                    });
                    for (int x = 0; x < 16; x++)
                        for (int z = 0; z < 16; z++) grass.add(world.method_8320(new class_2338(cx * 16 + x, 71, cz * 16 + z)));
                }
            // Near spawn the first block must appear and the second must not; far out the two swap
            // roles.
            boolean near = centre == 0;
            assertTrue(count(grass, near ? class_2246.field_10147 : class_2246.field_46282) > 0, "pumpkin patches on the grass");
            assertEquals(0, count(grass, near ? class_2246.field_46282 : class_2246.field_10147), near ? "carved near spawn" : "plain far out");
            assertTrue(chests.stream().anyMatch(c -> c.method_11016().method_10264() > -40)
                    && chests.stream().anyMatch(c -> c.method_11016().method_10264() <= -40), "monster rooms above and below y -40");
            for (class_2621 chest : chests) {
                class_2338 at = chest.method_11016();
                // A container must be a hamper exactly when it lies above y -40, and every one
                // carries the dungeon table.
                assertEquals(at.method_10264() > -40, world.method_8320(at).method_27852(hamper), at + ": a hamper above y -40, else a chest");
                assertEquals(net.minecraft.class_39.field_356, chest.method_54869(), "the dungeon table");
            }
        }

        // A block is set with flag 2 through a generation region built on LEVEL and read back from
        // LEVEL itself; what is found there must be obsidian, not the block that was set.
        class_3233 region = new class_3233(LEVEL);
        class_2338 portal = new class_2338(22_302, 64, 22_000);
        region.method_8652(portal, class_2246.field_22423.method_9564(), 2);
        assertTrue(LEVEL.method_8320(portal).method_27852(class_2246.field_10540), "generation places no crying obsidian");
    }

    @Test
    void aSwampHutIsFurnishedAndAMonumentsGoldBecomesBrokenTridentsAsTheirChunksLoad() {
        // Terrain that was there before the chunks loaded: a hut's floor and cauldron, a monument's gold.
        class_3341 hut = new class_3341(22_400, 64, 22_000, 22_406, 70, 22_006);
        // The floor, cauldron and gold are written with putBlockStateRaw before any start exists,
        // standing in for terrain already present; the chunks load only afterwards.
        for (int x = 22_400; x <= 22_406; x++)
            for (int z = 22_000; z <= 22_006; z++) LEVEL.putBlockStateRaw(new class_2338(x, 64, z), class_2246.field_10340.method_9564());
        class_2338 cauldron = new class_2338(22_403, 65, 22_003);
        LEVEL.putBlockStateRaw(cauldron, class_2246.field_10593.method_9564());
        // The monument box is 21 blocks on each side, and the gold sits at its centre (22430, 50,
        // 22010).
        class_3341 monument = new class_3341(22_420, 40, 22_000, 22_440, 60, 22_020);
        class_2338 gold = new class_2338(22_430, 50, 22_010);
        LEVEL.putBlockStateRaw(gold, class_2246.field_10205.method_9564());
        for (Object[] s : new Object[][] {{"swamp_hut", hut}, {"monument", monument}}) {
            class_3341 box = (class_3341) s[1];
            LEVEL.method_27056().addStart(new class_3449(LEVEL.method_30349().<net.minecraft.class_3195>method_30530(class_7924.field_41246)
                    .method_10223(class_2960.method_60656((String) s[0])), box, List.of(new net.minecraft.class_3443(null, 0, box) {})));
            for (int cx = box.method_35415() >> 4; cx <= box.method_35418() >> 4; cx++)
                for (int cz = box.method_35417() >> 4; cz <= box.method_35420() >> 4; cz++) LEVEL.method_8497(cx, cz);
        }
        // Exactly one of the cauldron's six neighbours must be a brewing stand.
        assertEquals(1, java.util.stream.Stream.of(net.minecraft.class_2350.values()).filter(side ->
                LEVEL.method_8320(cauldron.method_10093(side)).method_27852(class_2246.field_10333)).count(), "a brewing stand beside the cauldron");
        assertTrue(LEVEL.method_8320(gold).method_27852(ixveren.java.trident.BrokenTridentContent.BROKEN_TRIDENT_BLOCK));
    }
}
