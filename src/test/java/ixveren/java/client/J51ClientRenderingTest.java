package ixveren.java.client;

import ixveren.java.client.onion.OnionBlur;
import ixveren.java.client.options.BtoClientOptions;
import ixveren.java.client.reef.HeartbeatClient;
import ixveren.java.client.work.WorkAnimations;
import ixveren.java.hunger.AnimalHunger;
import ixveren.java.ModAttachments;
import ixveren.java.anchor.AnchorRealm;
import ixveren.java.onion.OnionTearsPayload;
import ixveren.java.reef.Heartbeat;
import ixveren.java.reef.ReefContent;
import ixveren.java.scute.ScuteContent;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_2246;
import net.minecraft.class_2586;
import net.minecraft.class_4969;
import net.minecraft.class_932;
import net.minecraft.class_759;
import net.minecraft.class_582;
import net.minecraft.class_572;
import net.minecraft.class_3701;
import net.minecraft.class_1309;
import net.minecraft.class_1306;
import net.minecraft.class_1297;
import net.minecraft.class_1452;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1299;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_279;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import org.joml.Matrix4f;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** J51: the client's hunger textures, work poses, heartbeat, onion blur, small rules, ocelot pose, End anchor portal and scute tooltips. */
class J51ClientRenderingTest {
    private final class_310 mc = class_310.method_1551();
    private class_638 world;
    private class_746 player;

    @BeforeEach
    void joinWorld() {
        ClientTestHost.start();
        world = mc.field_1687;
        player = new class_746(mc, world, "t11");
        mc.field_1724 = player;
    }

    @AfterEach
    void leaveWorld() {
        mc.field_1724 = null;
        mc.field_1773.method_19418().setPos(new class_243(0, 0, 0));
        BtoClientOptions.onionBlur = true;
        BtoClientOptions.workAnimations = true;
        class_437.setShiftDown(false);
    }

    @Test
    void hungerTexturesFollowTheHungerLevel() {
        class_1452 pig = class_1299.field_6093.method_5883(ClientTestHost.start().method_30002());
        assertEquals("textures/entity/pig/pig.png", body(pig).method_12832(), "a fed pig keeps its own texture");
        AnimalHunger.setHungerLevel(pig, AnimalHunger.LEVEL_FAMISHED);
        assertEquals(HungerTextures.PIG_FAMISHED, body(pig));
        pig.setAttached(ModAttachments.BREEDING_HARNESS, true);
        assertEquals(HungerTextures.PIG_HARNESS, body(pig), "the harness shows over famished");
        AnimalHunger.setHungerLevel(pig, AnimalHunger.LEVEL_STARVING);
        assertEquals(HungerTextures.PIG_STARVING, body(pig), "starving shows over the harness");
    }

    /** The pig renderer's texture. */
    private static class_2960 body(class_1452 pig) {
        return new class_932().method_4087(pig);
    }

    @Test
    void clickedWorkEasesThePoseInAndOut() {
        class_1792 bow = class_7923.field_41178.method_10223(class_2960.method_60655("self_sustainable", "firestarter_bow"));
        player.method_6122(class_1268.field_5808, new class_1799(bow));
        class_2338 pos = new class_2338(51000, 64, 51000);
        mc.field_1761.method_2896(player, class_1268.field_5808, new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false));

        assertSame(WorkAnimations.Work.FIRE_BOW, WorkAnimations.workOf(player));
        assertEquals(0.5f, WorkAnimations.raise(player, 2.5f), 1e-6, "halfway in at 2.5 of 5 ticks");
        step(5);
        assertEquals(1f, WorkAnimations.raise(player, 0f), 1e-6);
        class_572<class_1309> model = new class_572<>();
        model.method_17087(player, 0f, 0f, 0f, 0f, 0f);
        assertEquals(-0.85f, model.field_3401.field_3654, 1e-6, "both arms raised to the work");
        assertEquals(-0.85f, model.field_27433.field_3654, 1e-6);
        class_759 hands = new class_759();
        hands.method_3220();
        assertEquals(0, hands.swaps, "a work item in hand is not swapped in");
        hands.method_22976(0f, new class_4587(), new class_4597.class_4598(), player, 0);
        assertEquals(List.of(class_1306.field_6183, class_1306.field_6182), hands.drawnArms, "both hands in front");
        assertEquals(1, hands.drawnItems.size(), "the bow drawn once, between them");
        step(4);   // 3 ticks of the 12-tick hold left: lowering over the last 4
        assertEquals(0.84375f, WorkAnimations.raise(player, 0f), 1e-6);
        step(4);
        assertNull(WorkAnimations.workOf(player), "the swing is over");

        mc.field_1761.method_2896(player, class_1268.field_5808, new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false));
        BtoClientOptions.workAnimations = false;
        assertNull(WorkAnimations.workOf(player), "the option switches the animation off");
    }

    private void step(int ticks) {
        for (int i = 0; i < ticks; i++) mc.method_1574();
    }

    /** Renders one frame with the world. */
    private void frame() {
        mc.field_1773.method_3192(ignoreFreeze -> 0f, true);
    }

    @Test
    void heartPulsesAlongTheHeartbeatCurve() throws Exception {
        class_2338 pos = new class_2338(51010, 64, 51010);
        world.method_8652(pos, ReefContent.HEART_OF_THE_SEA.method_9564(), 3);
        player.method_5814(51012.5, 65, 51012.5);
        frame();
        step(10);   // one heart scan every 10 client ticks
        frame();
        List<Matrix4f> drawn = mc.method_1541().method_3350().drawnPoses;
        int before = drawn.size();
        Field start = HeartbeatClient.class.getDeclaredField("cycleStart");
        start.setAccessible(true);
        start.setLong(null, System.nanoTime() / 1_000_000L - 120);   // at the first beat's peak
        double from = HeartbeatClient.cycleMillis();
        frame();
        double to = HeartbeatClient.cycleMillis();

        assertEquals(before + 1, drawn.size());
        // The model is drawn at 1 + 0.35 * pulse, at some moment of the beat during the render.
        double scale = drawn.get(before).m00();
        boolean onCurve = false;
        for (double t = from; t <= (to < from ? to + Heartbeat.PERIOD_MS : to) + 1; t += 0.01) {
            onCurve |= Math.abs(1.0 + 0.35 * Heartbeat.pulse(t) - scale) < 1e-4;
        }
        assertTrue(onCurve, "scale " + scale + " between " + from + " and " + to + " ms");
        assertTrue(scale > 1.2, "swollen near the peak: " + scale);
    }

    @Test
    void onionTearsBlurForTenSecondsFadingOverTheLastOneAndAHalf() throws Exception {
        BtoClientOptions.onionBlur = false;
        ClientPlayNetworking.receive(new OnionTearsPayload());
        assertEquals(0f, OnionBlur.radius(), "the option off keeps the tears from blurring");

        BtoClientOptions.onionBlur = true;
        ClientPlayNetworking.receive(new OnionTearsPayload());
        class_279 blur = mc.field_1773.blur();
        int renders = blur.renders;
        frame();
        assertEquals(7.5f, blur.uniforms.get("Radius"));
        assertEquals(renders + 1, blur.renders);

        age(9.25);
        assertEquals(3.75f, OnionBlur.radius(), 0.05f);
        age(10.0);
        frame();
        assertEquals(renders + 1, blur.renders, "no blur drawn once the ten seconds are over");
        assertEquals(0f, OnionBlur.radius());
    }

    /** Moves the running blur session's start back so that {@code seconds} have passed. */
    private static void age(double seconds) throws Exception {
        Field start = OnionBlur.class.getDeclaredField("startNanos");
        start.setAccessible(true);
        start.setLong(null, System.nanoTime() - (long) (seconds * 1e9));
    }

    @Test
    void sprintTitleAndMobDistanceFollowThePack() {
        player.method_6033(10f);
        assertFalse(player.method_46743(), "no sprinting at half health");
        player.method_31549().field_7478 = true;
        assertTrue(player.method_46743(), "unless the player can fly");
        player.method_31549().field_7478 = false;
        player.method_6033(20f);
        assertTrue(player.method_46743());

        assertEquals("Better Than Ocelots", mc.method_24287());

        class_1452 pig = class_1299.field_6093.method_5883(ClientTestHost.start().method_30002());
        assertTrue(pig.method_5640(191.9 * 191.9), "every mob shows up to 192 blocks");
        assertFalse(pig.method_5640(192.0 * 192.0));
        assertTrue(player.method_5640(1.0), "other entities keep their own distance");
    }

    @Test
    void ocelotMarkedSittingIsDrawnSeated() {
        class_3701 ocelot = class_1299.field_6081.method_5883(world);
        class_582<class_1297> model = new class_582<>();
        model.method_2816(ocelot, 0f, 0f, 0f);
        assertEquals(1, model.animationState(), "a standing ocelot walks");
        ocelot.setAttached(ModAttachments.OCELOT_SITTING, true);
        model.method_2816(ocelot, 0f, 0f, 0f);
        assertEquals(3, model.animationState());
        assertEquals(0.7853982f, model.body().field_3654, 1e-6, "the body tilted up");
    }

    @Test
    void chargedEndAnchorShowsThePortalOnItsTop() {
        class_2338 pos = new class_2338(51020, 64, 51020);
        world.method_8652(pos, class_2246.field_23152.method_9564().method_11657(class_4969.field_23153, 2)
                .method_11657(AnchorRealm.REALM, AnchorRealm.END), 3);
        player.method_5814(51020.5, 66, 51020.5);
        frame();
        List<class_2586> rendered = mc.method_31975().rendered;
        int before = rendered.size();
        step(20);   // one anchor scan every 20 client ticks
        frame();
        assertEquals(before + 1, rendered.size(), "the End portal drawn once");
        assertEquals(pos, rendered.get(before).method_11016());
    }

    @Test
    void scuteTooltipsShowTheShiftHintUntilShiftIsHeld() {
        class_1799 shield = new class_1799(ScuteContent.TURTLE_SHIELD);
        assertEquals(List.of("Turtle Shell Shield", "Hold Shift for details"), tooltip(shield));

        class_437.setShiftDown(true);
        assertEquals(List.of("Turtle Shell Shield", "Repaired with turtle scutes", "Raise it to block attacks"), tooltip(shield));
    }

    private List<String> tooltip(class_1799 stack) {
        return stack.method_7950(class_1792.class_9635.field_51353, player, class_1836.field_41070).stream()
                .map(class_2561::getString).toList();
    }
}
