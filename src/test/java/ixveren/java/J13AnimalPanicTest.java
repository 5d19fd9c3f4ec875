package ixveren.java;

import static org.junit.jupiter.api.Assertions.*;

import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1311;
import net.minecraft.class_1430;
import net.minecraft.class_1452;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_8053;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

/**
 * J13: animal panic, through the attack and block-break events the initializer registers and the
 * panic tick the animal tick mixin calls ({@link AnimalPanic#serverTick}).
 */
class J13AnimalPanicTest {

    /** A cow carrying the panic state the AnimalTickMixin adds to every animal (mixins are not woven here). */
    static final class PanicCow extends class_1430 implements PanicAnimal {
        int panic;
        int kick;

        PanicCow(class_1299<PanicCow> type, class_1937 world) {
            super(type, world);
        }

        public int bts$getPanicTicks() { return panic; }
        public void bts$setPanicTicks(int ticks) { panic = ticks; }
        public int bts$getKickCooldown() { return kick; }
        public void bts$setKickCooldown(int ticks) { kick = ticks; }
    }

    static final class_1299<PanicCow> COW = new class_1299<>(PanicCow::new, class_1311.field_6294, true, 0.9F, 1.4F);

    static PanicCow cow(int x, int z) {
        class_3218 level = TestHost.server().method_30002();
        PanicCow cow = COW.method_5883(level);
        cow.method_5814(x + 0.5, 64, z + 0.5);
        level.method_8649(cow);
        return cow;
    }

    static class_3222 player(int x) {
        class_3218 level = TestHost.server().method_30002();
        class_3222 player = new class_3222(TestHost.server(), level, "panic" + x);
        player.method_5814(x + 0.5, 64, 0.5);
        return player;
    }

    @Test
    void attackingAnAnimalPanicsItAndItsNeighbours() {
        class_3218 level = TestHost.server().method_30002();
        PanicCow hit = cow(13000, 0);
        PanicCow near = cow(13004, 0);
        PanicCow far = cow(13020, 0);
        AttackEntityCallback.EVENT.invoker().interact(player(13001), level, class_1268.field_5808, hit, null);
        assertEquals(AnimalPanic.PANIC_TICKS, hit.panic);
        assertEquals(AnimalPanic.PANIC_TICKS, near.panic);
        assertEquals(0, far.panic, "beyond 8 blocks");
        AnimalPanic.serverTick(hit);
        assertEquals(AnimalPanic.PANIC_TICKS - 1, hit.panic, "the panic tick counts down");
    }

    @Test
    void hittingOrBreakingABlockNearAnimalsPanicsThem() {
        class_3218 level = TestHost.server().method_30002();
        PanicCow cow = cow(13100, 0);
        class_2338 stone = new class_2338(13102, 64, 0);
        level.method_8501(stone, class_2246.field_10340.method_9564());
        AttackBlockCallback.EVENT.invoker().interact(player(13103), level, class_1268.field_5808, stone, class_2350.field_11036);
        assertEquals(AnimalPanic.PANIC_TICKS, cow.panic);

        PanicCow other = cow(13130, 0);
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(level, player(13133), new class_2338(13131, 64, 0),
                class_2246.field_10340.method_9564(), null);
        assertEquals(AnimalPanic.PANIC_TICKS, other.panic);
    }

    @Test
    void silentPlantDoesNotPanic() {
        class_3218 level = TestHost.server().method_30002();
        PanicCow cow = cow(13200, 0);
        class_2338 wheat = new class_2338(13202, 64, 0);
        level.method_8501(wheat, class_2246.field_10293.method_9564());
        AttackBlockCallback.EVENT.invoker().interact(player(13203), level, class_1268.field_5808, wheat, class_2350.field_11036);
        assertEquals(0, cow.panic);
    }

    @Test
    void calmPresencePanicsOnlyTheStruckAnimal() {
        class_3218 level = TestHost.server().method_30002();
        class_3222 raiser = player(13301);
        class_5321<net.minecraft.class_8056> pattern = class_5321.method_29179(
                class_5321.<net.minecraft.class_8056>method_29180(class_2960.method_60656("trim_pattern")), class_2960.method_60656("raiser"));
        class_1799 boots = new class_1799(class_1802.field_8570);
        boots.method_57379(class_9334.field_49607, new class_8053(null, class_6880.class_6883.method_40234(null, pattern)));
        raiser.method_5673(class_1304.field_6172, boots);
        assertTrue(AnimalPanic.isCalmPresence(raiser));

        PanicCow hit = cow(13300, 0);
        PanicCow near = cow(13302, 0);
        AttackEntityCallback.EVENT.invoker().interact(raiser, level, class_1268.field_5808, hit, null);
        assertEquals(AnimalPanic.PANIC_TICKS, hit.panic);
        assertEquals(0, near.panic);
        class_2338 stone = new class_2338(13303, 64, 0);
        level.method_8501(stone, class_2246.field_10340.method_9564());
        AttackBlockCallback.EVENT.invoker().interact(raiser, level, class_1268.field_5808, stone, class_2350.field_11036);
        assertEquals(0, near.panic, "a Raiser wearer hitting blocks scares nothing");
    }

    @Test
    void panickingCowKicksWhatStandsBehindIt() {
        class_3218 level = TestHost.server().method_30002();
        PanicCow cow = cow(13400, 0);
        cow.field_6283 = 0.0F; // facing south (+z), so behind is -z
        class_1452 pig = class_1299.field_6093.method_5883(level);
        pig.method_5814(13400.5, 64, -0.5);
        level.method_8649(pig);
        float health = pig.method_6032();
        cow.bts$startPanic(AnimalPanic.PANIC_TICKS);
        AnimalPanic.serverTick(cow);
        assertEquals(health - AnimalPanic.KICK_DAMAGE, pig.method_6032(), 1e-4);
        assertEquals(AnimalPanic.KICK_COOLDOWN_TICKS, cow.kick);
    }
}
