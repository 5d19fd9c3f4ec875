package ixveren.java.possession;

import static org.junit.jupiter.api.Assertions.*;

import com.bwt.blocks.mech_hopper.MechHopperBlockEntity;

import ixveren.java.ModAttachments;
import ixveren.java.TestHost;

import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;
import net.fabricmc.loader.impl.ServerHost;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1430;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

/**
 * J16: possession, through the spirit release MechHopperSoulMixin calls
 * ({@link Possession#releaseSpirit}), the tick {@link PossessedCreatures} registers, and the soul
 * emitter scan over hoppers that hold souls.
 */
class J16PossessionTest {
    static final class_1299<class_1430> COW = new class_1299<>(class_1430::new, class_1311.field_6294, true, 0.9F, 1.4F);

    /** A mechanical hopper with the soul store MechHopperSoulMixin adds (mixins are not woven here). */
    static final class SoulHopper extends MechHopperBlockEntity implements SoulHolder {
        int fresh;

        SoulHopper(class_2338 pos) {
            super(pos, class_2246.field_10340.method_9564());
        }

        public int btwo$storedSouls() { return ((AttachmentTarget) this).getAttachedOrElse(ModAttachments.HOPPER_URN_SOULS, 0); }
        public void btwo$setStoredSouls(int souls) { ((AttachmentTarget) this).setAttached(ModAttachments.HOPPER_URN_SOULS, Math.max(0, souls)); }
        public int btwo$mechPower() { return 0; }
        public int btwo$takeFreshSouls() { int f = fresh; fresh = 0; return f; }
    }

    static class_1430 cow(int x) {
        class_3218 level = TestHost.server().method_30002();
        class_1430 cow = COW.method_5883(level);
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

    @Test
    void hopperHoldingSoulsIsAPossessionEmitter() {
        class_3218 level = TestHost.server().method_30002();
        class_2338 pos = new class_2338(16100, 64, 0);
        SoulHopper hopper = new SoulHopper(pos);
        level.method_8501(pos, class_2246.field_10340.method_9564());
        level.method_8438(hopper);
        assertFalse(PossessionSources.emitterWithin(level, new class_2338(16110, 64, 0), 16), "no souls stored yet");
        hopper.fresh = 3;
        hopper.btwo$setStoredSouls(hopper.btwo$storedSouls() + hopper.btwo$takeFreshSouls());
        assertEquals(3, hopper.btwo$storedSouls());
        assertTrue(PossessionSources.emitterWithin(level, new class_2338(16110, 64, 0), 16));
        assertFalse(PossessionSources.emitterWithin(level, new class_2338(16120, 64, 0), 16), "out of range");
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
