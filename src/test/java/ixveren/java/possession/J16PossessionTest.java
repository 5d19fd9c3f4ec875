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
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2680;
import net.minecraft.class_5558;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

/**
 * J16: possession, through the spirit release MechHopperSoulMixin calls
 * ({@link Possession#releaseSpirit}), the tick {@link PossessedCreatures} registers, and a bwt
 * mechanical hopper (MechHopperSoulMixin woven in) that stores the souls of filtered ground netherrack
 * as a possession emitter until eight of them fill the urn below.
 */
class J16PossessionTest {
    static class_1430 cow(int x) {
        class_3218 level = TestHost.server().method_30002();
        class_1430 cow = class_1299.field_6085.method_5883(level);
        cow.method_5814(x + 0.5, 64, 0.5);
        level.method_8649(cow);
        return cow;
    }

    @Test
    void releasedSpiritPossessesANearbyAnimalWhoseTimerRuns() {
        MinecraftServer server = TestHost.server();
        class_3218 level = server.method_30002();
        class_1430 near = cow(16005);
        class_1430 far = cow(16040);
        assertFalse(Possession.isPossessed(near));
        assertEquals(1, Possession.releaseSpirit(level, new class_2338(16000, 64, 0), 16.0, 4));
        assertTrue(Possession.isPossessed(near));
        assertFalse(Possession.isPossessed(far), "beyond the range");
        ServerHost.tick(server);
        ServerHost.tick(server);
        assertEquals(2, near.getAttachedOrElse(ModAttachments.POSSESSION_TIMER, 0));
        assertEquals(0, Possession.releaseSpirit(level, new class_2338(16000, 64, 0), 16.0, 1),
                "a possessed creature is not taken twice");
    }

    /** Drops {@code count} ground netherrack on the hopper and runs the hopper block's ticker twice. */
    static void feed(class_3218 level, class_2338 pos, int count) {
        level.method_8649(new class_1542(level, pos.method_10263() + 0.5, pos.method_10264() + 1.1, pos.method_10260() + 0.5,
                new class_1799(BwtItems.groundNetherrackItem, count)));
        for (int i = 0; i < 2; i++) {
            class_2680 state = level.method_8320(pos);
            class_5558<MechHopperBlockEntity> ticker = ((class_2343) state.method_26204()).method_31645(level, state, MechHopperBlockEntity.TYPE);
            ticker.tick(level, pos, state, (MechHopperBlockEntity) level.method_8321(pos));
        }
    }

    @Test
    void poweredHopperOverAnUrnStoresSoulsAsAnEmitterThenFillsTheUrn() {
        class_3218 level = TestHost.server().method_30002();
        class_2338 pos = new class_2338(16100, 64, 0);
        level.method_8652(pos.method_10074(), BwtBlocks.urnBlock.method_9564(), 3);
        level.method_8652(pos, BwtBlocks.hopperBlock.method_9564(), 3);
        // a turning axle beside it powers the hopper (with the neighbour update its placement sends)
        level.method_8652(pos.method_10078(), BwtBlocks.axleBlock.method_9564()
                .method_11657(AxleBlock.field_11459, class_2350.class_2351.field_11048).method_11657(AxleBlock.MECH_POWER, 1), 3);
        level.method_8320(pos).method_26181(level, pos, BwtBlocks.axleBlock, pos.method_10078(), false);
        MechHopperBlockEntity hopper = (MechHopperBlockEntity) level.method_8321(pos);
        hopper.method_5447(MechHopperBlockEntity.FILTER_SLOT, new class_1799(class_1802.field_8067));
        assertFalse(PossessionSources.emitterWithin(level, new class_2338(16110, 64, 0), 16), "no souls stored yet");
        feed(level, pos, 3);
        assertEquals(3, ((SoulHolder) hopper).btwo$storedSouls());
        assertTrue(PossessionSources.emitterWithin(level, new class_2338(16110, 64, 0), 16));
        assertFalse(PossessionSources.emitterWithin(level, new class_2338(16120, 64, 0), 16), "out of range");

        feed(level, pos, 5);
        assertEquals(0, ((SoulHolder) hopper).btwo$storedSouls());
        assertTrue(level.method_8320(pos.method_10074()).method_26215(), "the urn became a soul urn");
        assertTrue(level.method_8390(class_1542.class, new class_238(pos.method_10074()), e -> e.method_6983().method_31574(BwtItems.soulUrnItem)).size() == 1);
    }

    @Test
    void soulCatcherRegisters() {
        TestHost.server();
        assertSame(ixveren.java.soulcatcher.SoulCatcher.BLOCK,
                net.minecraft.class_7923.field_41175.method_10223(ixveren.java.BetterThanWolvesTilling.id("soul_catcher")));
        assertSame(ixveren.java.soulcatcher.SoulCatcher.ITEM,
                net.minecraft.class_7923.field_41178.method_10223(ixveren.java.BetterThanWolvesTilling.id("soul_catcher")));
    }
}
