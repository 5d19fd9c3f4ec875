/*
 * Builds the list of guides, each a set of PonderScene timelines opened by item ids, and caches it
 * in a static field. all() fills the cache on first call with the hand-authored windmill guide
 * followed by PonderGuides.all(); forItem and label read guides through it. windmillGuide
 * assembles three scenes from shared block positions and the state helpers below. sails adds a
 * windmill entity whose per-tick pose is written by spin through reflection.
 */
package ixveren.java.client.compat.rei.ponder;

import com.bwt.blocks.BwtBlocks;
import com.bwt.blocks.GearBoxBlock;
import com.bwt.blocks.MechPowerBlockBase;
import com.bwt.blocks.axles.AxleBlock;
import com.bwt.entities.HorizontalMechPowerSourceEntity;
import com.bwt.entities.WindmillEntity;
import com.bwt.items.BwtItems;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.btwr.bwt_hct.blocks.ModBlocks;

/**
 * The guides. The windmill is authored here by hand; the rest come from
 * {@link PonderGuides}.
 */
@Environment(EnvType.CLIENT)
public final class PonderScenes {
    /** Outline colours. */
    public static final int WHITE = 0xEEEEEE, GREEN = 0x8CBA51, RED = 0xFF7171;

    /** All guides, built on first use. */
    private static List<Guide> guides;

    /**
     * Only static members are used; no instances.
     */
    private PonderScenes() {}

    /** One labelled set of scenes within a guide. */
    @Environment(EnvType.CLIENT)
    public record Variant(class_2561 label, List<PonderScene> scenes) {}

    /** A guide: the item ids that open it, its icon and its variants. */
    @Environment(EnvType.CLIENT)
    public record Guide(List<class_2960> triggers, class_1799 icon, List<Variant> variants) {
        /** A guide with a single unlabelled variant. */
        public static Guide of(List<class_2960> triggers, class_1799 icon, List<PonderScene> scenes) {
            // The single variant's label is the empty text from method_43473.
            return new Guide(triggers, icon, List.of(new Variant(class_2561.method_43473(), scenes)));
        }
    }

    /** Every guide: the hand-authored windmill first, then the generated ones. */
    public static List<Guide> all() {
        // The list is filled locally and assigned at the end, so guides is never seen half-built;
        // if a builder throws, guides stays null and the next call tries again.
        if (guides == null) {
            List<Guide> list = new ArrayList<>();
            list.add(windmillGuide());
            list.addAll(PonderGuides.all());
            guides = list;
        }
        return guides;
    }

    /** A guide's display name: its own name if it has one, else its trigger items' names, else its icon's. */
    public static String label(Guide guide) {
        class_2561 own = PonderMore.name(guide);
        if (own != null) return own.getString();
        // A LinkedHashSet drops repeated names but keeps trigger order, so two triggers with the
        // same display name give one entry.
        Set<String> names = new LinkedHashSet<>();
        for (class_2960 id : guide.triggers()) {
            class_1792 item = class_7923.field_41178.method_10223(id);
            // Ids whose registry lookup yields class_1802.field_8162 add no name; if every trigger
            // does, the icon's name is used.
            if (item != class_1802.field_8162) names.add(new class_1799(item).method_7964().getString());
        }
        return names.isEmpty() ? guide.icon().method_7964().getString() : String.join(" / ", names);
    }

    /** The guide opened by {@code stack}, or {@code null}. */
    public static Guide forItem(class_1799 stack) {
        // An empty stack gets null before any registry lookup.
        if (stack.method_7960()) return null;
        // Called for its side effect: the loop below reads the guides field directly, which is
        // null until all() has run.
        all();
        class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
        for (Guide guide : guides)
            if (guide.triggers().contains(id)) return guide;
        return null;
    }

    /**
     * Every windmill caption key shares this prefix, e.g. "s1.axle" becomes
     * guide.better-than-ocelots.windmill.s1.axle.
     */
    private static class_2561 text(String key) {
        return class_2561.method_43471("guide.better-than-ocelots.windmill." + key);
    }

    /**
     * The windmill guide — three hand-authored scenes: raising the windmill,
     * carrying its power, and what a storm does to it.
     */
    private static Guide windmillGuide() {
        // A 15-wide plate with the frame height fixed at 14, so the tall sail clearance fits the
        // view without depending on the highest block.
        PonderScene p1 = new PonderScene(text("s1.title"), 15).height(14);
        pillar(p1, 10);
        p1.show(25, AXLE_A, axle(class_2350.class_2351.field_11048, 0))
                .show(25, HUB, hub(false));
        p1.keyframe(40).text(40, 70, text("s1.axle"), top(HUB));
        p1.keyframe(115)
                .outline(115, 95, CLEAR, WHITE)
                .text(115, 95, text("s1.clear"), new class_243(6.5, 13, 7.5));
        p1.text(215, 60, text("s1.sky"), top(HUB));
        p1.keyframe(280).text(280, 60, text("s1.place"), top(HUB));
        // At 295 the hub becomes the power source and the first axle goes to power 3, the same
        // tick the sails start turning.
        p1.swap(295, HUB, hub(true)).swap(295, AXLE_A, axle(class_2350.class_2351.field_11048, 3));
        sails(p1, 295, Float.MAX_VALUE);
        p1.text(360, 75, text("s1.worlds"), new class_243(6.5, 13, 7.5));
        // The last caption ends at 360 + 75 = 435; end(445) adds a 10-tick hold after it.
        p1.end(445);

        PonderScene p2 = new PonderScene(text("s2.title"), 15).height(14);
        // Starting at -12 with FALL_TICKS 12, the pillar has finished appearing exactly at tick 0,
        // so the scene opens with it in place.
        pillar(p2, -12);
        var poweredAxle = axle(class_2350.class_2351.field_11048, 3);
        p2.show(-12, AXLE_A, poweredAxle).show(-12, HUB, hub(true));
        sails(p2, 0, Float.MAX_VALUE);
        p2.keyframe(15)
                .show(15, AXLE_B, axle(class_2350.class_2351.field_11048, 2))
                .text(25, 75, text("s2.axles"), top(AXLE_B));
        // The box spans x 7 to 9 at y 7, z 7, covering AXLE_A and AXLE_B.
        p2.outline(105, 75, new class_238(7, 7, 7, 9, 8, 8), GREEN)
                .text(105, 75, text("s2.limit"), top(AXLE_A));
        p2.keyframe(190).show(190, GEAR_BOX, gearBox()).text(200, 75, text("s2.input"), top(GEAR_BOX));
        p2.text(280, 70, text("s2.output"), top(GEAR_BOX));
        p2.keyframe(360);
        // Two blocks at (9,1,7) and (9,2,7) hold up MILL at y 3; the vertical axles then fill y 4
        // to 6 up to the gear box. Power drops by one for each block away from the gear box: 3 at
        // DOWN_1, 1 at DOWN_3.
        p2.show(360, new class_2338(9, 1, 7), class_2246.field_10056.method_9564())
                .show(360, new class_2338(9, 2, 7), class_2246.field_10056.method_9564())
                .show(366, MILL, mill())
                .show(372, DOWN_3, axle(class_2350.class_2351.field_11052, 1))
                .show(372, DOWN_2, axle(class_2350.class_2351.field_11052, 2))
                .show(372, DOWN_1, axle(class_2350.class_2351.field_11052, 3));
        p2.text(385, 80, text("s2.mill"), top(MILL));
        p2.text(470, 70, text("s2.grind"), top(MILL));
        p2.end(550);

        PonderScene p3 = new PonderScene(text("s3.title"), 15).height(14);
        pillar(p3, -12);
        p3.show(-12, AXLE_A, poweredAxle).show(-12, HUB, hub(true))
                .show(-12, AXLE_B, axle(class_2350.class_2351.field_11048, 2)).show(-12, GEAR_BOX, gearBox());
        // The storm starts at tick 20, so from then on the sails turn ten times as fast.
        sails(p3, 0, 20);
        p3.keyframe(20).text(20, 80, text("s3.spin"), new class_243(6.5, 13, 7.5));
        p3.keyframe(110)
                .outline(110, 80, new class_238(GEAR_BOX), RED)
                .text(110, 80, text("s3.break"), top(GEAR_BOX));
        // The gear box starts vanishing at 160 and is gone by 172, within the red outline shown
        // from 110 to 190.
        p3.hide(160, GEAR_BOX);
        p3.text(200, 70, text("s3.calm"), top(HUB));
        p3.end(285);

        return Guide.of(List.of(class_2960.method_60655("bwt", "windmill")), new class_1799(BwtItems.windmillItem),
                List.of(p1, p2, p3));
    }

    // ---- shapes ---------------------------------------------------------------

    private static final class_2338 HUB = new class_2338(6, 7, 7), AXLE_A = new class_2338(7, 7, 7),
            AXLE_B = new class_2338(8, 7, 7), GEAR_BOX = new class_2338(9, 7, 7),
            DOWN_1 = new class_2338(9, 6, 7), DOWN_2 = new class_2338(9, 5, 7),
            DOWN_3 = new class_2338(9, 4, 7), MILL = new class_2338(9, 3, 7);
    /**
     * A slab one block thick at x 6, the hub's column, spanning y 1 to 14 and z 1 to 14: the area
     * outlined for the sails to sweep.
     */
    private static final class_238 CLEAR = new class_238(6, 1, 1, 7, 14, 14);

    private static class_243 top(class_2338 p) {
        // The centre of the block's top face, e.g. HUB (6,7,7) gives (6.5, 8, 7.5).
        return new class_243(p.method_10263() + 0.5, p.method_10264() + 1.0, p.method_10260() + 0.5);
    }

    private static class_2680 axle(class_2350.class_2351 axis, int power) {
        return BwtBlocks.axleBlock.method_9564()
                .method_47968(AxleBlock.field_11459, axis)
                .method_47968(AxleBlock.MECH_POWER, power);
    }

    private static class_2680 hub(boolean powered) {
        // Both the powered source and the plain axle are given the same field_11048 axis as the
        // axles beside them.
        var hub = powered ? BwtBlocks.axlePowerSourceBlock : BwtBlocks.axleBlock;
        return hub.method_9564().method_47968(AxleBlock.field_11459, class_2350.class_2351.field_11048);
    }

    private static class_2680 gearBox() {
        // WEST and DOWN are set so the gear box shows connections toward AXLE_B at x 8 and toward
        // DOWN_1 below it.
        return BwtBlocks.gearBoxBlock.method_9564()
                .method_47968(GearBoxBlock.field_10927, class_2350.field_11039)
                .method_47968(MechPowerBlockBase.MECH_POWERED, true)
                .method_47968(GearBoxBlock.WEST, true)
                .method_47968(GearBoxBlock.DOWN, true);
    }

    private static class_2680 mill() {
        return ModBlocks.modernMillStoneBlock.method_9564().method_47968(MechPowerBlockBase.MECH_POWERED, true);
    }

    /** The pillar under AXLE_A, shown from {@code tick}. */
    private static void pillar(PonderScene p, int tick) {
        // y 1 to 6 fills the gap between the plate at y 0 and AXLE_A at y 7.
        for (int y = 1; y <= 6; y++) p.show(tick, new class_2338(7, y, 7), class_2246.field_10085.method_9564());
    }

    /** The rotor over the hub: turning slowly until {@code stormTick}, ten times as fast after it. */
    private static void sails(PonderScene p, int tick, float stormTick) {
        // hideTick Integer.MAX_VALUE keeps the rotor in the scene until the end; its position is
        // taken from HUB.
        p.entity(tick, Integer.MAX_VALUE, level -> new WindmillEntity(level, class_243.method_24953(HUB), class_2350.field_11034), class_243.method_24953(HUB), (entity, t) -> {
            // Before stormTick the angle grows 1.2 degrees per tick, after it 12. For p3 (tick 0,
            // storm 20) at t = 30: calm 20, storm 10, degrees -24 - 120 = -144. With stormTick
            // Float.MAX_VALUE, storm stays 0.
            float calm = Math.min(t, stormTick) - tick;
            float storm = Math.max(0, t - stormTick);
            spin(entity, -1.2f * calm - 12.0f * storm);
        });
    }

    /**
     * Looked up once on the first spin call and reused by every entity afterwards.
     */
    private static Field rotation, prevRotation;

    static void spin(class_1297 entity, float degrees) {
        try {
            // If a reflective lookup or write throws, the exception is swallowed and the entity
            // keeps whatever angle it had.
            if (rotation == null) {
                rotation = HorizontalMechPowerSourceEntity.class.getDeclaredField("rotation");
                prevRotation = HorizontalMechPowerSourceEntity.class.getDeclaredField("prevRotation");
                rotation.setAccessible(true);
                prevRotation.setAccessible(true);
            }
            // Java's % keeps the sign, so adding 360 first maps negatives into range: -144 becomes
            // 216.
            float angle = ((degrees % 360f) + 360f) % 360f; // keep the angle within one turn
            rotation.setFloat(entity, angle);
            // Writing the same angle to both fields means interpolation between them still draws
            // exactly this pose.
            prevRotation.setFloat(entity, angle); // no interpolation between two angles
        } catch (ReflectiveOperationException ignored) {
        }
    }
}
