/*
 * Runs a shared overworld forward one server tick at a time to check small world rules. A pig
 * pushed over sand, farmland or mud keeps 0.8 of its speed, and keeps all of it on stone. An item
 * is not slowed, and two fed cows close 0.8 as much distance on sand as on stone. Bamboo that
 * loses its floor falls as an entity and lands, a fire charge lights netherrack, a cactus hurts a
 * pig but not a camel, and five villagers bring no golem. Every test builds its blocks at its own
 * x or z, far from the others, so tests sharing the one world do not meet.
 */
package ixveren.java.movement;

import ixveren.java.TestHost;
import net.fabricmc.loader.impl.ServerHost;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1430;
import net.minecraft.class_1439;
import net.minecraft.class_1452;
import net.minecraft.class_1540;
import net.minecraft.class_1542;
import net.minecraft.class_1646;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_1268;
import net.minecraft.class_2350;
import net.minecraft.class_2885;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * J54: small world rules. SoftGroundSpeedMixin, woven into the entity's velocity multiplier, slows a
 * living entity moving on sand, red sand, farmland, mud and snow to {@link SoftGround#factorFor}; bamboo that loses its
 * footing falls, a fire charge lights netherrack, a cactus pricks a pig but not a camel, and villagers summon no golem.
 */
class J54SmallWorldRulesTest {

    /**
     * A pig pushed east (velocity 1) over three blocks of {@code ground} (at its feet if {@code inside}): the velocity
     * left after one server tick, without the air's 0.91.
     */
    private static double pushed(int x, class_2248 ground, boolean inside) {
        class_3218 level = TestHost.server().method_30002();
        // Three blocks from x eastward keep ground under a pig moving at velocity 1 for the whole
        // tick; z 54000 keeps these strips apart from the cow strips at z 54010.
        for (int dx = 0; dx < 3; dx++) level.method_8652(new class_2338(x + dx, 64, 54000), ground.method_9564(), 3);
        class_1452 pig = class_1299.field_6093.method_5883(level);
        // Y 64.9375 puts the feet inside the top of the block at y 64, which the farmland case
        // needs because that block is 15/16 high; 65 stands on a full block.
        pig.method_5814(x + 0.5, inside ? 64.9375 : 65, 54000.5);
        level.method_8649(pig);
        pig.method_18800(1.0, 0.0, 0.0);
        ServerHost.tick(TestHost.server());
        pig.method_31472();
        // Dividing by 0.91 takes the air factor out of what the tick left, so a read of 0.728
        // gives 0.728 / 0.91 = 0.8 on sand and a read of 0.91 gives 1.0 on stone.
        return pig.method_18798().field_1352 / 0.91;
    }

    @Test
    void softGroundSlowsWhatWalksOnIt() {
        // The cases sit four apart in x, so each three-block strip and its pig stay separate from
        // the next.
        assertEquals(0.8, pushed(54000, class_2246.field_10102, false), 1e-6, "sand below the feet");
        assertEquals(0.8, pushed(54004, class_2246.field_10362, true), 1e-6, "farmland at the feet");
        assertEquals(0.8, pushed(54008, class_2246.field_37576, false), 1e-6, "mud");
        assertEquals(1.0, pushed(54012, class_2246.field_10340, false), 1e-6, "stone");
        class_3218 level = TestHost.server().method_30002();
        level.method_8652(new class_2338(54020, 64, 54000), class_2246.field_10102.method_9564(), 3);
        // The item is never added to the level; its move call is made directly and must hand back
        // the x velocity of 1.0 it was given.
        class_1542 item = new class_1542(level, 54020.5, 65, 54000.5, new class_1799(class_1802.field_8600));
        item.method_18800(1.0, 0.0, 0.0);
        item.method_5784(class_1313.field_6308, class_243.field_1353);
        assertEquals(1.0, item.method_18798().field_1352, 1e-6, "only living entities are slowed");
    }

    /** How far two cows fed wheat by a player, 8 apart on a strip of {@code ground}, walk toward each other in 2 ticks. */
    private static double closed(int x, class_2248 ground) {
        class_3218 level = TestHost.server().method_30002();
        class_3222 player = new class_3222(TestHost.server(), level, "t54_herder" + x);
        List<class_1430> cows = new java.util.ArrayList<>();
        // Nine blocks from x to x + 8 lie under both cows and the whole space between them.
        for (int dx = 0; dx <= 8; dx++) level.method_8652(new class_2338(x + dx, 64, 54010), ground.method_9564(), 3);
        for (int dx : new int[] {0, 8}) {
            class_1430 cow = class_1299.field_6085.method_5883(level);
            cow.method_5814(x + dx + 0.5, 65, 54010.5);
            level.method_8649(cow);
            // The hand is refilled before each cow, so the second feeding has its own stack.
            player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8861));
            player.field_13987.interactEntity(cow, class_1268.field_5808);
            cows.add(cow);
        }
        for (int i = 0; i < 2; i++) ServerHost.tick(TestHost.server());
        cows.forEach(class_1430::method_31472);
        // The result is the starting gap of 8 minus the final gap; if each cow walked 0.6, the gap
        // is 6.8 and the result is 1.2.
        return 8.0 - (cows.get(1).method_23317() - cows.get(0).method_23317());
    }

    @Test
    void walkersAreSlowedOnSoftGround() {
        double stone = closed(54040, class_2246.field_10340);
        assertTrue(stone > 1.0, "in love, they walk to each other: " + stone);
        // The sand strip sits 20 blocks from the stone one, beyond its nine blocks, and must close
        // exactly 0.8 of the stone distance.
        assertEquals(0.8 * stone, closed(54060, class_2246.field_10102), 1e-6, "sand");
    }

    @Test
    void bambooThatLosesItsFootingFallsInsteadOfBreakingAndLands() {
        class_3218 level = TestHost.server().method_30002();
        class_2338 floor = new class_2338(54100, 64, 54000);
        level.method_8652(floor, class_2246.field_10566.method_9564(), 3);
        level.method_8652(floor.method_10084(), class_2246.field_10211.method_9564(), 3);
        // Removing the dirt leaves the bamboo unsupported, and after the next tick its cell must
        // be empty.
        level.method_8650(floor, false);
        ServerHost.tick(TestHost.server());
        assertTrue(level.method_8320(floor.method_10084()).method_26215());
        // The search box reaches one block around the bamboo's old cell, which is enough to find
        // the falling entity just after it appears.
        List<class_1540> falling = level.method_18467(class_1540.class, new class_238(floor.method_10084()).method_1014(1));
        assertEquals(1, falling.size(), "the woven BambooGravityMixin turns the scheduled break into a fall");
        assertTrue(falling.get(0).method_6962().method_27852(class_2246.field_10211));
        assertTrue(level.method_18467(class_1542.class, new class_238(floor.method_10084()).method_1014(1)).isEmpty(), "no bamboo item");
        // Dirt three below the old floor gives the fall a surface, so the bamboo must end at floor
        // minus 2, the cell just above that dirt.
        level.method_8652(floor.method_10087(3), class_2246.field_10566.method_9564(), 3);
        for (int i = 0; i < 30; i++) ServerHost.tick(TestHost.server());
        assertTrue(level.method_8320(floor.method_10087(2)).method_27852(class_2246.field_10211), "it lands on the dirt below as bamboo");
    }

    @Test
    void aFireChargeUsedOnNetherrackLightsItAndIsSpent() {
        class_3218 level = TestHost.server().method_30002();
        class_2338 rack = new class_2338(54200, 64, 54000);
        level.method_8652(rack, class_2246.field_10515.method_9564(), 3);
        class_3222 player = new class_3222(TestHost.server(), level, "lighter");
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8814, 2));
        // The use hits the top face of the netherrack at its center, so the fire is looked for in
        // the cell above.
        player.field_13987.method_12046(new class_2885(class_1268.field_5808,
                new class_3965(class_243.method_24953(rack), class_2350.field_11036, rack, false), 0));
        assertTrue(level.method_8320(rack.method_10084()).method_27852(class_2246.field_10036), "fire burns on the netherrack");
        // The hand started with 2 charges, so a count of 1 shows exactly one was used.
        assertEquals(1, player.method_6047().method_7947(), "one charge is spent");
    }

    /** The entity stands on sand, walked into a cactus beside it; the health it lost in a server tick. */
    private static float prickedBy(int x, class_1299<? extends class_1309> type) {
        class_3218 level = TestHost.server().method_30002();
        // Sand runs from x - 2 to x, and the cactus stands on the sand block at x.
        for (int dx = -2; dx <= 0; dx++) level.method_8652(new class_2338(x + dx, 64, 54300), class_2246.field_10102.method_9564(), 3);
        level.method_8652(new class_2338(x, 65, 54300), class_2246.field_10029.method_9564(), 3);
        class_1309 entity = type.method_5883(level);
        // The entity's center is 0.2 west of the cactus cell, so a body wider than 0.4 overlaps
        // the cactus from the start.
        entity.method_5814(x - 0.2, 65, 54300.5);
        level.method_8649(entity);
        ServerHost.tick(TestHost.server());
        entity.method_31472();
        // The loss is the difference of the two health values read after the single tick.
        return entity.method_6063() - entity.method_6032();
    }

    @Test
    void aCactusPricksAPigButSparesACamel() {
        assertTrue(prickedBy(54300, class_1299.field_6093) > 0, "the pig is hurt");
        // The camel's strip sits ten blocks from the pig's, so the two sand strips and cacti never
        // touch.
        assertEquals(0, prickedBy(54310, class_1299.field_40116), "the camel is not");
    }

    @Test
    void villagersSummonNoGolem() {
        class_3218 level = TestHost.server().method_30002();
        for (int dx = 0; dx < 5; dx++) {
            // Each villager gets its own stone block, and the five stand in a row from x 54400 to
            // 54404.
            level.method_8652(new class_2338(54400 + dx, 64, 54000), class_2246.field_10340.method_9564(), 3);
            class_1646 villager = class_1299.field_6077.method_5883(level);
            villager.method_5814(54400.5 + dx, 65, 54000.5);
            level.method_8649(villager);
        }
        // Golems are looked for only after these 101 ticks have passed.
        for (int i = 0; i < 101; i++) ServerHost.tick(TestHost.server());
        // The search box spans 20 blocks on each side of the row in x and z, and y 40 to 90.
        assertTrue(level.method_18467(class_1439.class, new class_238(54380, 40, 53980, 54420, 90, 54020)).isEmpty());
    }
}
