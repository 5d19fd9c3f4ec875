/*
 * Tests the vessel of dragon block and the XP-filtered hopper in the test server's shared world.
 * The helpers place a vessel and return its block entity, spawn orbs above a block, and have a
 * player attack a mob standing on the vessel until it dies. The first test fills the vessel's
 * regular and dragon pools from kills. It then checks that orbs which would push the total past
 * 1000 are left untouched, and that an axle turning on the west side pours everything east. The
 * other tests cover a hopper with an XP filter item swallowing orbs and feeding a vessel below it
 * when powered, a powered hopper over air dropping an orb it does not take back, and the block's
 * pickaxe drop. Each test uses its own positions, so state left in the shared world by one test
 * does not meet the next.
 */
package ixveren.java.vessel;

import ixveren.java.TestHost;
import ixveren.java.mixin.ExperienceOrbAccessor;

import com.bwt.blocks.BwtBlocks;
import com.bwt.blocks.axles.AxleBlock;
import com.bwt.blocks.mech_hopper.MechHopperBlockEntity;

import net.fabricmc.loader.impl.ServerHost;
import net.minecraft.class_1299;
import net.minecraft.class_1303;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * J34: the vessel keeps the orbs of mobs a player kills on it, regular and dragon XP (a killed dragon's orbs) up to 1000
 * with a 0-10 level, and pours them out when tipped; an XP hopper feeds it.
 */
class J34VesselOfDragonTest {
    /**
     * Set once before all tests and shared by all of them.
     */
    private static class_3218 world;

    @BeforeAll
    static void start() {
        world = TestHost.server().method_30002();
    }

    private static VesselOfDragonBlockEntity vessel(class_2338 pos) {
        world.method_8652(pos, VesselOfDragonRegistry.VESSEL_BLOCK.method_9564(), 3);
        // The cast fails with ClassCastException if the placed block did not produce a vessel
        // block entity.
        return (VesselOfDragonBlockEntity) world.method_8321(pos);
    }

    /** One server tick: the world ticks its block entities through their block's ticker. */
    private static void tick() {
        ServerHost.tick(TestHost.server());
    }

    private static class_1303 orb(class_2338 pos, double dy, int amount) {
        // Centred horizontally on the block, dy blocks above its bottom face.
        class_1303 orb = new class_1303(world, pos.method_10263() + 0.5, pos.method_10264() + dy, pos.method_10260() + 0.5, amount);
        world.method_8649(orb);
        return orb;
    }

    /** A player attacks {@code mob}, standing on the vessel at {@code pos}, until it dies. */
    private static void killOn(class_2338 pos, class_1309 mob, class_3222 player) {
        // One block above pos puts the mob standing on the vessel.
        mob.method_5814(pos.method_10263() + 0.5, pos.method_10264() + 1, pos.method_10260() + 0.5);
        world.method_8649(mob);
        while (mob.method_5805()) player.field_13987.attackEntity(mob);
    }

    @Test
    void killsOnTheVesselFillItsPoolsUpToTheCapAndItPoursThemOut() {
        class_2338 pos = new class_2338(34000, 64, 0);
        VesselOfDragonBlockEntity be = vessel(pos);
        class_3222 player = new class_3222(TestHost.server(), world, "j34_slayer");
        killOn(pos, class_1299.field_6051.method_5883(world), player);
        // One tick is enough for the zombie's orbs to reach the vessel.
        tick();
        assertEquals(5, be.getRegularExperience(), "a zombie a player killed leaves 5");

        killOn(pos, class_1299.field_6116.method_5883(world), player);
        // The dragon's orbs are released over time, so 200 ticks are run before counting them.
        for (int i = 0; i < 200; i++) tick();
        assertEquals(500, be.getDragonExperience(), "the dragon's orbs, 10 x 40 and the last 100");
        assertEquals(5, be.getRegularExperience());
        // 505 of 1000 shows level 5; a 500 orb would pass the cap and stays whole
        assertEquals(5, world.method_8320(pos).method_11654(VesselOfDragonBlock.XP_LEVEL));
        // 505 stored plus 500 would be 1005, past the 1000 cap, so the orb is neither taken nor
        // split.
        class_1303 tooBig = orb(pos, 1.2, 500);
        tick();
        assertFalse(tooBig.method_31481());
        // so would three 200 orbs merged into one, which stays whole too
        class_1303 merged = orb(pos, 1.2, 200);
        ((ExperienceOrbAccessor) merged).btwo$setCount(3);
        tick();
        assertFalse(merged.method_31481());
        // Neither refused orb changed the stored total.
        assertEquals(505, be.getTotalExperience());

        // a turning axle on the west tips it: everything pours east, the dragon XP as dragon orbs
        world.method_8652(pos.method_10067(), BwtBlocks.axleBlock.method_9564()
                .method_11657(AxleBlock.field_11459, class_2350.class_2351.field_11048).method_11657(AxleBlock.MECH_POWER, 1), 3);
        assertTrue(be.isPowered());
        // The vessel pours away from the powered axle, so with the axle on the west it pours east.
        assertEquals(class_2350.field_11034, be.getPourFacing());
        tick();
        assertEquals(0, be.getTotalExperience());
        assertEquals(0, world.method_8320(pos).method_11654(VesselOfDragonBlock.XP_LEVEL));
        // Only dragon orbs in the block east of the vessel, grown by 1 on each side, are summed;
        // the 5 regular XP does not count toward the 500.
        long dragonOrbs = world.method_18467(class_1303.class, new class_238(pos.method_10078()).method_1014(1))
                .stream().filter(DragonOrbMarking::isDragonOrb).mapToInt(class_1303::method_5919).sum();
        assertEquals(500, dragonOrbs);
    }

    @Test
    void xpFilteredHopperSwallowsOrbsAndFeedsVesselWhilePowered() {
        class_2338 pos = new class_2338(34100, 65, 0);
        // The vessel sits directly under the hopper so the hopper can feed it.
        VesselOfDragonBlockEntity be = vessel(pos.method_10074());
        world.method_8652(pos, BwtBlocks.hopperBlock.method_9564(), 3);
        MechHopperBlockEntity hopper = (MechHopperBlockEntity) world.method_8321(pos);
        HopperXp.Holder xp = (HopperXp.Holder) hopper;
        // This filter item lets the hopper take orbs as XP; the filter set further down does not.
        hopper.method_5447(MechHopperBlockEntity.FILTER_SLOT, new class_1799(class_1802.field_8067));
        class_1303 orb = orb(pos, 1.0, 30);
        tick();
        // Unpowered, the hopper holds all 30 and passes none to the vessel.
        assertEquals(30, xp.btwo$xpCount());
        assertTrue(orb.method_31481());
        assertEquals(0, be.getTotalExperience());

        // a turning axle on the west powers the hopper
        world.method_8652(pos.method_10067(), BwtBlocks.axleBlock.method_9564()
                .method_11657(AxleBlock.field_11459, class_2350.class_2351.field_11048).method_11657(AxleBlock.MECH_POWER, 1), 3);
        tick();
        // One powered tick moved 20 into the vessel's regular pool and left 10 in the hopper.
        assertEquals(10, xp.btwo$xpCount());
        assertEquals(20, be.getRegularExperience());

        // another filter leaves orbs alone
        hopper.method_5447(MechHopperBlockEntity.FILTER_SLOT, new class_1799(class_1802.field_8046));
        class_1303 left = orb(pos, 1.0, 5);
        tick();
        assertFalse(left.method_31481());
    }

    @Test
    void aPoweredXpHopperOverAirEjectsOrbsThatStayLoose() {
        class_2338 pos = new class_2338(34300, 65, 0);
        world.method_8652(pos, BwtBlocks.hopperBlock.method_9564(), 3);
        MechHopperBlockEntity hopper = (MechHopperBlockEntity) world.method_8321(pos);
        hopper.method_5447(MechHopperBlockEntity.FILTER_SLOT, new class_1799(class_1802.field_8067));
        world.method_8652(pos.method_10067(), BwtBlocks.axleBlock.method_9564()
                .method_11657(AxleBlock.field_11459, class_2350.class_2351.field_11048).method_11657(AxleBlock.MECH_POWER, 1), 3);
        orb(pos, 1.0, 30);
        class_238 below = new class_238(pos.method_10074());
        java.util.List<class_1303> ejected = java.util.List.of();
        // Ticks until a live orb shows up in the block below the hopper, up to 100 ticks.
        for (int i = 0; i < 100 && ejected.isEmpty(); i++) {
            tick();
            ejected = world.method_8390(class_1303.class, below, class_1303::method_5805);
        }
        assertEquals(1, ejected.size(), "one orb dropped under the hopper");
        for (int i = 0; i < 20; i++) tick();
        // Twenty more ticks leave the dropped orb in place, so the hopper does not pick it back
        // up.
        assertFalse(ejected.get(0).method_31481(), "the hopper does not swallow the orb it dropped");
    }

    @Test
    void anIronPickaxeBreaksTheVesselToItsItem() {
        // Breaking with an iron pickaxe must drop exactly one stack, the vessel's own item.
        assertEquals(java.util.List.of(VesselOfDragonRegistry.VESSEL_BLOCK.method_8389()),
                TestHost.pickaxeDrops(new class_2338(34400, 64, 0), VesselOfDragonRegistry.VESSEL_BLOCK));
    }
}
