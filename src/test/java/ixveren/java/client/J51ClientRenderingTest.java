/*
 * Runs the joined single-player game from `ClientTestHost`, so every instance field points at the
 * one shared client, its client player, that player's server half and the overworld. `step()`
 * ticks the server and then the client, `walkTo()` moves the client player and steps once so the
 * server sees the move, and `frame()` renders one frame. Tests compare counters and lists the
 * renderers record (textures, arms, held items, poses, entities, block entities, particles, blur
 * renders) before and after a frame. Each test works near its own coordinates around 51000, and
 * `reset()` undoes the hand item, perspective, options, shift state and any stay in the End.
 */
package ixveren.java.client;

import ixveren.java.btwknitting.item.ModItems;
import ixveren.java.client.onion.OnionBlur;
import ixveren.java.client.options.BtoClientOptions;
import ixveren.java.client.reef.HeartbeatClient;
import ixveren.java.client.work.WorkAnimations;
import ixveren.java.hunger.AnimalHunger;
import ixveren.java.ModAttachments;
import ixveren.java.PileOfSoulSand;
import ixveren.java.anchor.AnchorRealm;
import ixveren.java.onion.Onions;
import ixveren.java.reef.Heartbeat;
import ixveren.java.reef.ReefContent;
import ixveren.java.scute.ScuteContent;
import net.fabricmc.loader.impl.ServerHost;
import net.minecraft.class_1007;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1306;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1430;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2886;
import net.minecraft.class_279;
import net.minecraft.class_2886;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3701;
import net.minecraft.class_3965;
import net.minecraft.class_437;
import net.minecraft.class_4969;
import net.minecraft.class_5498;
import net.minecraft.class_572;
import net.minecraft.class_582;
import net.minecraft.class_746;
import net.minecraft.class_759;
import net.minecraft.class_7923;
import net.minecraft.class_922;
import net.minecraft.server.MinecraftServer;
import org.joml.Matrix4f;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * J51, through the joined single-player game: the client's frame draws the server's animals with their hunger
 * textures, the working player's arms and hands, the heartbeat, the onion blur, the ocelot's pose and, after a respawn
 * at an End anchor, the End with the anchor's portal; the client player's tick keeps the sprint rule; the joined
 * player's server half ticks; mobs show up to 192 blocks; scute tooltips.
 */
class J51ClientRenderingTest {
    /**
     * `start()` only starts the game on the first call, so every test instance gets the same
     * server. The later fields depend on it, and field initializers run in order.
     */
    private final MinecraftServer server = ClientTestHost.start();
    private final class_3218 level = server.method_30002();
    private final class_310 mc = class_310.method_1551();
    private final class_746 player = mc.field_1724;
    /**
     * The server half of the joined player. Tests change its hand, health, mode or inventory there
     * and then step, so the client picks the change up.
     */
    private final class_3222 serverPlayer = mc.method_1562().serverPlayer();

    @AfterEach
    void reset() {
        // Clearing the hand and restoring perspective `field_26664`, the options and the shift
        // flag stop one test's state from leaking into the next.
        serverPlayer.method_6122(class_1268.field_5808, class_1799.field_8037);
        mc.field_1690.method_31043(class_5498.field_26664);
        BtoClientOptions.onionBlur = true;
        BtoClientOptions.workAnimations = true;
        class_437.setShiftDown(false);
        class_3222 half = mc.method_1562().serverPlayer();
        // The current server player is read from the connection again rather than taken from the
        // field.
        if (half.method_37908() != level) {   // back from the End through its exit portal, the End spawn given up
            half.method_26284(null, null, 0.0F, false, false);
            // Clearing the spawn point before this respawn sends the player back to the level the
            // other tests use.
            server.method_3760().method_14556(half, true, class_1297.class_5529.field_27002);
        }
    }

    /** The player walks there; the game runs a tick so that the server has it there too. */
    private void walkTo(double x, double y, double z) {
        player.method_5814(x, y, z);
        step(1);
    }

    /** Game ticks: the integrated server's, then the client's. */
    private void step(int ticks) {
        for (int i = 0; i < ticks; i++) {
            // The server ticks first, so the client's tick in the same step can already see what
            // the server did.
            ServerHost.tick(server);
            mc.method_1574();
        }
    }

    /** Renders one frame with the world. */
    private void frame() {
        // The partial tick is always 0, so a frame never eases between ticks.
        mc.field_1773.method_3192(ignoreFreeze -> 0f, true);
    }

    /** The texture the client's last frame drew an animal with. */
    private class_2960 drawnTexture(class_1297 animal) {
        // The renderer's `textures` map keeps the texture each entity was drawn with in the last
        // frame, so this reads nothing until a frame has drawn the animal.
        return ((class_922<?, ?>) mc.method_1561().method_3953(animal)).textures.get(animal);
    }

    /** The player walks to {@code at}, 64, {@code at}; an entity spawns on the server three blocks east; a frame. */
    private <T extends class_1297> T seenBeside(class_1299<T> type, int at) {
        walkTo(at + 0.5, 64, at + 0.5);
        T entity = type.method_5883(level);
        entity.method_5814(at + 3.5, 64, at + 0.5);
        level.method_8649(entity);
        frame();
        return entity;
    }

    @Test
    void aFamishedCowSeenByTheFrameWearsItsFamishedTexture() {
        // The cow's texture is checked from fed up to starving: famished replaces the normal
        // texture, the harness shows over famished, and starving shows over the harness.
        class_1430 cow = seenBeside(class_1299.field_6085, 51030);
        assertEquals("textures/entity/cow/cow.png", drawnTexture(cow).method_12832(), "a fed cow keeps its own texture");
        AnimalHunger.setHungerLevel(cow, AnimalHunger.LEVEL_FAMISHED);
        frame();
        assertEquals(HungerTextures.COW_FAMISHED, drawnTexture(cow));
        cow.setAttached(ModAttachments.BREEDING_HARNESS, true);
        frame();
        assertEquals(HungerTextures.COW_HARNESS, drawnTexture(cow), "the harness shows over famished");
        AnimalHunger.setHungerLevel(cow, AnimalHunger.LEVEL_STARVING);
        frame();
        assertEquals(HungerTextures.COW_STARVING, drawnTexture(cow), "starving shows over the harness");
        cow.method_31472();
    }

    @Test
    void clickedWorkEasesThePoseInAndOut() {
        walkTo(51000.5, 65, 51001.5);
        // The bow is looked up by its id rather than by a field, so the test uses whatever
        // `self_sustainable` registered under that id.
        class_1792 bow = class_7923.field_41178.method_10223(class_2960.method_60655("self_sustainable", "firestarter_bow"));
        serverPlayer.method_6122(class_1268.field_5808, new class_1799(bow));
        class_759 hands = mc.field_1773.field_4012;
        // The swap count is taken before the bow reaches the client's hand, so the later check
        // catches a swap caused by the work item.
        int swaps = hands.swaps;
        step(2);
        class_2338 pos = new class_2338(51000, 64, 51000);
        // The player stands at y 65, one block north-east of the target, so the click is a use on
        // the block just below and beside it.
        mc.field_1761.method_2896(player, class_1268.field_5808, new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false));

        assertSame(WorkAnimations.Work.FIRE_BOW, WorkAnimations.workOf(player));
        // Right after the click, a partial tick of 2.5 on the 5-tick ease-in gives half raise,
        // 0.5.
        assertEquals(0.5f, WorkAnimations.raise(player, 2.5f), 1e-6, "halfway in at 2.5 of 5 ticks");
        step(5);
        assertEquals(1f, WorkAnimations.raise(player, 0f), 1e-6);
        assertEquals(swaps, hands.swaps, "a work item coming into the hand is not swapped in");
        // `field_26665` draws the player model through the entity renderer, so its arm pitches can
        // be read after the frame.
        mc.field_1690.method_31043(class_5498.field_26665);
        frame();
        class_572<?> model = ((class_1007) mc.method_1561().method_3953(player)).method_4038();
        assertEquals(-0.85f, model.field_3401.field_3654, 1e-6, "both arms raised to the work");
        assertEquals(-0.85f, model.field_27433.field_3654, 1e-6);
        mc.field_1690.method_31043(class_5498.field_26664);
        // The list sizes are read before the frame, so only what this frame draws is compared.
        int arms = hands.drawnArms.size(), items = hands.drawnItems.size();
        frame();
        assertEquals(List.of(class_1306.field_6183, class_1306.field_6182), hands.drawnArms.subList(arms, hands.drawnArms.size()),
                "both hands in front");
        assertEquals(items + 1, hands.drawnItems.size(), "the bow drawn once, between them");
        // The click came after step(2), so 5 + 4 = 9 ticks of the 12-tick hold have passed. At
        // 0.84375 the pose is partly lowered, and 4 more ticks pass the end of the hold.
        step(4);   // 3 ticks of the 12-tick hold left: lowering over the last 4
        assertEquals(0.84375f, WorkAnimations.raise(player, 0f), 1e-6);
        step(4);
        assertNull(WorkAnimations.workOf(player), "the swing is over");

        // A second click starts the work again, but with the option off `workOf` reports nothing.
        mc.field_1761.method_2896(player, class_1268.field_5808, new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false));
        BtoClientOptions.workAnimations = false;
        assertNull(WorkAnimations.workOf(player), "the option switches the animation off");
    }

    @Test
    void theLocalPlayerKnittingInTheAirStrokesByItsTicksOfUse() {
        walkTo(51095.5, 64, 51095.5);
        serverPlayer.method_6122(class_1268.field_5808, new class_1799(ModItems.KNITTING_PROJECT));
        // The server half gets the item; one step brings it to the client before the use starts.
        step(1);   // the project arrives in the client's hand
        mc.field_1761.method_2919(player, class_1268.field_5808);
        // Six ticks into the 24-tick stroke is a quarter of the way. At that point the right
        // needle is at its top, -1.03, and the left rests at -0.85.
        step(6);   // a quarter of the 24-tick stroke
        assertTrue(serverPlayer.method_6115(), "the server half knits");
        assertSame(WorkAnimations.Work.KNITTING, WorkAnimations.workOf(player));
        class_759 hands = mc.field_1773.field_4012;
        int arms = hands.drawnArms.size(), items = hands.drawnItems.size();
        frame();
        assertEquals(List.of(class_1306.field_6183, class_1306.field_6182), hands.drawnArms.subList(arms, hands.drawnArms.size()),
                "both hands in front");
        // The one item drawn must be the very main-hand stack of the client player.
        assertEquals(List.of(player.method_6047()), hands.drawnItems.subList(items, hands.drawnItems.size()),
                "the project drawn once, between them");
        mc.field_1690.method_31043(class_5498.field_26665);
        frame();
        class_572<?> model = ((class_1007) mc.method_1561().method_3953(player)).method_4038();
        assertEquals(-1.03f, model.field_3401.field_3654, 1e-6, "raised, the right needle at the top of its stroke");
        assertEquals(-0.85f, model.field_27433.field_3654, 1e-6, "the left one at rest");
    }

    @Test
    void heartPulsesAlongTheHeartbeatCurve() throws Exception {
        class_2338 pos = new class_2338(51010, 64, 51010);
        level.method_8652(pos, ReefContent.HEART_OF_THE_SEA.method_9564(), 3);
        // The player stands two blocks away from the heart, one block up, so the next frames take
        // in the heart.
        walkTo(51012.5, 65, 51012.5);
        frame();
        step(10);   // one heart scan every 10 client ticks
        frame();
        // `drawnPoses` gains one matrix each time the heart model is drawn, so its size before and
        // after the frame counts the draws.
        List<Matrix4f> drawn = mc.method_1541().method_3350().drawnPoses;
        int before = drawn.size();
        while (Math.abs(HeartbeatClient.cycleMillis() - 120) > 10) Thread.sleep(1);   // the first beat's peak comes
        double from = HeartbeatClient.cycleMillis();
        frame();
        // `from` and `to` bracket the frame in cycle time. If the cycle wrapped during the frame,
        // `to` comes out smaller than `from`.
        double to = HeartbeatClient.cycleMillis();

        assertEquals(before + 1, drawn.size());
        // The model is drawn at 1 + 0.35 * pulse, at some moment of the beat during the render.
        double scale = drawn.get(before).m00();
        boolean onCurve = false;
        // The scan runs from `from` to `to` in 0.01 ms steps, with 1 ms of slack. When the cycle
        // wrapped, `PERIOD_MS` is added to the end, so the scan runs on past the period instead of
        // stopping at once.
        for (double t = from; t <= (to < from ? to + Heartbeat.PERIOD_MS : to) + 1; t += 0.01) {
            onCurve |= Math.abs(1.0 + 0.35 * Heartbeat.pulse(t) - scale) < 1e-4;
        }
        assertTrue(onCurve, "scale " + scale + " between " + from + " and " + to + " ms");
        // A scale above 1.2 needs a pulse above 0.2 / 0.35 ≈ 0.571.
        assertTrue(scale > 1.2, "swollen near the peak: " + scale);
    }

    @Test
    void onionTearsBlurForTenSecondsFadingOverTheLastOneAndAHalf() throws Exception {
        walkTo(51040.5, 64, 51040.5);
        // Backdating the session by ten seconds ends any blur still running from another test
        // before this one checks radii.
        age(10.0);   // any earlier tears are over
        // The player right-clicks a crafting table and lays a sword in its grid.
        class_2338 table = new class_2338(51041, 64, 51038);
        level.method_8652(table, class_2246.field_9980.method_9564(), 3);
        serverPlayer.method_31548().method_5448();
        serverPlayer.method_7270(new class_1799(class_1802.field_8371));
        // The sword and two onions are given before the step, so lay() finds them in the menu's
        // player slots. One onion goes to each of the two chops.
        serverPlayer.method_7270(new class_1799(Onions.ONION, 2));
        step(1);
        mc.field_1761.method_2896(player, class_1268.field_5808, new class_3965(class_243.method_24953(table), class_2350.field_11036, table, false));
        // The sword goes in grid slot 2, and each onion later goes beside it in slot 1.
        lay(class_1802.field_8371, 2);
        BtoClientOptions.onionBlur = false;
        chopAnOnion();
        // An onion was chopped, yet with the option off the radius stays 0.
        assertEquals(0f, OnionBlur.radius(), "the option off keeps the tears from blurring");

        BtoClientOptions.onionBlur = true;
        chopAnOnion();
        player.method_7346();
        assertEquals(OnionBlur.RADIUS, OnionBlur.radius(), "the chopper's tears blur its screen");
        class_279 blur = mc.field_1773.blur();
        int renders = blur.renders;
        // 9.25 s is halfway through the 1.5 s fade that starts at 8.5 s. The test expects 3.75
        // there, within 0.05.
        age(9.25);
        assertEquals(3.75f, OnionBlur.radius(), 0.05f);
        age(10.0);
        frame();
        // The blur's render count must not grow during a frame once the session is ten seconds
        // old.
        assertEquals(renders, blur.renders, "no blur drawn once the ten seconds are over");
        assertEquals(0f, OnionBlur.radius());
    }

    /**
     * The player picks up {@code item} from its inventory in the open crafting menu (a vanilla screen, which the
     * stand-in client does not show, so on the server's menu, as its clicks arrive there) and lays one in the slot.
     */
    private void lay(class_1792 item, int slot) {
        class_1703 menu = serverPlayer.field_7512;
        // Player slots are scanned from 10 upward, with no upper bound, so `item` must be
        // somewhere in the menu.
        int from = 10;
        while (!menu.method_7611(from).method_7677().method_31574(item)) from++;
        // Button 0 picks up the whole stack and button 1 lays one item into `slot`. The third
        // click puts the rest back where it came from, leaving the hand empty.
        menu.method_7593(from, 0, class_1713.field_7790, serverPlayer);
        menu.method_7593(slot, 1, class_1713.field_7790, serverPlayer);
        menu.method_7593(from, 0, class_1713.field_7790, serverPlayer);
    }

    /** The player lays an onion beside the sword in the crafting grid and shift-clicks the chopped onions out. */
    private void chopAnOnion() {
        lay(Onions.ONION, 1);
        // Slot 0 of the crafting menu is shift-clicked to take the chopped onions out.
        serverPlayer.field_7512.method_7593(0, 0, class_1713.field_7794, serverPlayer);
    }

    /** Moves the running blur session's start back so that {@code seconds} have passed. */
    private static void age(double seconds) throws Exception {
        // `startNanos` is private and static, so it is opened by reflection and set with a null
        // receiver. Setting it to now minus `seconds` makes `OnionBlur` count that much time as
        // passed.
        Field start = OnionBlur.class.getDeclaredField("startNanos");
        start.setAccessible(true);
        start.setLong(null, System.nanoTime() - (long) (seconds * 1e9));
    }

    @Test
    void sprintTitleAndMobDistanceFollowThePack() {
        walkTo(51050.5, 64, 51050.5);
        player.sprintKeyDown = true;
        // Ten damage leaves the player at half health, the state in which sprinting is refused.
        serverPlayer.method_5643(level.method_48963().method_48830(), 10f);
        step(1);
        assertFalse(player.method_5624(), "no sprinting at half health");
        // In `field_9220` the player can fly, so sprinting is allowed again. Back in `field_9215`
        // it is refused until health is restored to 20.
        serverPlayer.method_7336(class_1934.field_9220);
        step(1);
        assertTrue(player.method_5624(), "unless the player can fly");
        serverPlayer.method_7336(class_1934.field_9215);
        step(1);
        assertFalse(player.method_5624());
        serverPlayer.method_6033(20f);
        step(1);
        assertTrue(player.method_5624());
        player.sprintKeyDown = false;

        assertEquals("Better Than Ocelots", mc.method_24287());

        class_1430 near = class_1299.field_6085.method_5883(level);
        // One cow is 191 blocks away along x and the other 193 along z, either side of the
        // 192-block limit. The second player, only 100 away, must still be culled by its own
        // distance.
        near.method_5814(51050.5 + 191, 64, 51050.5);
        class_1430 far = class_1299.field_6085.method_5883(level);
        far.method_5814(51050.5, 64, 51050.5 + 193);
        class_3222 other = new class_3222(server, level, "j51other");
        other.method_5814(51050.5, 64, 51050.5 - 100);
        List.of(near, far, other).forEach(level::method_8649);
        // `drawn` only grows, so the sublist from `before` holds just the entities drawn in the
        // next frame.
        List<class_1297> drawn = mc.method_1561().drawn;
        int before = drawn.size();
        frame();
        List<class_1297> now = drawn.subList(before, drawn.size());
        assertTrue(now.contains(near), "every mob shows up to 192 blocks");
        assertFalse(now.contains(far));
        assertFalse(now.contains(other), "other entities keep their own distance");
        List.of(near, far, other).forEach(class_1297::method_31472);
    }

    @Test
    void ocelotMarkedSittingIsDrawnSeated() {
        class_3701 ocelot = seenBeside(class_1299.field_6081, 51060);
        class_582<?> model = (class_582<?>) ((class_922<?, ?>) mc.method_1561().method_3953(ocelot)).method_4038();
        // The model's animation state goes from 1 while standing to 3 once marked sitting, and the
        // body pitch becomes π/4.
        assertEquals(1, model.animationState(), "a standing ocelot walks");
        ocelot.setAttached(ModAttachments.OCELOT_SITTING, true);
        frame();
        assertEquals(3, model.animationState());
        assertEquals(0.7853982f, model.body().field_3654, 1e-6, "the body tilted up");
        ocelot.method_31472();
    }

    @Test
    void respawnedAtAChargedEndAnchorThePlayerSeesTheEndAndThePortalOnTheAnchor() {
        class_2338 pos = new class_2338(51020, 64, 51020);
        // The anchor is set with charge 2 and realm `END` inside the `field_25181` level.
        server.method_3847(class_1937.field_25181).method_8652(pos, class_2246.field_23152.method_9564()
                .method_11657(class_4969.field_23153, 2).method_11657(AnchorRealm.REALM, AnchorRealm.END), 3);
        serverPlayer.method_26284(class_1937.field_25181, pos, 0.0F, false, false);   // as its use in the End sets it
        // 100 damage kills the server half, so the client player's respawn uses the anchor spawn
        // set just before.
        serverPlayer.method_5643(level.method_48963().method_48830(), 100f);
        player.method_7331();   // the death screen's respawn
        assertEquals(class_1937.field_25181, mc.field_1687.method_27983(), "the client world is the End");
        List<class_2586> rendered = mc.method_31975().rendered;
        int before = rendered.size();
        // Twenty client ticks give the anchor scan one run before the frame.
        step(20);   // one anchor scan every 20 client ticks
        frame();
        assertEquals(before + 1, rendered.size(), "the End portal drawn once");
        // The one new rendered block entity must be the one at the anchor's position.
        assertEquals(pos, rendered.get(before).method_11016());
    }

    @Test
    void theJoinedPlayersHeldAttackBreaksDirtAndItsPileOfSoulSandCoolsDown() {
        class_2338 pos = new class_2338(51090, 64, 51090);
        level.method_8652(pos, class_2246.field_10566.method_9564(), 3);
        walkTo(51090.5, 65, 51091.5);
        // Only the server half's breaking is started; the 15 steps break the dirt with no client
        // input.
        serverPlayer.field_13974.startBreakingBlock(pos, class_2350.field_11036);   // the attack held on the dirt
        step(15);
        assertTrue(level.method_8320(pos).method_26215(), "broken by the server half's ticks");
        serverPlayer.method_6122(class_1268.field_5808, new class_1799(PileOfSoulSand.ITEM));
        // The use packet goes through the server player's own network handler, as a client's use
        // would arrive.
        serverPlayer.field_13987.method_12065(new class_2886(class_1268.field_5808, 0));
        serverPlayer.method_6122(class_1268.field_5808, class_1799.field_8037);   // put away, it still cools down
        // After 99 ticks the item is still cooling down, and the 100th tick ends it, even though
        // it left the hand.
        step(99);
        assertTrue(serverPlayer.method_7357().method_7904(PileOfSoulSand.ITEM));
        step(1);
        assertFalse(serverPlayer.method_7357().method_7904(PileOfSoulSand.ITEM), "the cooldown ran down in 100 ticks");
    }

    @Test
    void aTurnedSawWithALogInFrontThrowsItsDustOnTheClient() {
        class_2338 saw = new class_2338(51080, 64, 51080);
        level.method_8652(saw.method_10095(), class_2246.field_10431.method_9564(), 3);
        // The saw faces the log placed beside it, and the axle next to it is set with `MECH_POWER`
        // 1, so the saw is powered.
        level.method_8652(saw, com.bwt.blocks.BwtBlocks.sawBlock.method_9564().method_11657(net.minecraft.class_2741.field_12525, class_2350.field_11043), 3);
        level.method_8652(saw.method_10078(), com.bwt.blocks.BwtBlocks.axleBlock.method_9564().method_11657(com.bwt.blocks.axles.AxleBlock.field_11459,
                class_2350.class_2351.field_11048).method_11657(com.bwt.blocks.axles.AxleBlock.MECH_POWER, 1), 3);
        walkTo(51080.5, 64, 51083.5);
        frame();
        // The client world's particle count is taken before 40 steps; it must grow from the saw's
        // dust.
        int before = mc.field_1687.particles().size();
        step(40);
        assertTrue(mc.field_1687.particles().size() > before, "MachineEffects throws the log's dust in front of the powered saw");
    }

    @Test
    void scuteTooltipsShowTheShiftHintUntilShiftIsHeld() {
        class_1799 shield = new class_1799(ScuteContent.TURTLE_SHIELD);
        assertEquals(List.of("Turtle Shell Shield", "Hold Shift for details"), tooltip(shield));

        // The shift flag is static, so `reset()` sets it back to false after the test.
        class_437.setShiftDown(true);
        assertEquals(List.of("Turtle Shell Shield", "Repaired with turtle scutes", "Raise it to block attacks"), tooltip(shield));
    }

    private List<String> tooltip(class_1799 stack) {
        // Tooltip lines are turned into plain strings, so the test compares text only, without
        // styling.
        return stack.method_7950(class_1792.class_9635.field_51353, player, class_1836.field_41070).stream()
                .map(class_2561::getString).toList();
    }
}
