/*
 * Tests battery charging by lightning, wireless transmitters carrying axle power, the generator's
 * hum and charge, and what an iron pickaxe drops from the new blocks, all on the one TestHost
 * server. Each test builds at its own x from 37000 on, so their blocks do not meet. The hum test
 * also starts the client through ClientTestHost and ticks the server and then the client in turn.
 * The other tests drive only the server with ServerHost.tick.
 */
package ixveren.java.battery;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.TestHost;
import ixveren.java.client.ClientTestHost;
import ixveren.java.client.generator.GeneratorSounds;
import ixveren.java.generator.GeneratorContent;
import ixveren.java.wireless.WirelessContent;
import ixveren.java.wireless.WirelessNetwork;
import ixveren.java.wireless.WirelessTransmitterBlock;

import com.bwt.blocks.BwtBlocks;
import com.bwt.blocks.axles.AxleBlock;

import java.util.List;

import net.fabricmc.loader.impl.ServerHost;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1538;
import net.minecraft.class_1109;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** J37: lightning charges batteries nearby once each; the wireless network and the generator register and run. */
class J37BatteryWirelessGeneratorTest {
    /**
     * Set once before any test; every helper reads it.
     */
    private static class_3218 world;

    @BeforeAll
    static void start() {
        world = TestHost.server().method_30002();
    }

    /** A bolt lands at {@code pos}: it spawns and a server tick passes. */
    private static void strike(class_2338 pos) {
        // The bolt is centred on the block at its base height; one tick after spawning lets it
        // act.
        class_1538 bolt = new class_1538(class_1299.field_6112, world);
        bolt.method_5814(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
        world.method_8649(bolt);
        ServerHost.tick(TestHost.server());
    }

    private static List<class_1542> drops(class_2338 pos) {
        // Item entities within half a block of the block's box at pos.
        return world.method_18467(class_1542.class, new class_238(pos).method_1014(0.5));
    }

    @Test
    void lightningChargesBatteriesWithinTwoBlocksOnce() {
        class_2338 battery = new class_2338(37000, 64, 0);
        // Offset (2, 2, -2), two blocks out on every axis and still charged; far is 3 along x and
        // is left alone.
        class_2338 pack = battery.method_10069(2, 2, -2);
        class_2338 far = battery.method_10069(3, 0, 0);
        world.method_8652(battery, BatteryContent.BATTERY_BLOCK.method_9564(), 3);
        world.method_8652(pack, BatteryContent.BATTERY_PACK_BLOCK.method_9564(), 3);
        world.method_8652(far, BatteryContent.BATTERY_BLOCK.method_9564(), 3);
        strike(battery);
        // A charged battery leaves the world as air plus a dropped charged item.
        assertTrue(world.method_8320(battery).method_26215());
        assertTrue(world.method_8320(pack).method_26215());
        assertTrue(world.method_8320(far).method_27852(BatteryContent.BATTERY_BLOCK));
        assertEquals(1, drops(battery).size());
        assertSame(BatteryContent.CHARGED_BATTERY, drops(battery).get(0).method_6983().method_7909());
        assertSame(BatteryContent.CHARGED_BATTERY_PACK, drops(pack).get(0).method_6983().method_7909());
        // a second bolt finds no battery left to charge
        strike(battery);
        assertEquals(1, drops(battery).size());
    }

    @Test
    void wirelessTransmittersChainPowerFromAnAxleWithinRange() {
        assertSame(WirelessContent.WIRELESS_TRANSMITTER,
                class_7923.field_41175.method_10223(BetterThanWolvesTilling.id("wireless_transmitter")));
        class_2338 fed = new class_2338(37100, 64, 0);
        // A powered axle, MECH_POWER 1, sits under the first transmitter and feeds it.
        world.method_8652(fed.method_10074(), BwtBlocks.axleBlock.method_9564()
                .method_11657(AxleBlock.field_11459, class_2350.class_2351.field_11052).method_11657(AxleBlock.MECH_POWER, 1), 3);
        // near is 16 blocks from fed and gets power; away is 17 beyond near and gets none, so a
        // hop of 16 is in range and 17 is not.
        class_2338 near = fed.method_10069(16, 0, 0);
        class_2338 away = near.method_10069(17, 0, 0);
        for (class_2338 p : new class_2338[]{fed, near, away}) {
            world.method_8652(p, WirelessContent.WIRELESS_TRANSMITTER.method_9564(), 3);
        }
        // Ten ticks let the power pass along the chain.
        for (int i = 0; i < 10; i++) ServerHost.tick(TestHost.server());
        assertTrue(world.method_8320(fed).method_11654(WirelessTransmitterBlock.POWERED));
        assertTrue(world.method_8320(near).method_11654(WirelessTransmitterBlock.POWERED));
        assertFalse(world.method_8320(away).method_11654(WirelessTransmitterBlock.POWERED));
        assertTrue(WirelessNetwork.isFed(world, fed));
    }

    @Test
    void aRunningGeneratorBesideTheLocalPlayerHumsAndAStoppedOneDoesNot() {
        // Starts the client and returns its integrated server; from here server and client are
        // ticked by hand.
        MinecraftServer server = ClientTestHost.start();
        assertSame(GeneratorContent.GENERATOR, class_7923.field_41175.method_10223(BetterThanWolvesTilling.id("generator")));
        class_2338 running = new class_2338(37202, 64, 0);
        class_2338 stopped = new class_2338(37198, 64, 0);
        // CHARGE 15 makes this one run; the default state has no charge and stays still.
        world.method_8652(running, GeneratorContent.GENERATOR.method_9564().method_11657(GeneratorContent.GeneratorBlock.CHARGE, 15), 3);
        world.method_8652(stopped, GeneratorContent.GENERATOR.method_9564(), 3);
        class_310 mc = class_310.method_1551();
        mc.field_1724.method_5814(37200.5, 64, 0.5);   // the local player between them, 2 blocks from each
        // Sounds already playing are skipped, so only those started during the loop are checked.
        int before = mc.method_1483().playing().size();
        for (int i = 0; i < 400; i++) {   // game ticks: the integrated server's, then the client's
            ServerHost.tick(server);
            mc.method_1574();
        }
        // Sounds started in the loop, kept only if their id is the hum, then turned into block
        // positions from their coordinates.
        List<class_2338> hums = mc.method_1483().playing().subList(before, mc.method_1483().playing().size()).stream()
                .map(s -> (class_1109) s).filter(s -> s.sound.method_14833().equals(GeneratorSounds.HUM))
                .map(s -> class_2338.method_49637(s.x, s.y, s.z)).toList();
        assertTrue(hums.contains(running), "the running generator hums: " + hums);
        assertFalse(hums.contains(stopped), "the one without charge is still");
    }

    @Test
    void aGeneratorUnderAPoweredTransmitterRunsAndKeepsItsCharge() {
        class_2338 generator = new class_2338(37300, 64, 0);
        // The fed transmitter is 8 along x and 1 up from the generator, over its own axle; the
        // transmitter on the generator receives from it.
        class_2338 fed = generator.method_10069(8, 1, 0);
        world.method_8652(fed.method_10074(), BwtBlocks.axleBlock.method_9564()
                .method_11657(AxleBlock.field_11459, class_2350.class_2351.field_11052).method_11657(AxleBlock.MECH_POWER, 1), 3);
        world.method_8652(fed, WirelessContent.WIRELESS_TRANSMITTER.method_9564(), 3);
        world.method_8652(generator, GeneratorContent.GENERATOR.method_9564(), 3);
        world.method_8652(generator.method_10084(), WirelessContent.WIRELESS_TRANSMITTER.method_9564(), 3);
        class_3222 player = new class_3222(TestHost.server(), world, "t37_charger");
        class_1799 battery = new class_1799(BatteryContent.CHARGED_BATTERY);
        player.method_6122(class_1268.field_5808, battery);
        // The charged battery is used on the generator directly through the player's interaction
        // handler rather than a packet.
        player.field_13974.method_14262(player, world, battery, class_1268.field_5808,
                new class_3965(class_243.method_24953(generator), class_2350.field_11035, generator, false));
        // 600 ticks is half a minute at twenty ticks a second, so at about one charge a minute the
        // bound of 11 leaves slack.
        for (int i = 0; i < 600; i++) ServerHost.tick(TestHost.server());
        assertTrue(world.method_8320(generator.method_10084()).method_11654(WirelessTransmitterBlock.POWERED));
        class_2680 state = world.method_8320(generator);
        assertTrue(GeneratorContent.GeneratorBlock.isRunning(state), "a powered transmitter is no redstone signal");
        assertTrue(state.method_11654(GeneratorContent.GeneratorBlock.CHARGE) >= 11,
                "one update a second drains about one charge a minute: " + state);
    }

    @Test
    void anIronPickaxeBreaksTransmitterAndGeneratorToTheirItems() {
        // Each block leaves exactly one item entity, its own item, and nothing else nearby.
        assertEquals(List.of(WirelessContent.WIRELESS_TRANSMITTER_ITEM), TestHost.pickaxeDrops(new class_2338(37400, 64, 0), WirelessContent.WIRELESS_TRANSMITTER));
        assertEquals(List.of(GeneratorContent.GENERATOR_ITEM), TestHost.pickaxeDrops(new class_2338(37500, 64, 0), GeneratorContent.GENERATOR));
    }
}
