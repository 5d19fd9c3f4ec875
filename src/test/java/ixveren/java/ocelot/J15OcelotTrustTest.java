package ixveren.java.ocelot;

import static org.junit.jupiter.api.Assertions.*;

import ixveren.java.TestData;
import ixveren.java.TestHost;
import ixveren.java.mixin.possession.OcelotTrustInvoker;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1311;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3489;
import net.minecraft.class_3701;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

/**
 * J15: ocelot trust, through the interaction OcelotMixin hands to {@link OcelotTrust#interact},
 * the damage event the initializer registers, the kitten hook OcelotKittenMixin calls and the
 * boots check FurBootsFallMixin makes.
 */
class J15OcelotTrustTest {
    static final class_1299<class_3701> OCELOT = new class_1299<>(class_3701::new, class_1311.field_6294, true, 0.6F, 0.7F);

    static class_3701 ocelot(int x) {
        class_3218 level = TestHost.server().method_30002();
        class_3701 ocelot = OCELOT.method_5883(level);
        ocelot.method_5814(x + 0.5, 64, 0.5);
        level.method_8649(ocelot);
        ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(ocelot, level);
        return ocelot;
    }

    static class_3222 player(String name, int x) {
        class_3218 level = TestHost.server().method_30002();
        class_3222 player = new class_3222(TestHost.server(), level, name);
        player.method_5814(x + 0.5, 64, 1.5);
        return player;
    }

    /** Feeds one raw cod from the player's main hand, as OcelotMixin's interaction hook does. */
    static void feed(class_3701 ocelot, class_3222 player) {
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8429, 4));
        OcelotTrust.interact(ocelot, player, class_1268.field_5808);
    }

    @Test
    void feedingOnSeparateDaysEarnsTrustAndHurtingLosesIt() {
        class_3218 level = TestHost.server().method_30002();
        TestData.tag(class_7923.field_41178, class_3489.field_49948, class_1802.field_8429);
        long start = level.method_8532();
        try {
            class_3701 ocelot = ocelot(15000);
            class_3222 player = player("feeder", 15001);
            for (int day = 1; day <= OcelotTrust.TRUST_DAYS; day++) {
                assertFalse(OcelotTrust.isTrusted(ocelot), "not trusted before day " + day);
                feed(ocelot, player);
                assertEquals(day, OcelotTrust.bond(ocelot).days());
                feed(ocelot, player); // the same day: not hungry yet
                assertEquals(day, OcelotTrust.bond(ocelot).days());
                level.method_29199(OcelotTrust.bond(ocelot).due());
            }
            assertTrue(OcelotTrust.isTrusted(ocelot));
            assertTrue(((OcelotTrustInvoker) ocelot).btwo$isTrusting());

            ServerLivingEntityEvents.AFTER_DAMAGE.invoker().afterDamage(ocelot,
                    level.method_48963().method_48812(player), 1.0F, 1.0F, false);
            assertNull(OcelotTrust.bond(ocelot), "hurting a wild ocelot ends its bond");
            assertFalse(((OcelotTrustInvoker) ocelot).btwo$isTrusting());
        } finally {
            level.method_29199(start);
        }
    }

    @Test
    void otherPlayersCannotFeedABondedOcelot() {
        TestData.tag(class_7923.field_41178, class_3489.field_49948, class_1802.field_8429);
        class_3701 ocelot = ocelot(15100);
        class_3222 friend = player("friend", 15101);
        feed(ocelot, friend);
        feed(ocelot, player("stranger", 15102));
        assertEquals(friend.method_5667(), OcelotTrust.bond(ocelot).friend());
        assertEquals(1, OcelotTrust.bond(ocelot).days());
    }

    @Test
    void kittensAreBondedToTheBreederAndGrowUpDomestic() {
        class_3701 kitten = ocelot(15200);
        class_3222 breeder = player("breeder", 15201);
        OcelotTrust.bornTo(kitten, breeder);
        assertTrue(OcelotTrust.isTrusted(kitten));
        assertEquals(breeder.method_5667(), OcelotTrust.bond(kitten).friend());
        OcelotTrust.growUp(kitten);
        assertTrue(OcelotTrust.isDomestic(kitten));
        assertEquals(OcelotTrust.DOMESTIC_HEALTH, kitten.method_6063(), 1e-6);
    }

    @Test
    void furBootsAreWornForSofterFalls() {
        class_3222 player = player("boots", 15300);
        assertFalse(OcelotContent.wearsFurBoots(player));
        player.method_5673(class_1304.field_6166, new class_1799(OcelotContent.FUR_LINED_BOOTS));
        assertTrue(OcelotContent.wearsFurBoots(player));
    }
}
