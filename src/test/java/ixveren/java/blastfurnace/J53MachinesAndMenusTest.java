/*
 * Drives barrels, fletching tables, the infernal enchanter, mill stones, blast furnaces, ender
 * chests and turntables through the same packets and clicks a player sends, then checks slots,
 * block states and inventories on both sides. The helpers player, hit, open, use and lay make a
 * server player standing next to a target block, aim a click at it and send the click through that
 * player's network handler, so each test runs the game's own interaction code. Tests that call
 * ClientTestHost.start share one client whose local player is paired with a server player. Every
 * test builds at its own x coordinate in one shared world, so blocks left by one test never sit
 * where another test builds.
 */
package ixveren.java.blastfurnace;

import ixveren.java.ArcaneScrolls;
import ixveren.java.TestHost;
import ixveren.java.barrel.BarrelMenu;
import ixveren.java.client.ClientTestHost;
import ixveren.java.client.enchanter.InfernalEnchanterScreen;
import ixveren.java.client.fletching.FletchingScreen;
import ixveren.java.enchanter.EnchanterRegistry;
import ixveren.java.enchanter.InfernalEnchanterMenu;
import ixveren.java.fletching.FletchingMenu;

import com.bwt.blocks.BwtBlocks;
import com.bwt.blocks.axles.AxleBlock;
import com.bwt.blocks.turntable.CanRotateHelper;

import net.fabricmc.loader.impl.ServerHost;
import org.btwr.bwt_hct.blocks.ModBlocks;
import net.minecraft.class_1713;
import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1703;
import net.minecraft.class_1707;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2885;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_9334;
import net.minecraft.class_3965;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * J53: the machines' menus open with their slots (the local player's client copy holding what the server's holds, its
 * enchant button working on the server, its closing handing the inputs back), ender chests share one network, axles
 * stay off turntables, a working mill stone's progress reaches the client.
 */
class J53MachinesAndMenusTest {
    /**
     * Shared world, set once before any test runs. Each test places blocks at its own x (53020,
     * 53030, 53040 and so on), so what one test leaves behind does not collide with another's
     * blocks.
     */
    private static class_3218 world;

    @BeforeAll
    static void start() {
        world = TestHost.server().method_30002();
    }

    /**
     * Makes a fresh server player at the block's x centre, one block higher and 1.5 blocks along
     * z, close enough to click the block. Example: near (53020, 64, 0) puts the player at
     * (53020.5, 65, 1.5).
     */
    private static class_3222 player(String name, class_2338 near) {
        class_3222 player = new class_3222(TestHost.server(), world, name);
        player.method_5814(near.method_10263() + 0.5, near.method_10264() + 1, near.method_10260() + 1.5);
        return player;
    }

    private static class_3965 hit(class_2338 pos) {
        // Every click in this class aims at the point class_243.method_24953 gives for pos, on
        // face field_11036, with the final flag false.
        return new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false);
    }

    /** The player uses the block with an empty hand: the client's click reaches the server's connection. */
    private static class_1703 open(class_3222 player, class_2338 pos) {
        // Empties the main hand first so the click opens the block instead of using a held item on
        // it.
        player.method_6122(class_1268.field_5808, class_1799.field_8037);
        player.field_13987.method_12046(new class_2885(class_1268.field_5808, hit(pos), 0));
        // Returns whatever menu the server player has open after the click; the blocked ender
        // chest check expects null here.
        return player.field_7512;
    }

    /** The player uses {@code stack} on the block. */
    private static void use(class_3222 player, class_1799 stack, class_2338 pos) {
        // Same packet as open, but with the given stack in hand, so the block receives that item;
        // the stack object itself is what the block takes from, which lets callers check it
        // afterwards.
        player.method_6122(class_1268.field_5808, stack);
        player.field_13987.method_12046(new class_2885(class_1268.field_5808, hit(pos), 0));
    }

    /** The player, given {@code stack}, picks it up from the inventory in the open menu and lays it in {@code slot}. */
    private static void lay(class_1703 menu, class_3222 player, int slot, class_1799 stack) {
        // Gives the stack, then takes the first non-empty menu slot backed by the player's
        // inventory. The result is only right when the inventory held nothing else, so callers lay
        // one stack at a time into a player whose earlier stacks have already left the inventory.
        player.method_7270(stack);
        int from = 0;
        while (menu.method_7611(from).field_7871 != player.method_31548() || menu.method_7611(from).method_7677().method_7960()) from++;
        // Two plain clicks (mode field_7790, button 0): the first lifts the found stack onto the
        // cursor, the second puts it down in slot.
        menu.method_7593(from, 0, class_1713.field_7790, player);
        menu.method_7593(slot, 0, class_1713.field_7790, player);
    }

    @Test
    void theBarrelMenuOpensWithItsSlots() {
        // the woven barrel block entity opens the 3 by 5 menu while nothing lies past slot 15
        class_2338 barrelPos = new class_2338(53020, 64, 0);
        world.method_8652(barrelPos, class_2246.field_16328.method_9564(), 3);
        class_3222 player = player("j53", barrelPos);
        // The first opening lays 5 items in slot 0. Opening again builds a new menu, so the count
        // read at the end must come from the block's stored contents, not from the first menu.
        lay(open(player, barrelPos), player, 0, new class_1799(class_1802.field_8600, 5));
        BarrelMenu barrelMenu = assertInstanceOf(BarrelMenu.class, open(player, barrelPos));
        // Expects BarrelMenu.SIZE container slots followed by the player's 36 inventory slots.
        assertEquals(BarrelMenu.SIZE + 36, barrelMenu.field_7761.size());
        assertEquals(5, barrelMenu.method_7611(0).method_7677().method_7947());
    }

    /** The local player walks up to the block and right-clicks it with its empty last hotbar slot; its client shows the screen. */
    private static class_465<?> openAsLocalPlayer(class_310 mc, class_2338 pos) {
        // Moves the client player to the spot player() uses and selects hotbar slot 8, which the
        // doc comment calls empty. A client tick then runs before the click so the new position
        // and slot are current when the click is sent.
        mc.field_1724.method_5814(pos.method_10263() + 0.5, pos.method_10264() + 1, pos.method_10260() + 1.5);
        mc.field_1724.method_31548().field_7545 = 8;
        mc.method_1574();
        mc.field_1761.method_2896(mc.field_1724, class_1268.field_5808, hit(pos));
        // Both sides must report the same menu type, which shows the client's screen was opened
        // for the menu the server opened.
        assertSame(mc.field_1724.field_7512.method_17358(), mc.method_1562().serverPlayer().field_7512.method_17358());
        return assertInstanceOf(class_465.class, mc.field_1755);
    }

    /** The local player shift-clicks the stack of {@code item} from its inventory into the menu on its screen. */
    private static void shiftClick(class_310 mc, class_1792 item) {
        // Works on the client player's menu copy, so the click is applied through the client's
        // interaction manager and reaches the server from there.
        class_1703 menu = mc.field_1724.field_7512;
        int slot = 0;
        while (menu.method_7611(slot).field_7871 != mc.field_1724.method_31548() || !menu.method_7611(slot).method_7677().method_31574(item)) slot++;
        mc.field_1761.method_2906(menu.field_7763, slot, 0, class_1713.field_7794, mc.field_1724);
    }

    /** The client's copy of the menu holds, in its first {@code slots} slots, what the server's menu holds. */
    private static void assertSameSlots(class_1703 copy, class_1703 server, int slots) {
        // The two menus must be different objects, otherwise comparing a menu with itself would
        // always pass. Each slot is then compared with method_7973, and the failure message names
        // the slot index.
        assertNotSame(copy, server);
        for (int i = 0; i < slots; i++) {
            assertTrue(class_1799.method_7973(server.method_7611(i).method_7677(), copy.method_7611(i).method_7677()), "slot " + i);
        }
    }

    @Test
    void theLocalPlayersFletchingAndEnchanterMenusFollowTheServersAndHandTheInputsBack() {
        // The server player comes from the client's connection, so inventory changes made on it
        // appear in the client copy once the menu opens.
        ClientTestHost.start();
        class_310 mc = class_310.method_1551();
        class_3222 serverPlayer = mc.method_1562().serverPlayer();
        class_2338 table = new class_2338(53030, 64, 0);
        world.method_8652(table, class_2246.field_16331.method_9564(), 3);
        // The assertion message below names this one the flint; all three are given before the
        // screen opens, so the client copy receives them with the menu.
        serverPlayer.method_7270(new class_1799(class_1802.field_8153));
        serverPlayer.method_7270(new class_1799(class_1802.field_8600));
        serverPlayer.method_7270(new class_1799(class_1802.field_8145));
        FletchingScreen fletching = assertInstanceOf(FletchingScreen.class, openAsLocalPlayer(mc, table));
        assertSame(fletching.method_17577(), mc.field_1724.field_7512, "the client player's open menu is the screen's");
        shiftClick(mc, class_1802.field_8153);
        shiftClick(mc, class_1802.field_8600);
        shiftClick(mc, class_1802.field_8145);
        // Covers every slot up to and including OUTPUT_SLOT, so the output the server computes
        // from the three inputs must also appear in the client copy.
        assertSameSlots(fletching.method_17577(), serverPlayer.field_7512, FletchingMenu.OUTPUT_SLOT + 1);
        class_1799 arrows = fletching.method_17577().method_7611(FletchingMenu.OUTPUT_SLOT).method_7677();
        assertTrue(arrows.method_31574(class_1802.field_8107));
        // One craft from single inputs fills the output with ARROWS_PER_CRAFT arrows.
        assertEquals(FletchingMenu.ARROWS_PER_CRAFT, arrows.method_7947());
        // escape closes the screen and the server's menu, which hands the feather, stick and flint back
        fletching.method_25404(256, 0, 0);
        mc.method_1574();
        // A closed server menu shows as null here, not as the player's own inventory menu.
        assertSame(null, serverPlayer.field_7512);
        // Checks only the flint; method_7379 asks whether the client inventory holds such a stack.
        assertTrue(mc.field_1724.method_31548().method_7379(new class_1799(class_1802.field_8145)), "the flint is back");

        class_2338 enchanter = new class_2338(53050, 64, 0);
        world.method_8652(enchanter, EnchanterRegistry.INFERNAL_ENCHANTER_BLOCK.method_9564(), 3);
        // Five blocks in a line at x minus 2, z from -2 to 2. The menu counts them as the five
        // shelves asserted below.
        for (int dz = -2; dz <= 2; dz++) {
            world.method_8652(enchanter.method_10069(-2, 0, dz), class_2246.field_10504.method_9564(), 3);
        }
        class_1792 scroll = ArcaneScrolls.scrollFor("efficiency");
        serverPlayer.method_7270(new class_1799(class_1802.field_8403));
        serverPlayer.method_7270(new class_1799(scroll));
        // Experience level 10. The enchant costs 5, which leaves the 5 checked after the click.
        serverPlayer.field_7520 = 10;
        InfernalEnchanterScreen screen = assertInstanceOf(InfernalEnchanterScreen.class, openAsLocalPlayer(mc, enchanter));
        InfernalEnchanterMenu copy = screen.method_17577();
        shiftClick(mc, class_1802.field_8403);
        shiftClick(mc, scroll);
        InfernalEnchanterMenu menu = (InfernalEnchanterMenu) serverPlayer.field_7512;
        assertSameSlots(copy, menu, 2);
        // With five shelves and this scroll, the client copy must show 5 shelves, level 1 and cost
        // 5.
        assertEquals(List.of(5, 1, 5), List.of(copy.getShelves(), copy.getOfferedLevel(), copy.getCost()));
        // The server menu must report the same three values, so the client's numbers are the
        // server's and not the client's own computation.
        assertEquals(List.of(menu.getShelves(), menu.getOfferedLevel(), menu.getCost()), List.of(5, 1, 5));
        class_332 drawn = new class_332();
        // Renders into a draw context that records its calls, at mouse 0,0 with partial tick 0;
        // the enchant label must be among the recorded text.
        screen.method_25394(drawn, 0, 0, 0);
        assertTrue(drawn.calls.stream().anyMatch(c -> c.startsWith("drawText[Enchant: efficiency 1,")), drawn.calls.toString());
        // the enchant button (60, 40 on the panel, which sits at -88, -83 on the 0 by 0 screen) enchants on the server
        assertTrue(screen.method_25402(-88 + 60 + 10, -83 + 40 + 10, 0));
        assertEquals(5, serverPlayer.field_7520);
        // Copied from the server menu before the close, because closing moves the pickaxe back
        // into the inventory.
        class_1799 enchanted = menu.method_7611(InfernalEnchanterMenu.ITEM_SLOT).method_7677().method_7972();
        // The item's field_49633 component must report 1 through method_57541.
        assertEquals(1, enchanted.method_57824(class_9334.field_49633).method_57541());
        // The enchanted item must have reached the client copy after the click as well.
        assertSameSlots(copy, menu, 2);
        screen.method_25404(256, 0, 0);
        mc.method_1574();
        assertSame(null, mc.field_1755);
        // method_7395 gives an index of 0 or more when a matching stack is in the inventory.
        assertTrue(mc.field_1724.method_31548().method_7395(enchanted) >= 0, "the enchanted pickaxe is back");
    }

    @Test
    void aShiftClickedCraftThatOnlyPartlyFitsDropsTheArrowsLeftOver() {
        class_2338 table = new class_2338(53080, 64, 0);
        world.method_8652(table, class_2246.field_16331.method_9564(), 3);
        class_3222 player = player("j53g", table);
        // A server-only player, with no client involved; clicks go straight to the server menu.
        class_1703 menu = open(player, table);
        lay(menu, player, FletchingMenu.FEATHER_SLOT, new class_1799(class_1802.field_8153));
        lay(menu, player, FletchingMenu.STICK_SLOT, new class_1799(class_1802.field_8600));
        lay(menu, player, FletchingMenu.HEAD_SLOT, new class_1799(class_1802.field_8145));
        // a full inventory with room for two of the four arrows
        for (int i = 0; i < 36; i++) player.method_31548().method_5447(i, new class_1799(class_1802.field_20391, 64));
        player.method_31548().method_5447(0, new class_1799(class_1802.field_8107, 62));
        // Shift-click (mode field_7794) on the output moves the whole craft into the inventory.
        menu.method_7593(FletchingMenu.OUTPUT_SLOT, 0, class_1713.field_7794, player);
        // Slot 0 goes from 62 to 64, so the arrows that fit were placed before the rest were
        // dropped.
        assertEquals(64, player.method_31548().method_5438(0).method_7947());
        // Adds up the arrows on item entities within 3 blocks around the table; exactly the 2 left
        // over must be lying there.
        assertEquals(2, world.method_8390(class_1542.class, new class_238(table).method_1014(3.0), e -> e.method_6983().method_31574(class_1802.field_8107))
                .stream().mapToInt(e -> e.method_6983().method_7947()).sum(), "the two arrows that do not fit drop");
    }

    @Test
    void theLocalPlayersBarrelGivesTheCursorStackBackAndASneakingClickPlacesItsBlockOnce() {
        ClientTestHost.start();
        class_310 mc = class_310.method_1551();
        class_3222 serverPlayer = mc.method_1562().serverPlayer();
        class_2338 barrel = new class_2338(53060, 64, 0);
        world.method_8652(barrel, class_2246.field_16328.method_9564(), 3);
        // Clears the server inventory so the flint lands in slot 0, which the check after closing
        // relies on.
        serverPlayer.method_31548().method_5448();
        serverPlayer.method_7270(new class_1799(class_1802.field_8145, 64));
        assertInstanceOf(BarrelMenu.class, openAsLocalPlayer(mc, barrel).method_17577());
        class_1703 copy = mc.field_1724.field_7512;
        // Player inventory slots come after the barrel's SIZE slots, so the search for the flint
        // starts there.
        int slot = BarrelMenu.SIZE;
        while (!copy.method_7611(slot).method_7677().method_31574(class_1802.field_8145)) slot++;
        // A plain click lifts all 64 flint onto the cursor. The assertion reads the server menu's
        // cursor stack, which shows that the client's click was sent.
        mc.field_1761.method_2906(copy.field_7763, slot, 0, class_1713.field_7790, mc.field_1724);
        assertEquals(64, serverPlayer.field_7512.method_34255().method_7947(), "the flint is on the server menu's cursor");
        mc.field_1755.method_25404(256, 0, 0);
        mc.method_1574();
        // Closing while flint is still on the cursor must put all 64 back into slot 0.
        assertTrue(class_1799.method_7973(new class_1799(class_1802.field_8145, 64), serverPlayer.method_31548().method_5438(0)), "Esc gives the flint back");

        class_2338 table = new class_2338(53070, 64, 0);
        world.method_8652(table, class_2246.field_16331.method_9564(), 3);
        // Client selects hotbar slot 0 while the server puts 2 of field_20391 there; the assertion
        // message calls it stone.
        mc.field_1724.method_31548().field_7545 = 0;
        serverPlayer.method_31548().method_5447(0, new class_1799(class_1802.field_20391, 2));
        // Sneak on, a tick to send sneak and position, the click, then sneak off and another tick
        // to settle both sides before the checks.
        mc.field_1724.method_5660(true);
        mc.field_1724.method_5814(table.method_10263() + 0.5, table.method_10264() + 1, table.method_10260() + 1.5);
        mc.method_1574();
        mc.field_1761.method_2896(mc.field_1724, class_1268.field_5808, hit(table));
        mc.field_1724.method_5660(false);
        mc.method_1574();
        assertSame(null, serverPlayer.field_7512, "a sneaking click with a block in hand opens no menu");
        assertSame(null, mc.field_1755);
        // The click places field_10340 above the table instead of opening the fletching menu.
        assertTrue(world.method_8320(table.method_10084()).method_27852(class_2246.field_10340), "the stone is placed on the table");
        // Both server and client counts fall from 2 to 1, so the block was placed once and the
        // client holds no extra change of its own.
        assertEquals(1, serverPlayer.method_31548().method_5438(0).method_7947(), "one stone is used");
        assertEquals(1, mc.field_1724.method_31548().method_5438(0).method_7947());
    }

    @Test
    void aWorkingMillStonesProgressReachesTheClient() {
        ClientTestHost.start();
        class_2338 mill = new class_2338(53040, 64, 0);
        world.method_8652(mill, ModBlocks.modernMillStoneBlock.method_9564(), 3);
        // An axle next to the mill on the method_10078 side, with axis field_11048 and MECH_POWER
        // 1, which powers the mill.
        world.method_8652(mill.method_10078(), BwtBlocks.axleBlock.method_9564()
                .method_11657(AxleBlock.field_11459, class_2350.class_2351.field_11048).method_11657(AxleBlock.MECH_POWER, 1), 3);
        // Loads the mill with field_8861 from a separate server player made only for this click.
        use(player("j53m", mill), new class_1799(class_1802.field_8861), mill);
        // After 20 server ticks, the last block entity update the client received for mill must
        // carry grindProgressTime 20, so the update sent after the final tick holds the full
        // count.
        for (int i = 0; i < 20; i++) ServerHost.tick(TestHost.server());
        assertEquals(20, class_310.method_1551().method_1562().blockEntityUpdates.get(mill).method_10550("grindProgressTime"));
    }

    @Test
    void blastFurnaceTakesOreAndFuelAndSmeltsIt() {
        class_2338 pos = new class_2338(53100, 64, 0);
        world.method_8652(pos, BlastFurnaceContent.BLAST_FURNACE.method_9564(), 3);
        class_3222 player = player("j53b", pos);
        // Two ore. The empty-stack check below shows the furnace takes both from this same stack
        // object.
        class_1799 ore = new class_1799(class_1802.field_33400, 2);
        use(player, ore, pos);
        use(player, new class_1799(class_1802.field_8814), pos);
        assertTrue(ore.method_7960());
        BlastFurnaceBE furnace = (BlastFurnaceBE) world.method_8321(pos);
        // The block entity's slot count must equal BlastFurnaceBE.SIZE.
        assertEquals(BlastFurnaceBE.SIZE, furnace.method_5439());
        // the server's ticks tick the furnace through its block's ticker
        for (int i = 0; i < BlastFurnaceBE.COOK_TICKS; i++) {
            ServerHost.tick(TestHost.server());
        }
        assertTrue(world.method_8320(pos).method_11654(BlastFurnaceBlock.LIT));
        assertTrue(furnace.getOutput().method_31574(class_1802.field_8620));
        assertEquals(1, furnace.getOre().method_7947());
        // taking the output by hand
        open(player, pos);
        assertTrue(furnace.getOutput().method_7960());
        assertTrue(player.method_31548().method_7379(new class_1799(class_1802.field_8620)));
    }

    @Test
    void mortaringTheLooseFurnaceKeepsItsOreAndFuel() {
        class_2338 pos = new class_2338(53110, 64, 0);
        world.method_8652(pos, BlastFurnaceContent.BLAST_FURNACE.method_9564(), 3);
        class_3222 player = player("j53f", pos);
        use(player, new class_1799(class_1802.field_33400, 2), pos);
        use(player, new class_1799(class_1802.field_8814), pos);
        // A third use with field_8696 turns the block into BLAST_FURNACE_MORTARED. The block
        // entity read afterwards must still hold the 2 ore and the fuel, so the change of block
        // keeps its contents.
        use(player, new class_1799(class_1802.field_8696), pos);
        assertTrue(world.method_8320(pos).method_27852(BlastFurnaceContent.BLAST_FURNACE_MORTARED));
        BlastFurnaceBE furnace = (BlastFurnaceBE) world.method_8321(pos);
        assertEquals(2, furnace.getOre().method_7947());
        assertTrue(furnace.getFuel().method_31574(class_1802.field_8814));
    }

    @Test
    void enderChestsShareOneNetworkAndAxlesCannotTurn() {
        class_2338 firstChest = new class_2338(53200, 64, 0);
        class_2338 secondChest = new class_2338(53210, 64, 0);
        world.method_8652(firstChest, class_2246.field_10443.method_9564(), 3);
        world.method_8652(secondChest, class_2246.field_10443.method_9564(), 3);
        class_3222 opener = player("j53c", firstChest);
        class_1707 first = assertInstanceOf(class_1707.class, open(opener, firstChest));
        // Lays 9 flint in slot 13 of the first chest's menu. A different player opening a
        // different chest must see them in slot 13, which shows both chests use one storage.
        lay(first, opener, 13, new class_1799(class_1802.field_8145, 9));
        class_1707 second = assertInstanceOf(class_1707.class, open(player("j53d", secondChest), secondChest));
        assertEquals(9, second.method_7611(13).method_7677().method_7947());
        // a solid block on top keeps the chest shut
        world.method_8652(secondChest.method_10084(), class_2246.field_10340.method_9564(), 3);
        class_3222 blocked = player("j53e", secondChest);
        assertSame(null, open(blocked, secondChest));

        // Asks the rotate helper registered for AxleBlock about the chest's position and a stone
        // state; it must refuse.
        assertFalse(CanRotateHelper.get(AxleBlock.class).canRotate(world, firstChest, class_2246.field_10340.method_9564()));
    }

    @Test
    void aPoweredTurntableTurnsWhatCanRotateAndNeverAnAxle() {
        class_2338 turntable = new class_2338(53300, 64, 0);
        class_2338 top = turntable.method_10084();
        world.method_8652(turntable, BwtBlocks.turntableBlock.method_9564(), 3);
        // A log lies on the turntable with axis field_11048, and the axle beside it powers the
        // turntable. After 10 ticks the log's axis must have become field_11051.
        world.method_8652(top, class_2246.field_10431.method_9564().method_11657(AxleBlock.field_11459, class_2350.class_2351.field_11048), 3);
        world.method_8652(turntable.method_10078(), BwtBlocks.axleBlock.method_9564()
                .method_11657(AxleBlock.field_11459, class_2350.class_2351.field_11048).method_11657(AxleBlock.MECH_POWER, 1), 3);
        for (int i = 0; i < 10; i++) ServerHost.tick(TestHost.server());
        assertEquals(class_2350.class_2351.field_11051, world.method_8320(top).method_11654(AxleBlock.field_11459), "the log lying on it turns");

        // The same spot now holds an axle with the same starting axis; after 10 more ticks its
        // axis must not have changed.
        world.method_8652(top, BwtBlocks.axleBlock.method_9564().method_11657(AxleBlock.field_11459, class_2350.class_2351.field_11048), 3);
        for (int i = 0; i < 10; i++) ServerHost.tick(TestHost.server());
        assertEquals(class_2350.class_2351.field_11048, world.method_8320(top).method_11654(AxleBlock.field_11459), "an axle never turns");
    }
}
