package ixveren.java.wither;

import ixveren.java.TestHost;
import ixveren.java.btwither.BtwitherContent;
import ixveren.java.btwither.WitherSummonHelper;

import com.bwt.items.BwtItems;
import net.minecraft.class_1299;
import net.minecraft.class_1528;
import net.minecraft.class_1676;
import net.minecraft.class_1799;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3856;
import net.minecraft.class_3965;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** J30 (btwither provided by this mod at the start): four condensed bone blocks topped by three infused skulls, hit by a thrown soul urn, raise a Wither. */
class J30WitherSoulUrnSummonTest {
    private static class_3218 world;

    @BeforeAll
    static void start() {
        world = TestHost.server().method_30002();
    }

    /** Builds the T along X with its top centre at {@code c}; skulls sit above the three arms. */
    private static void totem(class_2338 c) {
        world.method_8652(c.method_10074(), BtwitherContent.CONDENSED_BONE.method_9564(), 3);
        for (int dx = -1; dx <= 1; dx++) {
            world.method_8652(c.method_10069(dx, 0, 0), BtwitherContent.CONDENSED_BONE.method_9564(), 3);
            world.method_8652(c.method_10069(dx, 1, 0), BtwitherContent.INFUSED_WITHER_SKULL.method_9564(), 3);
        }
    }

    /** A soul urn thrown as bwt throws one (a flying item entity carrying the urn) hits the block at {@code pos}. */
    private static void urnHits(class_2338 pos) {
        class ThrownUrn extends class_1676 implements class_3856 {
            @SuppressWarnings({"unchecked", "rawtypes"})
            ThrownUrn() {
                super((class_1299) class_1299.field_6052, world);
            }

            void hit(class_3965 block) {
                method_7488(block);
            }

            @Override
            public class_1799 method_7495() {
                return new class_1799(BwtItems.soulUrnItem);
            }
        }
        new ThrownUrn().hit(class_3965.method_17778(class_243.method_24953(pos), class_2350.field_11036, pos));
    }

    private static int withers(class_2338 c) {
        return world.method_18467(class_1528.class, new class_238(c).method_1014(3)).size();
    }

    @Test
    void soulUrnOnTotemSpawnsWitherAndClearsTotem() {
        assertSame(BtwitherContent.INFUSED_WITHER_SKULL,
                class_7923.field_41175.method_10223(class_2960.method_60655("btwither", "infused_wither_skull")));
        class_2338 c = new class_2338(30005, 65, 0);
        totem(c);
        // the urn breaks against the pillar
        urnHits(c.method_10074());
        assertEquals(1, withers(c));
        assertTrue(world.method_8320(c).method_27852(class_2246.field_10124));
        assertTrue(world.method_8320(c.method_10069(1, 1, 0)).method_27852(class_2246.field_10124));
        assertTrue(world.method_8320(c.method_10074()).method_27852(class_2246.field_10124));
    }

    @Test
    void incompleteTotemOrNoUrnSummonsNothing() {
        class_2338 c = new class_2338(30105, 65, 0);
        totem(c);
        world.method_8652(c.method_10069(-1, 1, 0), class_2246.field_10124.method_9564(), 3);
        urnHits(c);
        assertEquals(0, withers(c));
        class_2338 d = new class_2338(30205, 65, 0);
        totem(d);
        // without a thrown urn the helper refuses, leaving the totem standing
        assertFalse(WitherSummonHelper.trySpawnTestBaseWither(world, d));
        assertTrue(world.method_8320(d).method_27852(BtwitherContent.CONDENSED_BONE));
    }
}
