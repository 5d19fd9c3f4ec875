/*
 * Drives the shared test server's world through one static player to check the soul-sand campfire
 * conversion and the copper torches. `use()` puts a stack in the main hand and sends that same
 * stack through the player's interaction call against a block, so the caller sees any consumed
 * items as a lower count. The first test follows one onion from the old campfire's block entity
 * into the new one, ticks the server up to the roasting point and then fans the fire. The other
 * tests check that a burned-out fire, another item and a spectator leave the campfire unchanged,
 * and that torch registrations and fuel burn agree.
 */
package ixveren.java.campfire;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.TestHost;
import ixveren.java.coppertorch.CopperTorches;

import net.fabricmc.loader.impl.ServerHost;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1934;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3922;
import net.minecraft.class_3965;
import net.minecraft.class_7923;

import org.btwr.self_sustainable.block.entity.VariableCampfireBE;
import ixveren.java.onion.Onions;
import org.btwr.self_sustainable.block.interfaces.IVariableCampfireBlock;
import org.btwr.self_sustainable.block.utils.CampfireState;
import org.btwr.self_sustainable.block.utils.TorchFireState;
import org.btwr.self_sustainable.entity.ModBlockEntities;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** J31: a maker item turns a fuelled campfire into a soul campfire that keeps its data and cooks and fans as self_sustainable's campfires do; copper torches register. */
class J31SoulCampfireTest {
    /**
     * Both fields are static and shared by every test, so a test that changes the player, as the
     * spectator test does, has to put it back.
     */
    private static class_3218 world;
    private static class_3222 player;

    @BeforeAll
    static void start() {
        world = TestHost.server().method_30002();
        player = new class_3222(TestHost.server(), world, "j31");
    }

    /**
     * The stack given to the hand is the same object passed to the interaction, so a count of 2
     * falling to 1 shows that one item was taken. The hit aims at the centre of the block at
     * `pos`.
     */
    private static class_1269 use(class_2338 pos, class_1799 held) {
        player.method_6122(class_1268.field_5808, held);
        return player.field_13974.method_14262(player, world, held, class_1268.field_5808, new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false));
    }

    @Test
    void makerOnFuelledCampfireMakesSoulCampfireKeepingItsData() {
        // Each test uses its own x coordinate (31000, 31010, 31020), so their campfires never
        // share a block.
        class_2338 pos = new class_2338(31000, 64, 0);
        // The fire starts with facing `field_11034` and `SMOULDERING`, so the test can check that
        // both survive the swap to a soul campfire.
        class_2680 fire = class_2246.field_17350.method_9564().method_11657(class_3922.field_17564, class_2350.field_11034)
                .method_11657(IVariableCampfireBlock.FUEL_STATE, CampfireState.SMOULDERING);
        world.method_8652(pos, fire, 3);
        // This keeps a reference to the old block entity, so the test can later see that its items
        // were moved rather than dropped.
        VariableCampfireBE be = (VariableCampfireBE) world.method_8321(pos);
        class_1799 onions = new class_1799(Onions.ONION, 2);
        assertTrue(use(pos, onions).method_23665(), "an onion goes on self_sustainable's campfire to roast");
        // The count goes from 2 to 1: one onion went onto the fire.
        assertEquals(1, onions.method_7947());
        class_1799 soulSand = new class_1799(class_1802.field_8067, 3);

        assertTrue(use(pos, soulSand).method_23665());
        class_2680 soul = world.method_8320(pos);
        assertTrue(SoulCampfire.isSoul(soul));
        assertEquals(class_2350.field_11034, soul.method_11654(class_3922.field_17564));
        assertEquals(CampfireState.SMOULDERING, soul.method_11654(IVariableCampfireBlock.FUEL_STATE));
        // The count goes from 3 to 2: the conversion takes exactly one soul sand.
        assertEquals(2, soulSand.method_7947());
        // the onion roasting on the old fire is now in the new block entity (the old one dropped nothing)
        assertTrue(be.getItemsBeingCooked().stream().allMatch(class_1799::method_7960));
        // The block entity is read again because the converted block has a new block entity
        // object.
        VariableCampfireBE soulFire = (VariableCampfireBE) world.method_8321(pos);
        assertTrue(soulFire.getItemsBeingCooked().stream().anyMatch(s -> s.method_31574(Onions.ONION)));
        // the soul campfire cooks for the soul cook time that its block entity is asked
        for (int i = 0; i < 1599; i++) ServerHost.tick(TestHost.server());
        assertTrue(roasted(pos).isEmpty(), "not yet");
        ServerHost.tick(TestHost.server());
        assertEquals(1, roasted(pos).size(), "roasted after 1600 ticks");
        assertEquals(4800, be.getTotalCookTime());
        // self_sustainable's stick fanning treats the soul campfire as a campfire
        assertTrue(use(pos, new class_1799(class_1802.field_8600)).method_23665());
        assertEquals(CampfireState.NORMAL, world.method_8320(pos).method_11654(IVariableCampfireBlock.FUEL_STATE));
    }

    /**
     * Looks in a box around `pos`, grown by 2 blocks on every side, for item entities holding a
     * roasted onion. The list size is the number of roasted stacks dropped.
     */
    private static java.util.List<class_1542> roasted(class_2338 pos) {
        return world.method_8390(class_1542.class, new net.minecraft.class_238(pos).method_1014(2),
                e -> e.method_6983().method_31574(Onions.ROASTED_ONION));
    }

    @Test
    void burnedOutCampfireOrOtherItemPasses() {
        class_2338 pos = new class_2338(31010, 64, 0);
        class_2680 out = class_2246.field_17350.method_9564().method_11657(IVariableCampfireBlock.FUEL_STATE, CampfireState.BURNED_OUT);
        world.method_8652(pos, out, 3);
        // the burned-out campfire takes no soul sand, so the block item places it on top as usual
        use(pos, new class_1799(class_1802.field_8067));
        // `assertSame` holds only if the block was never replaced, because an unchanged block
        // keeps the very same state object.
        assertSame(out, world.method_8320(pos));
        assertTrue(world.method_8320(pos.method_10084()).method_27852(class_2246.field_10114));
        // The default campfire state gives a second fire for the other-item case. There the result
        // must be `field_5811` and the block must stay a `field_17350`.
        world.method_8652(pos, class_2246.field_17350.method_9564(), 3);
        assertEquals(class_1269.field_5811, use(pos, new class_1799(class_1802.field_8046)));
        assertTrue(world.method_8320(pos).method_27852(class_2246.field_17350));
    }

    @Test
    void spectatorsSoulSandLeavesTheCampfireAsItIs() {
        class_2338 pos = new class_2338(31020, 64, 0);
        class_2680 fire = class_2246.field_17350.method_9564().method_11657(IVariableCampfireBlock.FUEL_STATE, CampfireState.SMOULDERING);
        world.method_8652(pos, fire, 3);
        // The game mode is switched only around the use, and the `finally` block restores it even
        // if the use throws, so the shared player is never left in that mode for other tests.
        player.method_7336(class_1934.field_9219);
        try {
            use(pos, new class_1799(class_1802.field_8067));
        } finally {
            player.method_7336(class_1934.field_9215);
        }
        assertSame(fire, world.method_8320(pos));
        // The block above is still air, so the soul sand was neither taken by the campfire nor
        // placed on top.
        assertTrue(world.method_8320(pos.method_10084()).method_26215(), "no soul sand placed on top");
    }

    @Test
    void copperTorchesRegisterEveryFireStateAndBurnAtHalfRate() {
        // For every fire state, the registry item under `copper_torch_<name>` must be the very
        // object `CopperTorches` holds, and its standing block must be among the blocks of the
        // `TORCH` block entity type.
        for (TorchFireState state : TorchFireState.values()) {
            assertSame(CopperTorches.ITEMS.get(state),
                    class_7923.field_41178.method_10223(BetterThanWolvesTilling.id("copper_torch_" + state.method_15434())));
            assertTrue(ModBlockEntities.TORCH.blocks().contains(CopperTorches.STANDING.get(state)));
        }
        // The `CAMPFIRE` block entity type must also list `field_23860`, so that block gets the
        // same campfire block entity.
        assertTrue(ModBlockEntities.CAMPFIRE.blocks().contains(class_2246.field_23860));
        assertTrue(CopperTorches.isCopperTorch(new class_1799(CopperTorches.ITEMS.get(TorchFireState.LIT))));
        // a dropped lit copper torch burns its fuel on every other game tick only
        class_1542 dropped = new class_1542(world, 0.5, 64, 0.5, new class_1799(CopperTorches.ITEMS.get(TorchFireState.LIT)));
        world.method_8649(dropped);
        for (int i = 0; i < 4; i++) {
            ServerHost.tick(TestHost.server());
        }
        // Four ticks at one unit of fuel every other tick give a damage value of 2.
        assertEquals(2, dropped.method_6983().method_7919());
        // Removed so the item does not stay in the shared world for later tests.
        dropped.method_31472();
    }
}
