/*
 * Builds wither totems of condensed bone and infused skulls in the shared overworld, placing each
 * skull through a player's block-use packet. A soul urn is thrown through a use-item packet, and
 * the test then counts nearby Withers and checks which blocks were cleared. A totem with one skull
 * hung on an arm's side, and another that is never hit, show that nothing spawns without both the
 * full shape and the urn. The last test starts a client and renders a frame to read the texture
 * drawn for an infused skull. Each test builds at its own X coordinate.
 */
package ixveren.java.wither;

import ixveren.java.TestHost;
import ixveren.java.btwither.BtwitherContent;
import ixveren.java.client.ClientTestHost;

import com.bwt.items.BwtItems;
import net.fabricmc.loader.impl.ServerHost;
import net.minecraft.class_2886;
import net.minecraft.class_1268;
import net.minecraft.class_1528;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2350;
import net.minecraft.class_2549;
import net.minecraft.class_2631;
import net.minecraft.class_2680;
import net.minecraft.class_2885;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_7923;
import net.minecraft.class_836;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * J30 (btwither provided by this mod at the start): four condensed bone blocks topped by three infused skulls, hit by a
 * thrown soul urn, raise a Wither; the client draws an infused skull with its own texture.
 */
class J30WitherSoulUrnSummonTest {
    private static class_3218 world;

    @BeforeAll
    static void start() {
        world = TestHost.server().method_30002();
    }

    /**
     * Builds the T of condensed bone along X with its top centre at {@code c}; a player sets a skull on the top of each
     * arm, the west arm's on its {@code westSide} face.
     */
    private static void totem(class_2338 c, class_2350 westSide) {
        // The block under the centre forms the stem, and the arms sit at c and one block either
        // side along X: four blocks in all.
        world.method_8652(c.method_10074(), BtwitherContent.CONDENSED_BONE.method_9564(), 3);
        for (int dx = -1; dx <= 1; dx++) {
            world.method_8652(c.method_10069(dx, 0, 0), BtwitherContent.CONDENSED_BONE.method_9564(), 3);
        }
        for (int dx = -1; dx <= 1; dx++) {
            // Only the west arm's skull uses westSide; the centre and east arms always get theirs
            // on the top face, so with an upward side all three skulls sit one block above the
            // arms.
            skullOn(c.method_10069(dx, 0, 0), dx < 0 ? westSide : class_2350.field_11036);
        }
    }

    /** A player uses an infused skull on the {@code side} face of the block at {@code pos}. */
    private static void skullOn(class_2338 pos, class_2350 side) {
        // A new player holding one infused skull is made at pos for each placement, and the packet
        // aims at the centre of pos on the given face.
        class_3222 player = TestHost.player("j30_builder", pos, new class_1799(BtwitherContent.INFUSED_WITHER_SKULL));
        player.field_13987.method_12046(new class_2885(class_1268.field_5808,
                new class_3965(class_243.method_24953(pos), side, pos, false), 0));
    }

    /** A player three blocks south of {@code pos}, eyes level with its middle, throws a soul urn north at it. */
    private static void urnHits(class_2338 pos) {
        class_3222 player = new class_3222(TestHost.server(), world, "j30_thrower");
        // Feet Y is lowered by the eye height so the eyes sit level with the block's middle. The
        // player stands three blocks south of the block's centre, and yaw 180 with pitch 0 makes
        // the throw level and northward.
        player.method_5808(pos.method_10263() + 0.5, pos.method_10264() + 0.5 - (player.method_23320() - player.method_23318()),
                pos.method_10260() + 3.5, 180.0F, 0.0F);
        player.method_6122(class_1268.field_5808, new class_1799(BwtItems.soulUrnItem));
        player.field_13987.method_12065(new class_2886(class_1268.field_5808, 0));
        // Five ticks give the urn time to fly the three blocks and break.
        for (int i = 0; i < 5; i++) ServerHost.tick(TestHost.server());
    }

    private static int withers(class_2338 c) {
        // Counts Withers in the block's box grown by three on every side.
        return world.method_18467(class_1528.class, new class_238(c).method_1014(3)).size();
    }

    @Test
    void soulUrnOnTotemSpawnsWitherAndClearsTotem() {
        // The skull block must be the very object registered under btwither:infused_wither_skull.
        assertSame(BtwitherContent.INFUSED_WITHER_SKULL,
                class_7923.field_41175.method_10223(class_2960.method_60655("btwither", "infused_wither_skull")));
        class_2338 c = new class_2338(30005, 65, 0);
        totem(c, class_2350.field_11036);
        assertTrue(world.method_8320(c.method_10084()).method_27852(BtwitherContent.INFUSED_WITHER_SKULL));
        // the urn breaks against the pillar
        urnHits(c.method_10074());
        assertEquals(1, withers(c));
        // The centre arm, the east arm's skull above it and the stem must all be air once the
        // Wither is raised.
        assertTrue(world.method_8320(c).method_27852(class_2246.field_10124));
        assertTrue(world.method_8320(c.method_10069(1, 1, 0)).method_27852(class_2246.field_10124));
        assertTrue(world.method_8320(c.method_10074()).method_27852(class_2246.field_10124));
    }

    @Test
    void aSkullOnAnArmsSideHangsThereAndNoUrnSummonsNothing() {
        class_2338 c = new class_2338(30105, 65, 0);
        totem(c, class_2350.field_11039);
        // Used on the west arm's side face, the skull becomes a wall skull one block further west,
        // at c-2, facing the side it was placed against.
        class_2680 hung = world.method_8320(c.method_10069(-2, 0, 0));
        assertTrue(hung.method_27852(BtwitherContent.INFUSED_WITHER_WALL_SKULL));
        assertEquals(class_2350.field_11039, hung.method_11654(class_2549.field_11724));
        // The urn hits the centre arm, but with the west skull on the side the shape is
        // incomplete, so no Wither appears.
        urnHits(c);
        assertEquals(0, withers(c));
        class_2338 d = new class_2338(30205, 65, 0);
        totem(d, class_2350.field_11036);
        for (int i = 0; i < 5; i++) ServerHost.tick(TestHost.server());
        // the skulls alone raise nothing: the totem stands
        assertEquals(0, withers(d));
        assertTrue(world.method_8320(d).method_27852(BtwitherContent.CONDENSED_BONE));
    }

    @Test
    void aFrameNearAnInfusedSkullDrawsItWithItsOwnTexture() {
        class_2338 pos = new class_2338(30305, 64, 0);
        world.method_8652(pos, BtwitherContent.INFUSED_WITHER_SKULL.method_9564(), 3);
        ClientTestHost.start();
        class_310 mc = class_310.method_1551();
        mc.field_1724.method_5814(30305.5, 64, 3.5);
        // Renders one client frame with a partial tick of 0, so the skull has been drawn before
        // its renderer's texture map is read.
        mc.field_1773.method_3192(ignoreFreeze -> 0f, true);
        class_2631 skull = (class_2631) world.method_8321(pos);
        // Looks up the renderer for this skull block entity; its textures map is keyed by the
        // skull block entity itself.
        class_836 renderer = (class_836) mc.method_31975().method_3550(skull);
        assertEquals(class_2960.method_60655("btwither", "textures/entity/skull/infused_wither_skeleton.png"),
                renderer.textures.get(skull));
    }
}
