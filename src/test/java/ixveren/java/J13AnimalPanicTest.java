/*
 * Checks the panic rule by spawning cows on single stone blocks at separate x columns of the
 * overworld and acting on them through a player's network and interaction handlers. Attacks and
 * block hits spread panic at once, so counts are read straight after the call. ServerHost.tick
 * advances the animal tick that counts panic down and performs kicks. Panic state is read by
 * casting the animal to PanicAnimal. Each test uses its own x range, 13000 to 13505, so one test's
 * animals stay outside another's radius.
 */
package ixveren.java;

import static org.junit.jupiter.api.Assertions.*;

import net.fabricmc.loader.impl.ServerHost;
import java.util.List;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1430;
import net.minecraft.class_1452;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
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
 * J13: animal panic, as the world runs it: a player attacks an animal or hits and breaks blocks
 * near animals through the stand-in host (which fires the attack and break events the initializer
 * registers), and server ticks run the woven animal tick that counts the panic down and kicks.
 */
class J13AnimalPanicTest {

    /**
     * Stone under the spawn point gives the cow ground at y 64, centred in its column.
     */
    static class_1430 cow(int x, int z) {
        class_3218 level = TestHost.server().method_30002();
        class_1430 cow = class_1299.field_6085.method_5883(level);
        level.method_8501(new class_2338(x, 63, z), class_2246.field_10340.method_9564());
        cow.method_5814(x + 0.5, 64, z + 0.5);
        level.method_8649(cow);
        return cow;
    }

    static int panic(class_1430 cow) {
        // The cast relies on the animal carrying PanicAnimal; a calm animal reads 0.
        return ((PanicAnimal) cow).bts$getPanicTicks();
    }

    static class_3222 player(int x) {
        class_3218 level = TestHost.server().method_30002();
        // The name includes x so each player is distinct; the player is positioned but never added
        // to the level.
        class_3222 player = new class_3222(TestHost.server(), level, "panic" + x);
        player.method_5814(x + 0.5, 64, 0.5);
        return player;
    }

    @Test
    void attackingAnAnimalPanicsItAndItsNeighbours() {
        class_3218 level = TestHost.server().method_30002();
        class_1430 hit = cow(13000, 0);
        // near is 4 blocks from the struck cow and far 20, on either side of the 8-block radius
        // the message states.
        class_1430 near = cow(13004, 0);
        class_1430 far = cow(13020, 0);
        player(13001).field_13987.attackEntity(hit);
        assertEquals(AnimalPanic.PANIC_TICKS, panic(hit));
        assertEquals(AnimalPanic.PANIC_TICKS, panic(near));
        assertEquals(0, panic(far), "beyond 8 blocks");
        ServerHost.tick(TestHost.server());
        // One server tick lowers the counter by exactly one.
        assertEquals(AnimalPanic.PANIC_TICKS - 1, panic(hit), "the panic tick counts down");
    }

    @Test
    void aZombieHittingAHorsePanicsItsNeighbours() {
        class_3218 level = TestHost.server().method_30002();
        net.minecraft.class_1498 horse = class_1299.field_6139.method_5883(level);
        // The strip x 13500 to 13504 carries the horse and zombie; the cow at 13505 gets its own
        // block from cow().
        for (int x = 13500; x < 13505; x++) level.method_8501(new class_2338(x, 63, 0), class_2246.field_10340.method_9564());
        horse.method_5814(13502.5, 64, 0.5);
        level.method_8649(horse);
        class_1430 near = cow(13505, 0);
        net.minecraft.class_1642 zombie = class_1299.field_6051.method_5883(level);
        zombie.method_5814(13500.5, 64, 0.5);
        level.method_8649(zombie);
        try {
            // Ticks until the cow panics or 200 ticks pass; the finally removes all three entities
            // even when an assert fails.
            for (int i = 0; i < 200 && panic(near) == 0; i++) ServerHost.tick(TestHost.server());
            assertTrue(horse.method_6032() < horse.method_6063(), "the zombie targets the horse and hits it");
            assertTrue(panic(near) > 0, "the cow beside it panics");
        } finally {
            List.of(horse, near, zombie).forEach(net.minecraft.class_1297::method_31472);
        }
    }

    @Test
    void hittingOrBreakingABlockNearAnimalsPanicsThem() {
        class_3218 level = TestHost.server().method_30002();
        class_1430 cow = cow(13100, 0);
        class_2338 stone = new class_2338(13102, 64, 0);
        level.method_8501(stone, class_2246.field_10340.method_9564());
        // Starting to break stone 2 blocks from the cow counts as a hit and panics it fully.
        player(13103).field_13974.startBreakingBlock(stone, class_2350.field_11036);
        assertEquals(AnimalPanic.PANIC_TICKS, panic(cow));

        class_1430 other = cow(13130, 0);
        class_2338 broken = new class_2338(13131, 64, 0);
        level.method_8501(broken, class_2246.field_10340.method_9564());
        // The second interaction, on stone 1 block from the second cow, is the break case and
        // panics it the same way.
        player(13133).field_13974.method_14266(broken);
        assertEquals(AnimalPanic.PANIC_TICKS, panic(other));
    }

    @Test
    void silentPlantDoesNotPanic() {
        class_3218 level = TestHost.server().method_30002();
        class_1430 cow = cow(13200, 0);
        class_2338 wheat = new class_2338(13202, 64, 0);
        level.method_8501(wheat, class_2246.field_10293.method_9564());
        // The block 2 blocks away is wheat this time, and hitting it leaves the cow calm.
        player(13203).field_13974.startBreakingBlock(wheat, class_2350.field_11036);
        assertEquals(0, panic(cow));
    }

    @Test
    void calmPresencePanicsOnlyTheStruckAnimal() {
        class_3218 level = TestHost.server().method_30002();
        class_3222 raiser = player(13301);
        // Builds a key for the pattern raiser; the boots get a component made from a null holder
        // and an unbound reference to that key, and the assert confirms AnimalPanic.isCalmPresence
        // accepts them.
        class_5321<net.minecraft.class_8056> pattern = class_5321.method_29179(
                class_5321.<net.minecraft.class_8056>method_29180(class_2960.method_60656("trim_pattern")), class_2960.method_60656("raiser"));
        class_1799 boots = new class_1799(class_1802.field_8570);
        boots.method_57379(class_9334.field_49607, new class_8053(null, class_6880.class_6883.method_40234(null, pattern)));
        raiser.method_5673(class_1304.field_6172, boots);
        assertTrue(AnimalPanic.isCalmPresence(raiser));

        class_1430 hit = cow(13300, 0);
        class_1430 near = cow(13302, 0);
        raiser.field_13987.attackEntity(hit);
        // The struck cow still panics, but near, 2 blocks away, does not.
        assertEquals(AnimalPanic.PANIC_TICKS, panic(hit));
        assertEquals(0, panic(near));
        class_2338 stone = new class_2338(13303, 64, 0);
        level.method_8501(stone, class_2246.field_10340.method_9564());
        raiser.field_13974.startBreakingBlock(stone, class_2350.field_11036);
        assertEquals(0, panic(near), "a Raiser wearer hitting blocks scares nothing");
    }

    @Test
    void panickingCowKicksWhatStandsBehindIt() {
        class_3218 level = TestHost.server().method_30002();
        class_1430 cow = cow(13400, 0);
        cow.field_6283 = 0.0F; // facing south (+z), so behind is -z
        class_1452 pig = class_1299.field_6093.method_5883(level);
        // Stone at z -1 carries the pig directly behind the cow.
        level.method_8501(new class_2338(13400, 63, -1), class_2246.field_10340.method_9564());
        pig.method_5814(13400.5, 64, -0.5);
        level.method_8649(pig);
        float health = pig.method_6032();
        player(13401).field_13987.attackEntity(cow);
        // One tick runs the panic tick: the pig's health drops by exactly KICK_DAMAGE and the kick
        // cooldown is set to its full value.
        ServerHost.tick(TestHost.server());
        assertEquals(health - AnimalPanic.KICK_DAMAGE, pig.method_6032(), 1e-4);
        assertEquals(AnimalPanic.KICK_COOLDOWN_TICKS, ((PanicAnimal) cow).bts$getKickCooldown());
    }
}
