/*
 * Puts ocelots and players into the shared overworld to check trust. Feeding a wild ocelot once a
 * day for TRUST_DAYS days earns trust, a second feeding the same day adds nothing, and an attack
 * ends the bond. A second player cannot feed a bonded ocelot. Two trusted ocelots fed again by the
 * breeder make a kitten bonded to that player, and it grows up domestic. Fur-lined boots soften a
 * fall. Days pass by setting the world time to a bond's due time, and every test that moves the
 * clock sets it back in a finally block.
 */
package ixveren.java.ocelot;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import ixveren.java.TestHost;
import ixveren.java.mixin.possession.OcelotTrustInvoker;

import net.fabricmc.loader.impl.ServerHost;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_238;
import net.minecraft.class_3701;

import org.junit.jupiter.api.Test;

/**
 * J15: ocelot trust, as a player feeds ocelots through the stand-in's interaction path into the
 * woven OcelotMixin, two ocelots breed (OcelotKittenMixin) and a kitten grows up through server
 * ticks (OcelotGrowUpMixin); the damage event the initializer registers and the fall through server ticks that
 * FurBootsFallMixin softens.
 */
class J15OcelotTrustTest {

    static class_3701 ocelot(int x) {
        class_3218 level = TestHost.server().method_30002();
        class_3701 ocelot = class_1299.field_6081.method_5883(level);
        // Each ocelot stands at the center of its block, and tests pick x values at least 100
        // apart.
        ocelot.method_5814(x + 0.5, 64, 0.5);
        level.method_8649(ocelot);
        return ocelot;
    }

    static class_3222 player(String name, int x) {
        class_3218 level = TestHost.server().method_30002();
        class_3222 player = new class_3222(TestHost.server(), level, name);
        // Z 1.5 puts the player one block south of an ocelot made at the same x.
        player.method_5814(x + 0.5, 64, 1.5);
        return player;
    }

    /** The player uses raw cod on the ocelot. */
    static void feed(class_3701 ocelot, class_3222 player) {
        // A fresh stack of four each call, so repeated feedings never run short.
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8429, 4));
        player.field_13987.interactEntity(ocelot, class_1268.field_5808);
    }

    @Test
    void feedingOnSeparateDaysEarnsTrustAndHurtingLosesIt() {
        class_3218 level = TestHost.server().method_30002();
        // The time is saved so that the finally block can undo the jumps forward.
        long start = level.method_8532();
        try {
            class_3701 ocelot = ocelot(15000);
            class_3222 player = player("feeder", 15001);
            for (int day = 1; day <= OcelotTrust.TRUST_DAYS; day++) {
                assertFalse(OcelotTrust.isTrusted(ocelot), "not trusted before day " + day);
                feed(ocelot, player);
                // A feeding on a new day adds one to days, and the second feeding right after it
                // must leave days unchanged.
                assertEquals(day, OcelotTrust.bond(ocelot).days());
                feed(ocelot, player); // the same day: not hungry yet
                assertEquals(day, OcelotTrust.bond(ocelot).days());
                // Jumping to the due time makes the next loop's feeding count as a new day.
                level.method_29199(OcelotTrust.bond(ocelot).due());
            }
            assertTrue(OcelotTrust.isTrusted(ocelot));
            assertTrue(((OcelotTrustInvoker) ocelot).btwo$isTrusting());

            // The attack must remove the bond entirely, not only the trust.
            player.field_13987.attackEntity(ocelot);
            assertNull(OcelotTrust.bond(ocelot), "hurting a wild ocelot ends its bond");
            assertFalse(((OcelotTrustInvoker) ocelot).btwo$isTrusting());
        } finally {
            level.method_29199(start);
        }
    }

    @Test
    void otherPlayersCannotFeedABondedOcelot() {
        class_3701 ocelot = ocelot(15100);
        class_3222 friend = player("friend", 15101);
        feed(ocelot, friend);
        // The stranger's feeding must neither change the friend nor add a day, so days stays 1.
        feed(ocelot, player("stranger", 15102));
        assertEquals(friend.method_5667(), OcelotTrust.bond(ocelot).friend());
        assertEquals(1, OcelotTrust.bond(ocelot).days());
    }

    @Test
    void kittensAreBondedToTheBreederAndGrowUpDomestic() {
        class_3218 level = TestHost.server().method_30002();
        // Stone at y 63 from x 15200 to 15203 gives both parents and the breeder ground to stand
        // on.
        for (int x = 15200; x <= 15203; x++) level.method_8501(new class_2338(x, 63, 0), net.minecraft.class_2246.field_10340.method_9564());
        class_3701 mother = ocelot(15200);
        class_3701 father = ocelot(15203);
        class_3222 breeder = player("breeder", 15201);
        // Only the breeder is added to the level, and it is removed in the finally block.
        level.method_8649(breeder);
        long start = level.method_8532();
        List<class_3701> kittens = List.of();
        try {
            for (int day = 1; day <= OcelotTrust.TRUST_DAYS; day++) {
                feed(mother, breeder);
                feed(father, breeder);
                // Jumping to the later of the two due times lets the next day's feedings count for
                // both parents.
                level.method_29199(Math.max(OcelotTrust.bond(mother).due(), OcelotTrust.bond(father).due()));
            }
            for (class_3701 parent : List.of(mother, father)) {
                assertTrue(OcelotTrust.isTrusted(parent));
                breeder.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8373));
                breeder.field_13987.interactEntity(parent, class_1268.field_5808);
            }
            // Ticks at most 200 times and stops as soon as a baby ocelot shows up in the box
            // around the parents; if none does, kittens stays empty and the size check fails.
            for (int i = 0; i < 200 && kittens.isEmpty(); i++) {
                ServerHost.tick(TestHost.server());
                kittens = level.method_8390(class_3701.class, new class_238(15190, 60, -10, 15213, 68, 10), class_3701::method_6109);
            }
        } finally {
            breeder.method_31472();
            level.method_29199(start);
        }
        // Checked after the finally block, so the time has already been restored even when
        // breeding fails.
        assertEquals(1, kittens.size(), "two trusted ocelots in love make a kitten");
        class_3701 kitten = kittens.get(0);
        assertEquals(OcelotTrust.KITTEN_AGE, kitten.method_5618(), "ocelot kittens grow up slowly");
        assertTrue(OcelotTrust.isTrusted(kitten));
        assertEquals(breeder.method_5667(), OcelotTrust.bond(kitten).friend());
        // Passing -1 to method_5614 and then ticking once brings the kitten to adulthood.
        kitten.method_5614(-1);
        ServerHost.tick(TestHost.server());
        assertTrue(OcelotTrust.isDomestic(kitten), "a kitten grows up domestic");
        assertEquals(OcelotTrust.DOMESTIC_HEALTH, kitten.method_6063(), 1e-6);
    }

    /** The health left to a player who falls 10 blocks onto stone through server ticks. */
    static float afterAFall(String name, int x, boolean boots) {
        class_3218 level = TestHost.server().method_30002();
        level.method_8652(new class_2338(x, 63, 0), net.minecraft.class_2246.field_10340.method_9564(), 3);
        class_3222 player = player(name, x);
        if (boots) player.method_5673(class_1304.field_6166, new class_1799(OcelotContent.FUR_LINED_BOOTS));
        // Feet at y 74 above the stone at y 63 make a fall to its top at 64, which is 10 blocks.
        player.method_5814(x + 0.5, 74, 0.5);
        level.method_8649(player);
        // A downward velocity of 1 starts the fall at once; the loop waits at most 20 ticks for
        // the landing.
        player.method_18800(0.0, -1.0, 0.0);
        try {
            for (int i = 0; i < 20 && !player.method_24828(); i++) ServerHost.tick(TestHost.server());
            assertTrue(player.method_24828(), "landed");
            return player.method_6032();
        } finally {
            player.method_31472();
        }
    }

    @Test
    void furBootsSoftenAFall() {
        // From 20 health, 13 left means 7 damage; with boots 7 × 0.7 = 4.9 rounds to 5, which
        // leaves 15.
        assertEquals(13.0F, afterAFall("bare", 15300, false), 1e-6, "10 blocks: 7 damage");
        assertEquals(15.0F, afterAFall("boots", 15302, true), 1e-6, "seven tenths of it, rounded");
    }
}
