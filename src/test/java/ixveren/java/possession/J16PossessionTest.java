/*
 * Drives possession through a bwt mechanical hopper on the shared test server. cow spawns animals,
 * hopper builds a filtered, axle-powered hopper with an optional urn below, and feed drops ground
 * netherrack on it and advances the server two ticks. The tests then read possession and its timer
 * attachment on the animals, the hopper's stored soul count through SoulHolder, and
 * PossessionSources' emitter range check. Every fixture sits at its own x near 16000 in one world,
 * and nothing is removed afterwards.
 */
package ixveren.java.possession;

import static org.junit.jupiter.api.Assertions.*;

import com.bwt.blocks.BwtBlocks;
import com.bwt.blocks.axles.AxleBlock;
import com.bwt.blocks.mech_hopper.MechHopperBlockEntity;
import com.bwt.items.BwtItems;

import ixveren.java.ModAttachments;
import ixveren.java.TestHost;

import net.fabricmc.loader.impl.ServerHost;
import net.minecraft.class_1299;
import net.minecraft.class_1430;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_3218;

import org.junit.jupiter.api.Test;

/**
 * J16: possession through a bwt mechanical hopper (MechHopperSoulMixin woven in): souls of filtered
 * ground netherrack escaping a powered hopper release spirits that possess nearby animals, whose timer
 * {@link PossessedCreatures} ticks; over an urn the hopper stores them as a possession emitter until
 * eight fill the urn.
 */
class J16PossessionTest {
    /**
     * Spawns the cow at the centre of block column (x, 0) at y 64 in the server's world; it stays
     * in the world after the test.
     */
    static class_1430 cow(int x) {
        class_3218 level = TestHost.server().method_30002();
        class_1430 cow = class_1299.field_6085.method_5883(level);
        cow.method_5814(x + 0.5, 64, 0.5);
        level.method_8649(cow);
        return cow;
    }

    /** A hopper at {@code pos} with a soul sand filter, powered by a turning axle beside it; an urn below if asked. */
    static MechHopperBlockEntity hopper(class_3218 level, class_2338 pos, boolean urn) {
        // The urn goes in first, below pos, so it already exists when the hopper appears above it.
        if (urn) level.method_8652(pos.method_10074(), BwtBlocks.urnBlock.method_9564(), 3);
        level.method_8652(pos, BwtBlocks.hopperBlock.method_9564(), 3);
        // The axle east of the hopper carries MECH_POWER 1, which is the power the tests rely on.
        level.method_8652(pos.method_10078(), BwtBlocks.axleBlock.method_9564()
                .method_11657(AxleBlock.field_11459, class_2350.class_2351.field_11048).method_11657(AxleBlock.MECH_POWER, 1), 3);
        MechHopperBlockEntity hopper = (MechHopperBlockEntity) level.method_8321(pos);
        // The filter is set on the block entity read back from pos. That cast succeeds only
        // because a hopper block was just placed there.
        hopper.method_5447(MechHopperBlockEntity.FILTER_SLOT, new class_1799(class_1802.field_8067));
        return hopper;
    }

    /** Drops {@code count} ground netherrack on the hopper and runs two server ticks. */
    static void feed(class_3218 level, class_2338 pos, int count) {
        // The stack appears 1.1 above the hopper's base at its centre, so it falls onto the
        // hopper's top.
        level.method_8649(new class_1542(level, pos.method_10263() + 0.5, pos.method_10264() + 1.1, pos.method_10260() + 0.5,
                new class_1799(BwtItems.groundNetherrackItem, count)));
        // Two ticks are run; the assertions after feed expect pickup and soul handling to be
        // finished within them.
        ServerHost.tick(TestHost.server());
        ServerHost.tick(TestHost.server());
    }

    @Test
    void soulsEscapingAPoweredHopperWithoutAnUrnPossessANearbyAnimalWhoseTimerRuns() {
        class_3218 level = TestHost.server().method_30002();
        // One cow stands 5 blocks east of the hopper and one 40 blocks east, so the possession
        // range must include 5 and exclude 40.
        class_1430 near = cow(16005);
        class_1430 far = cow(16040);
        hopper(level, new class_2338(16000, 64, 0), false);
        feed(level, new class_2338(16000, 64, 0), 64);
        assertTrue(Possession.isPossessed(near));
        assertFalse(Possession.isPossessed(far), "beyond the range");
        // The timer reads 0 if it is unset; exactly one more tick must raise it by one.
        int timer = near.getAttachedOrElse(ModAttachments.POSSESSION_TIMER, 0);
        ServerHost.tick(TestHost.server());
        assertEquals(timer + 1, near.getAttachedOrElse(ModAttachments.POSSESSION_TIMER, 0));
    }

    @Test
    void poweredHopperOverAnUrnStoresSoulsAsAnEmitterThenFillsTheUrn() {
        class_3218 level = TestHost.server().method_30002();
        class_2338 pos = new class_2338(16100, 64, 0);
        MechHopperBlockEntity hopper = hopper(level, pos, true);
        // The emitter checks run from 10 blocks east (within the radius of 16) and from 20 blocks
        // east (outside it).
        assertFalse(PossessionSources.emitterWithin(level, new class_2338(16110, 64, 0), 16), "no souls stored yet");
        feed(level, pos, 3);
        // Three souls are fewer than the urn's eight, so they stay stored in the hopper, which
        // then counts as an emitter.
        assertEquals(3, ((SoulHolder) hopper).btwo$storedSouls());
        assertTrue(PossessionSources.emitterWithin(level, new class_2338(16110, 64, 0), 16));
        assertFalse(PossessionSources.emitterWithin(level, new class_2338(16120, 64, 0), 16), "out of range");

        // Five more make eight: the stored count falls back to 0, the urn cell becomes empty, and
        // exactly one soul urn item lies in that cell's box.
        feed(level, pos, 5);
        assertEquals(0, ((SoulHolder) hopper).btwo$storedSouls());
        assertTrue(level.method_8320(pos.method_10074()).method_26215(), "the urn became a soul urn");
        assertTrue(level.method_8390(class_1542.class, new class_238(pos.method_10074()), e -> e.method_6983().method_31574(BwtItems.soulUrnItem)).size() == 1);
    }

    @Test
    void soulCatcherRegisters() {
        // The registry lookups come after TestHost.server(), the same start that every other test
        // goes through.
        TestHost.server();
        assertSame(ixveren.java.soulcatcher.SoulCatcher.BLOCK,
                net.minecraft.class_7923.field_41175.method_10223(ixveren.java.BetterThanWolvesTilling.id("soul_catcher")));
        assertSame(ixveren.java.soulcatcher.SoulCatcher.ITEM,
                net.minecraft.class_7923.field_41178.method_10223(ixveren.java.BetterThanWolvesTilling.id("soul_catcher")));
    }
}
