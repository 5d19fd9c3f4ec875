/*
 * Feeds animals through the player network handler's interactEntity and checks taming, temper,
 * healing and love state afterwards. Each test spawns its own animal at its own x near 14000 in
 * the shared overworld. The helper holding makes a player with a stack in its main hand; only the
 * temptation test also adds that player to the world. Counts read back from the main hand show how
 * much food was eaten. The last two tests tick the shared server, so animals from earlier tests
 * stay in the world while they run.
 */
package ixveren.java.breeding;

import static org.junit.jupiter.api.Assertions.*;

import ixveren.java.CarrotCake;
import ixveren.java.TestHost;
import ixveren.java.mixin.animageddon.MobGoalSelectorsAccessor;

import net.fabricmc.loader.impl.ServerHost;

import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1391;
import net.minecraft.class_1451;
import net.minecraft.class_1498;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_243;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2885;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

/**
 * J14: breeding foods and carrot cake, as a player feeds them to a cat or a horse through the
 * stand-in's interaction path into the woven cat, horse and tempt-goal mixins.
 */
class J14BreedingFoodsTest {

    /**
     * Every player starts at x 14000.5, z 1.5 whatever animal is being fed, and goes only as far
     * as its position and main hand. Callers swap the held stack with method_6122 between
     * feedings.
     */
    static class_3222 holding(String name, class_1799 stack) {
        class_3222 player = new class_3222(TestHost.server(), TestHost.server().method_30002(), name);
        player.method_5814(14000.5, 64, 1.5);
        player.method_6122(class_1268.field_5808, stack);
        return player;
    }

    @Test
    void catsTameWithFishAndBreedOnCheese() {
        class_3218 level = TestHost.server().method_30002();
        class_1451 cat = class_1299.field_16281.method_5883(level);
        cat.method_5814(14000.5, 64, 0.5);
        level.method_8649(cat);
        class_3222 player = holding("cats", new class_1799(class_1802.field_8429, 64));
        // Feeds until the cat is tamed or the 64 cod run out; checking for an empty hand keeps the
        // loop from running forever if taming never happens.
        while (!cat.method_6181() && !player.method_6047().method_7960()) {
            player.field_13987.interactEntity(cat, class_1268.field_5808);
        }
        assertTrue(cat.method_6181(), "raw cod tames a wild cat");
        // The cod left after taming. The next click must not change it, so a tame cat in good
        // health takes no more cod and does not go into love.
        int cod = player.method_6047().method_7947();
        player.field_13987.interactEntity(cat, class_1268.field_5808);
        assertFalse(cat.method_6479(), "cod no longer breeds cats");
        assertEquals(cod, player.method_6047().method_7947(), "a healthy tame cat does not take it");

        // One cheese replaces the cod. It must put the tame cat into love and be used up.
        player.method_6122(class_1268.field_5808, new class_1799(BreedingFoods.CHEESE));
        player.field_13987.interactEntity(cat, class_1268.field_5808);
        assertTrue(cat.method_6479(), "cheese breeds cats");
        assertTrue(player.method_6047().method_7960());
    }

    @Test
    void horsesTakeCarrotCakeAndFollowIt() {
        class_3218 level = TestHost.server().method_30002();
        class_1498 horse = class_1299.field_6139.method_5883(level);
        horse.method_5814(14010.5, 64, 0.5);
        level.method_8649(horse);
        class_3222 player = holding("horses", new class_1799(CarrotCake.CARROT_CAKE, 2));
        player.field_13987.interactEntity(horse, class_1268.field_5808);
        // The horse's temper must read 10 after one cake, and one of the two cakes must be gone.
        assertEquals(10, horse.method_6729(), "an untamed horse gains temper from carrot cake");
        assertEquals(1, player.method_6047().method_7947(), "and eats one");
        player.method_6122(class_1268.field_5808, new class_1799(CarrotCake.OVEN_READY_CARROT_CAKE));
        player.field_13987.interactEntity(horse, class_1268.field_5808);
        // The oven-ready cake is refused: the temper stays at 10.
        assertEquals(10, horse.method_6729(), "the unbaked cake is no food");

        player.method_6122(class_1268.field_5808, new class_1799(CarrotCake.CARROT_CAKE));
        // The player stands 2 blocks from the horse and is spawned so the horse's tempt goal can
        // find it. The finally block removes the player even if the check fails, because the world
        // is shared.
        player.method_5814(14012.5, 64, 0.5);
        level.method_8649(player);
        try {
            // Reads the horse's goal selector through the accessor mixin and looks for a tempt
            // goal whose method_6264 reports true.
            assertTrue(((MobGoalSelectorsAccessor) horse).btwo$goalSelector().method_35115().stream()
                    .anyMatch(g -> g.method_19058() instanceof class_1391 tempt && tempt.method_6264()), "carrot cake tempts horses");
        } finally {
            player.method_31472();
        }
    }

    @Test
    void carrotCakeTempersAHorseThatTamesUnderItsRiderAndThenBreeds() {
        class_3218 level = TestHost.server().method_30002();
        class_1498 horse = class_1299.field_6139.method_5883(level);
        horse.method_5814(14020.5, 64, 0.5);
        level.method_8649(horse);
        class_3222 player = holding("tamer", new class_1799(CarrotCake.CARROT_CAKE, 12));
        // Ten clicks feed ten of the twelve cakes, which must bring the temper up to method_6755's
        // maximum; two cakes remain.
        for (int i = 0; i < 10; i++) player.field_13987.interactEntity(horse, class_1268.field_5808);
        assertEquals(horse.method_6755(), horse.method_6729(), "ten cakes temper it fully");

        // Keeps the two leftover cakes while the hand is emptied for mounting.
        class_1799 cakes = player.method_6047().method_7972();
        player.method_6122(class_1268.field_5808, class_1799.field_8037);
        player.field_13987.interactEntity(horse, class_1268.field_5808);
        assertSame(player, horse.method_31483(), "an empty hand mounts it");
        // Ticks the server up to 1000 times, stopping once method_6727 reports the horse tamed, so
        // the test has an upper bound if taming never happens.
        for (int i = 0; i < 1000 && !horse.method_6727(); i++) ServerHost.tick(TestHost.server());
        assertTrue(horse.method_6727(), "a fully tempered horse bonds with its rider");

        // Dismounts first, so the next click feeds the horse rather than being made from the
        // saddle.
        player.method_5848();
        player.method_6122(class_1268.field_5808, cakes);
        player.field_13987.interactEntity(horse, class_1268.field_5808);
        assertTrue(horse.method_6479(), "a cake makes the tamed adult fall in love");
        // One of the two kept cakes was eaten.
        assertEquals(1, player.method_6047().method_7947());
    }

    @Test
    void aSelfSustainableOvenBakesTheOvenReadyCarrotCake() {
        class_3218 level = TestHost.server().method_30002();
        class_2338 oven = new class_2338(14030, 64, 0);
        level.method_8652(oven, org.btwr.self_sustainable.block.ModBlocks.OVEN_BRICK.method_9564(), 3);
        // Coal in hand for the first click; the message below says the coal burns.
        class_3222 baker = holding("baker", new class_1799(class_1802.field_8713));
        class_3965 hit = new class_3965(class_243.method_24953(oven), class_2350.field_11036, oven, false);
        baker.field_13987.method_12046(new class_2885(class_1268.field_5808, hit, 0));
        baker.method_6122(class_1268.field_5808, new class_1799(CarrotCake.OVEN_READY_CARROT_CAKE));
        baker.field_13987.method_12046(new class_2885(class_1268.field_5808, hit, 0));
        assertTrue(baker.method_6047().method_7960(), "the coal burns and the cake goes in");
        // 400 server ticks of baking before an empty-hand click takes the cake out.
        for (int i = 0; i < 400; i++) ServerHost.tick(TestHost.server());
        baker.field_13987.method_12046(new class_2885(class_1268.field_5808, hit, 0));
        // Searches the whole main inventory, since the baked cake need not land in the selected
        // slot.
        assertTrue(baker.method_31548().field_7547.stream().anyMatch(s -> s.method_31574(CarrotCake.CARROT_CAKE)), "an empty hand takes out the baked cake");
    }

    @Test
    void pigsBreedOnCarrotsAndLlamasEatTheirFoodAndFruitLeather() {
        class_3218 level = TestHost.server().method_30002();
        net.minecraft.class_1452 pig = class_1299.field_6093.method_5883(level);
        pig.method_5814(14040.5, 64, 0.5);
        level.method_8649(pig);
        class_3222 player = holding("swineherd", new class_1799(class_1802.field_8179, 2));
        player.field_13987.interactEntity(pig, class_1268.field_5808);
        assertTrue(pig.method_6479(), "a carrot makes a fed pig fall in love");

        net.minecraft.class_1501 llama = class_1299.field_6074.method_5883(level);
        llama.method_5814(14044.5, 64, 0.5);
        level.method_8649(llama);
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_17528));
        player.field_13987.interactEntity(llama, class_1268.field_5808);
        // One bale of hay must raise the llama's temper to 6 and be used up.
        assertEquals(6, llama.method_6729(), "hay tempers an untamed llama through its own food handling");
        assertTrue(player.method_6047().method_7960());

        // Deals 12 damage from method_48830's source so that healing can be measured against the
        // lowered health.
        llama.method_5643(level.method_48963().method_48830(), 12.0F);
        float hurt = llama.method_6032();
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8861));
        player.field_13987.interactEntity(llama, class_1268.field_5808);
        // Wheat heals 2, so health is hurt + 2.
        assertEquals(hurt + 2, llama.method_6032(), "wheat heals a hurt llama 2");
        player.method_6122(class_1268.field_5808, new class_1799(BreedingFoods.FRUIT_LEATHER, 6));
        player.field_13987.interactEntity(llama, class_1268.field_5808);
        // One of the six fruit leathers heals 10 more, for hurt + 12 in all.
        assertEquals(hurt + 12, llama.method_6032(), "fruit leather heals it 10");
        // Up to five more fruit leathers, stopping as soon as the temper reaches its maximum.
        for (int i = 0; i < 5 && llama.method_6729() < llama.method_6755(); i++) player.field_13987.interactEntity(llama, class_1268.field_5808);
        // Keeps what is left of the fruit leather while the hand is emptied for mounting.
        class_1799 leather = player.method_6047().method_7972();
        player.method_6122(class_1268.field_5808, class_1799.field_8037);
        player.field_13987.interactEntity(llama, class_1268.field_5808);
        // Same bounded wait for taming as with the horse, up to 1000 ticks.
        for (int i = 0; i < 1000 && !llama.method_6727(); i++) ServerHost.tick(TestHost.server());
        player.method_5848();
        assertTrue(llama.method_6727(), "a fully tempered llama bonds with its rider");
        player.method_6122(class_1268.field_5808, leather);
        player.field_13987.interactEntity(llama, class_1268.field_5808);
        assertTrue(llama.method_6479(), "fruit leather makes the tamed adult fall in love");
    }
}
