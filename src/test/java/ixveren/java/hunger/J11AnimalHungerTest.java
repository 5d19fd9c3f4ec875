/*
 * Drives animal hunger through the running server rather than through direct calls. Each test
 * spawns animals with the spawn helper at its own x range, sets hunger through AnimalHunger or the
 * HUNGER_COUNTDOWN attachment, and advances the world with ticks. It then checks counts, health,
 * block states or drops. Setting the countdown to 1 and ticking once is the recurring way to force
 * the level change that is due when the count runs out. Feeding goes through the player
 * connection's interactEntity, so the same handling as a click runs. All tests share the one
 * server from TestHost, so several remove the players and animals they add before returning.
 */
package ixveren.java.hunger;

import static org.junit.jupiter.api.Assertions.*;

import ixveren.java.ModAttachments;
import ixveren.java.TestHost;
import ixveren.java.sparse.SparseGrass;

import net.fabricmc.loader.impl.ServerHost;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1428;
import net.minecraft.class_1429;
import net.minecraft.class_1430;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_1440;
import net.minecraft.class_1493;
import net.minecraft.class_7689;
import net.minecraft.class_8153;
import net.minecraft.class_9069;

import org.junit.jupiter.api.Test;

/**
 * J11: animal hunger and grazing, as the world runs it: animals spawn (the entity-load event
 * seeds their hunger and goals), server ticks run the woven animal tick and the grazing goals, and
 * a player feeds an animal by hand.
 */
class J11AnimalHungerTest {

    /** Spawns an animal standing on the block at {@code x}, 64, 0. */
    static <T extends class_1429> T spawn(class_1299<T> type, int x) {
        // Places the animal at the centre of the column (x + 0.5, z 0.5) one block above y 64, so
        // it stands on the block at y 64. Adding it to the level is what runs the load handling
        // that seeds hunger, so callers read hunger only after this returns.
        class_3218 level = TestHost.server().method_30002();
        T animal = type.method_5883(level);
        animal.method_5814(x + 0.5, 65, 0.5);
        level.method_8649(animal);
        return animal;
    }

    /**
     * Each pass runs one full server tick through ServerHost, so tests wait by looping this with a
     * bound rather than by sleeping.
     */
    static void ticks(int n) {
        for (int i = 0; i < n; i++) ServerHost.tick(TestHost.server());
    }

    @Test
    void hungerDrainsEachTickAndAStarvingAdultIsHurt() {
        // The seed is checked only against a range, above 23,000 and at most FULL_HUNGER_COUNT, so
        // the exact seeded value may vary between loads.
        class_1430 cow = spawn(class_1299.field_6085, 11000);
        int seeded = AnimalHunger.hungerCountdown(cow);
        assertTrue(seeded > 23_000 && seeded <= AnimalHunger.FULL_HUNGER_COUNT, "seeded " + seeded);
        ticks(1);
        // One tick drains exactly one count: a seed of 23,500 would read 23,499 here.
        assertEquals(seeded - 1, AnimalHunger.hungerCountdown(cow));
        // With the count at 1, the next tick reaches zero and the cow becomes famished, which
        // saves ticking through the whole seeded count.
        cow.setAttached(ModAttachments.HUNGER_COUNTDOWN, 1);
        ticks(1);
        assertTrue(AnimalHunger.isFamished(cow));
        assertEquals(15.0F, cow.method_6032(), 1e-4, "cows are toughened to 15 health on load");
        // Forcing starving and repeating the countdown-of-1 step makes the next tick apply starve
        // damage to the adult cow: 15 minus 5 leaves 10.
        AnimalHunger.setHungerLevel(cow, AnimalHunger.LEVEL_STARVING);
        cow.setAttached(ModAttachments.HUNGER_COUNTDOWN, 1);
        ticks(1);
        assertEquals(15.0F - 5.0F, cow.method_6032(), 1e-4, "a starving adult takes starve damage");
    }

    @Test
    void handFedWheatFeedsOnlyAFedCowAndMakesItFallInLove() {
        class_3218 level = TestHost.server().method_30002();
        class_3222 player = new class_3222(TestHost.server(), level, "feeder");
        class_1430 fed = spawn(class_1299.field_6085, 11020);
        // A count of 10,000 lies well below the seeded range, so any fill from the wheat shows as
        // a rise above it.
        fed.setAttached(ModAttachments.HUNGER_COUNTDOWN, 10_000);
        // Three items in the main hand let the test see exactly one consumed, from 3 down to 2.
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8861, 3));
        player.field_13987.interactEntity(fed, class_1268.field_5808);
        assertTrue(fed.method_6479(), "a fed adult falls in love");
        assertTrue(AnimalHunger.hungerCountdown(fed) > 10_000, "the wheat fills its hunger count");
        assertEquals(2, player.method_6047().method_7947());

        class_1430 famished = spawn(class_1299.field_6085, 11021);
        // The same player and its remaining two items are reused, so an unchanged count of 2 shows
        // the famished cow took nothing.
        AnimalHunger.setHungerLevel(famished, AnimalHunger.LEVEL_FAMISHED);
        player.field_13987.interactEntity(famished, class_1268.field_5808);
        assertFalse(famished.method_6479(), "a famished cow may not breed");
        assertEquals(2, player.method_6047().method_7947(), "and does not take the wheat");
    }

    @Test
    void wolvesTakeMeatAndAStarvingWolfKillsAWeakPlayer() {
        class_3218 level = TestHost.server().method_30002();
        class_3222 player = new class_3222(TestHost.server(), level, "wolfbait");
        // This wolf only checks which foods are taken; it is removed before the hunt below so it
        // cannot join in.
        class_1493 hungry = spawn(class_1299.field_6055, 11200);
        AnimalHunger.setHungerLevel(hungry, AnimalHunger.LEVEL_FAMISHED);
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8046, 2));
        player.field_13987.interactEntity(hungry, class_1268.field_5808);
        assertEquals(1, player.method_6047().method_7947(), "a wolf takes raw meat");
        // Replacing the stack resets the count to 2, so a second drop to 1 shows this item was
        // eaten as well.
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8261, 2));
        player.field_13987.interactEntity(hungry, class_1268.field_5808);
        assertEquals(1, player.method_6047().method_7947(), "and cooked meat");
        hungry.method_31472();

        // Lays the same block under x 11209 to 11214, so the wolf spawned at 11210 has ground to
        // cross to the player standing at 11213.5.
        for (int x = 11209; x < 11215; x++) level.method_8501(new class_2338(x, 64, 0), class_2246.field_10340.method_9564());
        class_1493 wolf = spawn(class_1299.field_6055, 11210);
        AnimalHunger.setHungerLevel(wolf, AnimalHunger.LEVEL_FAMISHED);
        wolf.setAttached(ModAttachments.HUNGER_COUNTDOWN, 1);
        player.method_5814(11213.5, 65, 0.5);
        level.method_8649(player);
        // 18 damage leaves the player low enough for a few bites to finish it; the loop below ends
        // as soon as the player dies or after 400 ticks.
        player.method_5643(level.method_48963().method_48830(), 18.0F);
        try {
            // After each tick, while the player lives and is the wolf's target, the manhunter flag
            // is forced back to false, so a true read after the loop can come only from the kill
            // itself.
            for (int i = 0; i < 400 && player.method_5805(); i++) {
                ticks(1);
                // once it hunts the player, only the kill's hook may mark it manhunter again
                if (player.method_5805() && wolf.method_5968() == player) wolf.setAttached(ModAttachments.WOLF_MANHUNTER, false);
            }
        } finally {
            // In finally, so the player is removed from the shared server even when a tick throws.
            player.method_31472();
        }
        // The wolf was set famished with a count of 1, so by now the countdown has pushed it on to
        // starving, which is what makes it hunt.
        assertTrue(AnimalHunger.isStarving(wolf));
        assertTrue(player.method_29504(), "the starving wolf hunts the player down and bites it to death");
        assertTrue(wolf.getAttachedOrElse(ModAttachments.WOLF_MANHUNTER, false), "the kill marks the wolf manhunter");
        wolf.method_31472();
    }

    @Test
    void hungryCowWalksToGrassAndGrazesIt() {
        class_3218 level = TestHost.server().method_30002();
        // The same block is laid under x 11010 to 11012 and grass at 11013, so the cow spawned at
        // 11010 must walk three blocks before it can graze.
        for (int x = 11010; x < 11013; x++) level.method_8501(new class_2338(x, 64, 0), class_2246.field_10340.method_9564());
        class_2338 grass = new class_2338(11013, 64, 0);
        level.method_8501(grass, class_2246.field_10219.method_9564());
        class_1430 cow = spawn(class_1299.field_6085, 11010);
        AnimalHunger.setHungerLevel(cow, AnimalHunger.LEVEL_FAMISHED);
        // Read after the level is forced famished, so a later rise can only come from grazing.
        int before = AnimalHunger.hungerCountdown(cow);

        // Ticks until the grass block reads as sparse, capped at 400; on a timeout the position
        // and block assertions below fail.
        for (int i = 0; i < 400 && !SparseGrass.isSparse(level.method_8320(grass)); i++) ticks(1);

        assertEquals(grass, cow.method_24515().method_10074(), "the cow walked onto the grass");
        assertTrue(level.method_8320(grass).method_27852(SparseGrass.SPARSE_GRASS), "grass wears to sparse grass");
        assertTrue(AnimalHunger.hungerCountdown(cow) > before, "grazing fed it");
    }

    @Test
    void famishedSnifferCamelAndPandaGrazeTheirOwnFood() {
        class_3218 level = TestHost.server().method_30002();
        class_2338 grass = new class_2338(11100, 64, 0);
        level.method_8501(grass, class_2246.field_10219.method_9564());
        // The sniffer spawns on the grass itself, so it needs no path to its food.
        class_8153 sniffer = spawn(class_1299.field_42622, 11100);
        AnimalHunger.setHungerLevel(sniffer, AnimalHunger.LEVEL_FAMISHED);

        // The cactus is a two-block column at y 64 and 65 over x 11124; only the upper block, held
        // in cactus, should be eaten, leaving the lower one.
        class_2338 cactus = new class_2338(11124, 65, 0);
        level.method_8501(cactus.method_10074(), class_2246.field_10029.method_9564());
        level.method_8501(cactus, class_2246.field_10029.method_9564());
        // The camel at 11120 crosses x 11120 to 11123 to reach the cactus at 11124.
        for (int x = 11120; x < 11124; x++) level.method_8501(new class_2338(x, 64, 0), class_2246.field_10340.method_9564());
        class_7689 camel = spawn(class_1299.field_40116, 11120);
        AnimalHunger.setHungerLevel(camel, AnimalHunger.LEVEL_FAMISHED);

        // The bamboo stands at y 65 and 66 over x 11141, beside the panda's single floor block at
        // 11140.
        class_2338 bamboo = new class_2338(11141, 66, 0);
        level.method_8501(bamboo.method_10074(), class_2246.field_10211.method_9564());
        level.method_8501(bamboo, class_2246.field_10211.method_9564());
        level.method_8501(new class_2338(11140, 64, 0), class_2246.field_10340.method_9564());
        class_1440 panda = spawn(class_1299.field_6146, 11140);
        AnimalHunger.setHungerLevel(panda, AnimalHunger.LEVEL_FAMISHED);

        // Ticks while any of the three foods is still whole, up to 600 ticks, so all three animals
        // keep running until the last one has eaten.
        for (int i = 0; i < 600 && (level.method_8320(grass).method_27852(class_2246.field_10219)
                || level.method_8320(cactus).method_27852(class_2246.field_10029)
                || level.method_8320(bamboo).method_27852(class_2246.field_10211)); i++) ticks(1);

        assertFalse(level.method_8320(grass).method_27852(class_2246.field_10219), "the sniffer grazed the grass under it");
        assertTrue(level.method_8320(cactus).method_26215(), "the camel ate the top of the cactus whole");
        assertTrue(level.method_8320(cactus.method_10074()).method_27852(class_2246.field_10029), "and left its foot");
        assertFalse(level.method_8320(bamboo).method_27852(class_2246.field_10211), "the panda ate the bamboo above the stalk's foot");
        // After grazing, the sniffer's and the camel's counts must both still be above zero.
        assertTrue(AnimalHunger.hungerCountdown(sniffer) > 0 && AnimalHunger.hungerCountdown(camel) > 0);
    }

    @Test
    void armadilloEatsSandWhichRegrowsFromSandNearby() {
        class_3218 level = TestHost.server().method_30002();
        class_2338 sand = new class_2338(11040, 64, 0);
        level.method_8501(sand, class_2246.field_10102.method_9564());
        class_9069 armadillo = spawn(class_1299.field_47754, 11040);
        // An armadillo scatters the sand it eats one time in eight; it is kept hungry until it does.
        for (int i = 0; i < 4000 && level.method_8320(sand).method_27852(class_2246.field_10102); i++) {
            // The level is reset every tick because a meal raises hunger and the armadillo would
            // stop eating before the one meal in eight that scatters the sand; 4000 ticks bound
            // the wait.
            AnimalHunger.setHungerLevel(armadillo, AnimalHunger.LEVEL_FAMISHED);
            ticks(1);
        }
        assertTrue(level.method_8320(sand).method_27852(ixveren.java.sand.ScatteredSand.SCATTERED_SAND), "eaten sand is scattered");
        // Removed so it cannot eat the chequer laid below and disturb the count.
        armadillo.method_31472();

        // Random ticks spread sand onto scattered sand beside it: a chequer of both fills the chunk's layer.
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                // (x + z) % 2 == 0 puts scattered sand on half the cells, 128 of the 256, which is
                // the count scattered() must fall from.
                level.method_8501(new class_2338(11040 + x, 64, z), ((x + z) % 2 == 0
                        ? ixveren.java.sand.ScatteredSand.SCATTERED_SAND : class_2246.field_10102).method_9564());
            }
        }
        class_3222 player = new class_3222(TestHost.server(), level, "watcher"); // random ticks run near players
        player.method_5814(11048.5, 65, 8.5);
        level.method_8649(player);
        try {
            // Stops at the first tick where any scattered cell has turned back, with the count
            // below 128, or after 1000 ticks.
            for (int i = 0; i < 1000 && scattered(level) == 128; i++) ticks(1);
        } finally {
            player.method_31472();
        }
        assertTrue(scattered(level) < 128, "sand regrows from a lit neighbour through random ticks");
    }

    /**
     * Counts scattered sand over the same 16 by 16 cells at y 64, from x 11040 and z 0, that the
     * chequer fills.
     */
    static int scattered(class_3218 level) {
        int n = 0;
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                if (level.method_8320(new class_2338(11040 + x, 64, z)).method_27852(ixveren.java.sand.ScatteredSand.SCATTERED_SAND)) n++;
            }
        }
        return n;
    }

    /** Kills the animal by damage and returns the item stacks it dropped. */
    static java.util.List<class_1799> killedDrops(class_1429 animal) {
        class_3218 level = TestHost.server().method_30002();
        // 100 damage is enough to kill each animal used here outright. The stacks of every item
        // entity the level finds in the area built from the animal's box are then returned,
        // whatever their item.
        animal.method_5643(level.method_48963().method_48830(), 100.0F);
        return level.method_8390(net.minecraft.class_1542.class, animal.method_5829().method_1014(2), e -> true)
                .stream().map(net.minecraft.class_1542::method_6983).toList();
    }

    @Test
    void hungerDeathsHalveOrCancelDrops() {
        // Kills happen at x 11030, 11033 and 11036, three blocks apart, so each search finds only
        // the drops of its own animal.
        java.util.List<class_1799> fed = killedDrops(spawn(class_1299.field_6085, 11030));
        assertTrue(fed.stream().anyMatch(s -> s.method_31574(class_1802.field_8046)), "a fed cow drops beef " + fed);
        assertTrue(fed.stream().noneMatch(s -> s.method_31574(class_1802.field_8745)), "but never leather");

        class_1430 cow = spawn(class_1299.field_6085, 11033);
        AnimalHunger.setHungerLevel(cow, AnimalHunger.LEVEL_FAMISHED);
        assertEquals(java.util.List.of(), killedDrops(cow), "a famished cow drops nothing");

        class_1428 chicken = spawn(class_1299.field_6132, 11036);
        AnimalHunger.setHungerLevel(chicken, AnimalHunger.LEVEL_FAMISHED);
        java.util.List<class_1799> halved = killedDrops(chicken);
        // The chicken's single meat drop halves to none, and every feather stack left may hold at
        // most one.
        assertTrue(halved.stream().noneMatch(s -> s.method_31574(class_1802.field_8726)), "its one chicken halves to none " + halved);
        assertTrue(halved.stream().allMatch(s -> s.method_7947() <= 1), "feathers halve " + halved);
    }
}
