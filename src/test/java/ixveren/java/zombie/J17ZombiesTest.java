/*
 * Spawns zombies, spiders, players and blocks in the server's main level and drives it with
 * ServerHost.tick. Each test keeps to its own stretch of x (17000 to 17400, and the command's
 * arenas near 4000), so the tests do not meet. The tests check the goals a loaded zombie carries,
 * item eating within a single tick, a corridor race between a dirt plug and a stone plug, the
 * diggable rule on bare block states, and the log the dig test command writes. Most entities a
 * test adds are discarded at its end.
 */
package ixveren.java.zombie;

import static org.junit.jupiter.api.Assertions.*;

import ixveren.java.TestHost;
import ixveren.java.mixin.animageddon.MobGoalSelectorsAccessor;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.impl.ServerHost;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1430;
import net.minecraft.class_1498;
import net.minecraft.class_1542;
import net.minecraft.class_1628;
import net.minecraft.class_1641;
import net.minecraft.class_1642;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

/**
 * J17: zombies, through the entity-load event {@link ZombieRules} registers, the meat and flesh eating of
 * ZombieEatMeatMixin and SpiderEatFoodMixin on a server tick, the dig goal through server ticks and the
 * {@code /btodigtest} command.
 */
class J17ZombiesTest {

    /**
     * The entity is created from its type, centred on block x at y 64, z 0.5, and added to the
     * level. Callers pick x so that tests stay apart.
     */
    static <T extends class_1642> T spawn(class_1299<T> type, int x) {
        class_3218 level = TestHost.server().method_30002();
        T zombie = type.method_5883(level);
        zombie.method_5814(x + 0.5, 64, 0.5);
        level.method_8649(zombie);
        return zombie;
    }

    @Test
    void loadedZombiesTargetHorsesAndZombieVillagersDig() {
        class_3218 level = TestHost.server().method_30002();
        class_1642 zombie = spawn(class_1299.field_6051, 17000);
        var targets = ((MobGoalSelectorsAccessor) zombie).btwo$targetSelector().method_35115();
        // Exactly one wrapper may hold a HorseTargetGoal, so a goal added twice also fails.
        assertEquals(1, targets.stream().filter(w -> w.method_19058() instanceof ZombieRules.HorseTargetGoal).count());

        // Both entities are built on new entity types made on the spot rather than on registered
        // ones. class_1498 must count as a horse target and class_1430 must not.
        assertTrue(ZombieRules.isHorseTarget(new class_1498(new class_1299<>(class_1498::new, class_1311.field_6294, true, 1.4F, 1.6F), level)));
        assertFalse(ZombieRules.isHorseTarget(new class_1430(new class_1299<>(class_1430::new, class_1311.field_6294, true, 0.9F, 1.4F), level)));

        // The dig goal is looked for in the goal selector, not in the target selector checked
        // above.
        class_1641 villager = spawn(class_1299.field_6054, 17010);
        assertTrue(((MobGoalSelectorsAccessor) villager).btwo$goalSelector().method_35115().stream()
                .anyMatch(w -> w.method_19058() instanceof ZombieVillagerDigGoal));
    }

    @Test
    void zombiesEatMeatAndSpidersRottenFleshLyingNearThem() {
        class_3218 level = TestHost.server().method_30002();
        // The zombie stands at 17100.5. Meat at 17102 is 1.5 blocks off and must be eaten. The
        // stick at 17101 is nearer but is not food. Meat at 17110, 9.5 blocks off, is out of
        // reach. The spider at 17150.5 is 50 blocks away with its flesh 0.5 from it, so neither
        // eater reaches the other's item.
        class_1642 zombie = spawn(class_1299.field_6051, 17100);
        class_1628 spider = class_1299.field_6079.method_5883(level);
        spider.method_5814(17150.5, 64, 0.5);
        level.method_8649(spider);
        class_1542 meat = new class_1542(level, 17102.0, 64, 0.5, new class_1799(class_1802.field_8046));
        class_1542 stick = new class_1542(level, 17101.0, 64, 0.5, new class_1799(class_1802.field_8600));
        class_1542 farMeat = new class_1542(level, 17110.0, 64, 0.5, new class_1799(class_1802.field_8046));
        class_1542 flesh = new class_1542(level, 17151.0, 64, 0.5, new class_1799(class_1802.field_8511));
        List.of(meat, stick, farMeat, flesh).forEach(level::method_8649);
        // A single server tick must be enough for both eaters.
        ServerHost.tick(TestHost.server());
        assertTrue(meat.method_31481(), "meat within reach is eaten");
        assertFalse(stick.method_31481());
        assertFalse(farMeat.method_31481());
        assertTrue(flesh.method_31481(), "the spider eats rotten flesh");
        zombie.method_31472();
        spider.method_31472();
    }

    /** A stone corridor closed at both ends, a dirt (or stone) plug between the zombie and the goal. */
    static void corridor(class_3218 level, int x, class_2680 plug) {
        // Fills x-2..x+9, z -2..2, y 63..66 with stone except the tunnel at z 0, y 64 and 65, dx 0
        // to 7. The stone at dx -1 and dx 8 closes its ends. For x 17200 the plug takes 17204 on
        // both levels, leaving dx 0-3 on the zombie's side and dx 5-7 on the player's.
        class_2680 stone = class_2246.field_10340.method_9564();
        for (int dx = -2; dx <= 9; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                for (int y = 63; y <= 66; y++) {
                    boolean inside = dx >= 0 && dx <= 7 && dz == 0 && (y == 64 || y == 65);
                    level.method_8501(new class_2338(x + dx, y, dz), inside ? class_2246.field_10124.method_9564() : stone);
                }
            }
        }
        level.method_8501(new class_2338(x + 4, 64, 0), plug);
        level.method_8501(new class_2338(x + 4, 65, 0), plug);
    }

    /** A zombie villager at the corridor's west end and a player at its east end. */
    static List<class_1297> chase(class_3218 level, int x, String name) {
        // The zombie villager stands at dx 0 and the player at dx 7.5, on either side of the plug.
        // Both are returned so the caller can discard them.
        class_1641 zombie = spawn(class_1299.field_6054, x);
        class_3222 player = new class_3222(TestHost.server(), level, name);
        player.method_5814(x + 7.5, 64, 0.5);
        level.method_8649(player);
        return List.of(zombie, player);
    }

    @Test
    void aZombieVillagerWalledOffByDirtDigsThroughItButNotThroughStone() {
        MinecraftServer server = TestHost.server();
        class_3218 level = server.method_30002();
        // The dirt scene and the stone scene lie 100 blocks apart and run through the same ticks.
        corridor(level, 17200, class_2246.field_10566.method_9564());
        corridor(level, 17300, class_2246.field_10340.method_9564());
        List<class_1297> actors = new java.util.ArrayList<>(chase(level, 17200, "t17_dirt_wall"));
        actors.addAll(chase(level, 17300, "t17_stone_wall"));
        class_2338 dirt = new class_2338(17204, 64, 0);
        try {
            // Ticks until both blocks of the dirt plug (y 64 and 65) are empty, giving up after
            // 1500. The stone plug is checked after the same ticks, so it has had exactly as long
            // as the dirt plug took.
            for (int i = 0; i < 1500 && !(level.method_8320(dirt).method_26215() && level.method_8320(dirt.method_10084()).method_26215()); i++) {
                ServerHost.tick(server);
            }
        } finally {
            // Discarding in finally removes both zombies and both players even when ticking
            // throws.
            actors.forEach(class_1297::method_31472);
        }
        assertTrue(level.method_8320(dirt).method_26215() && level.method_8320(dirt.method_10084()).method_26215(), "the dirt plug is dug");
        assertTrue(level.method_8320(new class_2338(17304, 64, 0)).method_27852(class_2246.field_10340), "stone is not diggable");
    }

    @Test
    void looseBlocksAreDiggableByName() {
        class_3218 level = TestHost.server().method_30002();
        class_2338 pos = new class_2338(17400, 64, 0);
        // The states are judged as given: none of them is placed at pos, which only supplies the
        // world and position arguments.
        assertFalse(ZombieRules.isDiggable(class_2246.field_10340.method_9564(), level, pos));
        assertTrue(ZombieRules.isDiggable(class_2246.field_10566.method_9564(), level, pos), "dirt is in the tag");
        assertTrue(ZombieRules.isDiggable(ixveren.java.strata.LooseBrickBlocks.BLACKSTONE_BRICKS_LOOSE.method_9564(), level, pos),
                "a block named loose needs no tag");
        assertFalse(ZombieRules.isDiggable(class_2246.field_10124.method_9564(), level, pos));
    }

    @Test
    void digTestCommandRunsItsScenesAndWritesTheLog() throws Exception {
        MinecraftServer server = TestHost.server();
        // The log is read from dig_test.tsv in the working directory. Deleting it first keeps
        // lines from an earlier run from being counted.
        Path log = Path.of("dig_test.tsv");
        Files.deleteIfExists(log);
        String out = ServerHost.dispatch(server, "btodigtest");
        assertTrue(out.contains("dig test: 5 scenes"), out);
        // 1200 ticks with a row every 20 ticks gives 60 rows per scene, so the file has 1 header +
        // 5 * 60 = 301 lines.
        for (int i = 0; i < 1200; i++) ServerHost.tick(server);
        List<String> lines = Files.readAllLines(log);
        assertEquals("scene\ttick\tzombie\tdist\tdug", lines.get(0));
        assertEquals(1 + 5 * 60, lines.size(), "each scene logs every 20 ticks");
        // Rows follow the header: scene, tick, zombie, dist, dug, separated by tabs.
        assertTrue(lines.stream().anyMatch(l -> l.startsWith("pit\t400\t")), String.join("\n", lines));
        assertTrue(lines.stream().anyMatch(l -> l.startsWith("plug\t400\t") && !l.endsWith("\t0")),
                "the zombie walks round the stone box to its dirt door and digs: " + String.join("\n", lines));
        assertTrue(lines.stream().anyMatch(l -> l.startsWith("pit\t400\t9, 3, ")), "the zombie falls into the hole it dug under itself");
        // dist is column 3 and may be written with a decimal comma, so the comma is turned into a
        // point before parsing.
        assertTrue(lines.stream().anyMatch(l -> l.startsWith("pit\t1200\t") && Double.parseDouble(l.split("\t")[3].replace(',', '.')) < 2.0),
                "the zombie digs through to the pit and reaches its player: " + String.join("\n", lines));
        assertTrue(lines.stream().anyMatch(l -> l.startsWith("open\t400\t") && Double.parseDouble(l.split("\t")[3].replace(',', '.')) < 2.0),
                "the zombie walks round the dirt wall to the player");

        // The scenes' arenas are cleared and their zombies discarded, so the shared world stays small.
        class_3218 level = server.method_30002();
        for (int i = 0; i < 5; i++) {
            // The arenas sit at x 4000, 4064 up to 4256, y 150, z 4000. Each box runs from -20 to
            // +40 in x, -6 to +12 in y and ±20 in z, so neighbouring boxes do not overlap (for
            // example x 3980..4040 and x 4044..4104).
            class_2338 arena = new class_2338(4000 + i * 64, 150, 4000);
            for (class_2338 p : class_2338.method_10097(arena.method_10069(-20, -6, -20), arena.method_10069(40, 12, 20))) {
                level.putBlockStateRaw(p, class_2246.field_10124.method_9564());
            }
        }
        // Every zombie villager beyond 3900 on that coordinate is discarded, which takes in the
        // scenes' zombies.
        level.method_18198(class_1299.field_6054, z -> z.method_23321() > 3900).forEach(class_1641::method_31472);
    }
}
