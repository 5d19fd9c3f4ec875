/*
 * Tests the onion content from crop to table. Growth is driven by direct growthTick calls, and
 * bolting is counted in the BOLTING property. Chopped onions are crafted in a real crafting table
 * menu on a single-player client, and obsidian near the crafter turns after a delay. The file also
 * covers eating soup, the two audit commands, and what a broken crop drops at each age. Most tests
 * use the shared server. The crafting test starts the client host instead, so the blur can be read
 * from the client's renderer, and it takes its server player from the client's connection.
 */
package ixveren.java.onion;

import ixveren.java.TestHost;
import ixveren.java.client.ClientTestHost;
import ixveren.java.client.onion.OnionBlur;
import net.fabricmc.loader.impl.ServerHost;
import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_279;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_2885;
import net.minecraft.class_2886;
import net.minecraft.class_3965;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * J09: onions. The crop grows to READY_AGE by light (BlockStateBaseMixin hands its random tick to
 * growthTick), then bolts on a counter to bud and flower; crafting chopped onions from an onion and
 * a sword at a crafting table keeps the worn sword in the grid, blurs the single-player crafter's screen
 * through the tears payload and turns the obsidian around to crying obsidian 30 ticks later;
 * onion soup hands back a bowl; /btoonions and /btochop (the shipped recipe, keeping the worn sword) run
 * through the dispatcher.
 */
class J09OnionsTest {

    @Test
    void theCropGrowsToReadyThenBoltsToBudAndFlower() {
        class_3218 level = TestHost.server().method_30002();
        class_2338 pos = new class_2338(9000, 64, 9000);
        level.method_8652(pos.method_10074(), class_2246.field_10362.method_9564(), 3);
        level.method_8652(pos, Onions.ONIONS.method_9828(0), 3);
        // Up to 5000 calls, stopping once READY_AGE is reached; nothing covers the crop, and
        // farmland is below it.
        for (int i = 0; i < 5000 && Onions.ONIONS.method_9829(level.method_8320(pos)) < OnionBlock.READY_AGE; i++) {
            Onions.ONIONS.growthTick(level, pos, level.method_8409());
        }
        assertEquals(OnionBlock.READY_AGE, Onions.ONIONS.method_9829(level.method_8320(pos)), "growth stops at ready");

        // Bolting runs regardless of light: roof it over.
        level.method_8652(pos.method_10086(2), class_2246.field_10340.method_9564(), 3);
        // TICKS_TO_BUD - 1 calls bring the counter to one short of budding, so the single call
        // after them must set BUD_AGE.
        for (int i = 1; i < OnionBlock.TICKS_TO_BUD; i++) Onions.ONIONS.growthTick(level, pos, level.method_8409());
        assertEquals(OnionBlock.TICKS_TO_BUD - 1, level.method_8320(pos).method_11654(OnionBlock.BOLTING));
        Onions.ONIONS.growthTick(level, pos, level.method_8409());
        assertEquals(OnionBlock.BUD_AGE, Onions.ONIONS.method_9829(level.method_8320(pos)));
        // After budding, TICKS_TO_FLOWER more calls must take the crop to MAX_AGE.
        for (int i = 0; i < OnionBlock.TICKS_TO_FLOWER; i++) Onions.ONIONS.growthTick(level, pos, level.method_8409());
        assertEquals(OnionBlock.MAX_AGE, Onions.ONIONS.method_9829(level.method_8320(pos)));
    }

    @Test
    void youngOnionsDoNotGrowInTheDark() {
        class_3218 level = TestHost.server().method_30002();
        class_2338 pos = new class_2338(9010, 64, 9000);
        // The cover two blocks above is placed before the age-1 crop, and 1000 calls must leave
        // that state exactly as it was.
        level.method_8652(pos.method_10086(2), class_2246.field_10340.method_9564(), 3);
        level.method_8652(pos, Onions.ONIONS.method_9828(1), 3);
        for (int i = 0; i < 1000; i++) Onions.ONIONS.growthTick(level, pos, level.method_8409());
        assertEquals(Onions.ONIONS.method_9828(1), level.method_8320(pos));
    }

    @Test
    void choppingOnionsBlursTheChoppersScreenAndMakesObsidianWeep() {
        MinecraftServer server = ClientTestHost.start();
        class_3218 level = server.method_30002();
        class_310 client = class_310.method_1551();
        // The single-player player walks up to the table; the game ticks, so that the server has it there.
        client.field_1724.method_5814(9020.5, 64, 9000.5);
        // One client tick so that the server has the player at the new position before it uses the
        // table.
        client.method_1574();
        class_3222 player = client.method_1562().serverPlayer();
        class_2338 near = new class_2338(9022, 64, 9000);
        class_2338 far = new class_2338(9026, 64, 9000);
        // The near and far obsidian centers lie 2 and 6 blocks east of the player, and only the
        // near one may change.
        level.method_8652(near, class_2246.field_10540.method_9564(), 3);
        level.method_8652(far, class_2246.field_10540.method_9564(), 3);

        // The player opens a crafting table, lays an onion and an iron sword from the inventory in the grid and
        // shift-clicks the result.
        class_2338 table = new class_2338(9019, 64, 9000);
        level.method_8652(table, class_2246.field_9980.method_9564(), 3);
        // Using the table's top face opens its menu, which is then read as the player's current
        // menu.
        player.field_13987.method_12046(new class_2885(class_1268.field_5808,
                new class_3965(class_243.method_24953(table), class_2350.field_11036, table, false), 0));
        class_1703 menu = player.field_7512;
        player.method_7270(new class_1799(Onions.ONION));
        player.method_7270(new class_1799(class_1802.field_8371));
        for (int grid = 1; grid <= 2; grid++) {
            // The search starts at slot 10, past result slot 0 and grid slots 1 to 9; each pass
            // picks up the first non-empty stack it finds and clicks it into grid slot 1, then 2.
            int from = 10;
            while (menu.method_7611(from).method_7677().method_7960()) from++;
            menu.method_7593(from, 0, class_1713.field_7790, player);
            menu.method_7593(grid, 0, class_1713.field_7790, player);
        }
        menu.method_7593(0, 0, class_1713.field_7794, player);
        assertTrue(player.method_31548().field_7547.stream().anyMatch(st -> st.method_31574(Onions.CHOPPED_ONIONS)), "crafted");
        assertTrue(menu.method_7611(1).method_7677().method_7960(), "the onion is used");
        // After the craft, the sword left in grid slot 2 must carry damage 1.
        assertEquals(1, menu.method_7611(2).method_7677().method_7919(), "the sword stays, worn");
        assertEquals(OnionBlur.RADIUS, OnionBlur.radius(), "the tears reach the chopper's client");
        class_279 blur = client.field_1773.blur();
        // Renders one frame with a tick delta of 0 so that the blur's Radius uniform holds a value
        // to check.
        client.field_1773.method_3192(ignoreFreeze -> 0f, true);
        assertEquals(OnionBlur.RADIUS, blur.uniforms.get("Radius"), "the frame is blurred");
        // DELAY - 1 ticks must leave the near obsidian unchanged, and the one tick after them must
        // turn it.
        for (int i = 0; i < OnionTears.DELAY - 1; i++) ServerHost.tick(server);
        assertTrue(level.method_8320(near).method_27852(class_2246.field_10540), "not before the delay");
        ServerHost.tick(server);
        assertTrue(level.method_8320(near).method_27852(class_2246.field_22423), "weeps after 30 ticks");
        assertTrue(level.method_8320(far).method_27852(class_2246.field_10540), "beyond the radius");
    }

    @Test
    void soupHandsBackABowl() {
        MinecraftServer server = TestHost.server();
        class_3218 level = server.method_30002();
        class_3222 player = new class_3222(server, level, "j09_soup");
        player.method_5814(9100, 64, 0);
        level.method_8649(player);
        // With a single soup, the bowl takes its place in the hand.
        class_1799 last = eat(player, new class_1799(Onions.ONION_SOUP));
        assertTrue(last.method_31574(class_1802.field_8428), "the last bowl takes the stack's place");

        // From a stack of three, one is eaten and two stay in hand, so the one bowl goes to the
        // inventory.
        class_1799 rest = eat(player, new class_1799(Onions.ONION_SOUP, 3));
        assertEquals(2, rest.method_7947());
        assertEquals(1, player.method_31548().field_7547.stream().filter(s -> s.method_31574(class_1802.field_8428))
                .mapToInt(class_1799::method_7947).sum(), "the bowl goes to the inventory");
        player.method_31472();
    }

    /** A hungry player eats from the stack in the main hand through server ticks; returns what is then in that hand. */
    private static class_1799 eat(class_3222 player, class_1799 stack) {
        // Food level 10 leaves the player hungry enough to start eating.
        player.method_7344().method_7580(10);
        player.method_6122(class_1268.field_5808, stack);
        player.field_13987.method_12065(new class_2886(class_1268.field_5808, 0));
        while (player.method_6115()) ServerHost.tick(TestHost.server());
        // Read once the player is no longer using the item, so the hand shows what eating left
        // there.
        return player.method_5998(class_1268.field_5808);
    }

    @Test
    void theAuditCommandsRunThroughTheDispatcher() throws Exception {
        MinecraftServer server = TestHost.server();
        Path tsv = Path.of("onion_test.tsv");
        // Recorded so that the finally block deletes the tsv only if this test made it.
        boolean existed = Files.exists(tsv);
        try {
            String onions = ServerHost.dispatch(server, "btoonions");
            assertTrue(onions.contains("onion test: 300 trials -> onion_test.tsv"), onions);
            assertTrue(Files.readString(tsv).contains("onion ready -> flower"));
        } finally {
            if (!existed) Files.deleteIfExists(tsv);
        }
        String chop = ServerHost.dispatch(server, "btochop");
        assertTrue(chop.contains("iron_sword: 1x chopped_onions, grid keeps iron_sword damage 1;"), chop);
    }

    @Test
    void aBrokenOnionCropDropsWhatItsLootTableSaysForItsAge() {
        MinecraftServer server = TestHost.server();
        class_3218 level = server.method_30002();
        // the shipped blocks/onions table: seeds while young, two onions ripe (and budding), three seeds once flowered
        int[][] expected = {{1, 0, 1}, {3, 2, 0}, {4, 2, 0}, {5, 0, 3}};
        for (int[] row : expected) {
            // Crops sit two blocks apart in x, so the half-block search box around one never
            // reaches the drops of the next.
            class_2338 pos = new class_2338(9040 + 2 * row[0], 64, 9000);
            level.method_8652(pos.method_10074(), class_2246.field_10362.method_9564(), 3);
            level.method_8652(pos, Onions.ONIONS.method_9828(row[0]), 3);
            // A fresh player for each age holds attack on the crop, and the value returned must be
            // above zero.
            assertTrue(TestHost.holdAttack(TestHost.player("j09_harvester" + row[0], pos, class_1799.field_8037), pos, 20) > 0);
            int onions = 0;
            int seeds = 0;
            // Searches the crop's cell grown by 0.5 and adds up stack counts, so drops split into
            // several stacks are still summed.
            for (class_1542 drop : level.method_8390(class_1542.class, new class_238(pos).method_1014(0.5), e -> true)) {
                if (drop.method_6983().method_31574(Onions.ONION)) onions += drop.method_6983().method_7947();
                if (drop.method_6983().method_31574(Onions.ONION_SEEDS)) seeds += drop.method_6983().method_7947();
            }
            assertEquals(row[1], onions, "onions at age " + row[0]);
            assertEquals(row[2], seeds, "seeds at age " + row[0]);
        }
    }
}
