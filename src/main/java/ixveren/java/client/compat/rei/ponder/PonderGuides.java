package ixveren.java.client.compat.rei.ponder;

import com.bwt.entities.WaterWheelEntity;
import com.bwt.entities.WindmillEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * All Ponder guides: one factory per machine. Each guide is triggered by the
 * block or item ids it lists.
 */
@Environment(EnvType.CLIENT)
public final class PonderGuides {

    static final int WHITE  = 0xEEEEEE;
    static final int GREEN  = 0x8CBA51;
    static final int RED    = 0xFF7171;
    static final int BLUE   = 0x5F6CAF;

    private PonderGuides() {
    }

    public static List<PonderScenes.Guide> all() {
        List<PonderScenes.Guide> guides = new ArrayList<>();

        // The first id in each list supplies the guide's icon.
        guides.add(guide(List.of("bwt:axle", "bwt:gear_box"), axlesScene(), gearBoxScene()));
        guides.add(guide(List.of("bwt:water_wheel"), waterWheelScene()));
        guides.add(guide(List.of("bwt:hand_crank"), handCrankScene()));
        guides.add(guide(List.of("bwt_hct:modern_mill_stone", "bwt:mill_stone"), millstoneScene()));
        guides.add(guide(List.of("bwt:saw"), sawScene()));
        guides.add(guide(List.of("minecraft:stonecutter"), stonecutterScene()));
        guides.add(guide(List.of("bwt:turntable"), turntableScene()));
        guides.add(guide(List.of("bwt:hopper"), hopperScene(), soulHopperScene()));

        guides.add(potGuide("bwt:cauldron"));
        guides.add(potGuide("bwt:crucible"));
        guides.add(guide(List.of("bwt:hibachi", "bwt:bellows"), hibachiScene(), bellowsScene(), kilnScene()));
        guides.add(guide(List.of("bwt:pulley", "bwt:anchor", "bwt:platform", "bwt:rope"), pulleyScene()));
        guides.add(guide(List.of("bwt:block_dispenser"), dispenserScene()));
        guides.add(guide(List.of("bwt:detector_block"), detectorScene()));
        guides.add(guide(List.of("bwt:buddy_block"), buddyScene()));
        guides.add(guide(List.of("bwt:redstone_clutch"), clutchScene()));
        guides.add(guide(List.of("minecraft:loom"), loomScene()));

        // Scene factories such as kilnScene, bellowsScene and smelterScene also appear under other
        // guides; each call builds a new scene.
        guides.add(guide(List.of("better-than-ocelots:generator"), motorScene()));
        guides.add(guide(List.of("better-than-ocelots:wireless_transmitter"), wirelessScene()));
        guides.add(guide(List.of("better-than-ocelots:blast_furnace_brick"), blastFurnaceScene(), smelterScene()));
        guides.add(guide(List.of("better-than-ocelots:kiln"), kilnScene(), bellowsScene()));
        guides.add(guide(List.of("better-than-ocelots:industrial_smelter"), smelterScene()));

        // Guides from PonderCrops and PonderMore come after the ones listed here.
        guides.addAll(PonderCrops.all());
        guides.addAll(PonderMore.all());
        return guides;
    }

    /** A guide triggered by the given ids, with the first id's item as its icon. */
    static PonderScenes.Guide guide(List<String> triggers, PonderScene... scenes) {
        // Every trigger is parsed as a namespaced id. The list must not be empty: the first id
        // supplies the icon, and get(0) throws on an empty list.
        List<class_2960> ids = triggers.stream().map(class_2960::method_60654).toList();
        return PonderScenes.Guide.of(ids, it(triggers.get(0)), List.of(scenes));
    }

    /**
     * A cauldron or crucible guide with an "unstoked" and a "stoked" variant,
     * each followed by the tipping page. The stoked page reuses the bellows rig
     * from the bellows guide.
     */
    static PonderScenes.Guide potGuide(String pot) {
        // Each variant builds its own tipping page instead of sharing one scene object.
        return new PonderScenes.Guide(
                List.of(class_2960.method_60654(pot)),
                it(pot),
                List.of(
                        new PonderScenes.Variant(t("variant.unstoked"),
                                List.of(unstokedScene(pot), tippingScene(pot))),
                        new PonderScenes.Variant(t("variant.stoked"),
                                List.of(stokedScene(pot), tippingScene(pot)))));
    }

    // --- helpers ------------------------------------------------------------

    static class_2561 t(String key) {
        return class_2561.method_43471("guide.better-than-ocelots." + key);
    }

    static class_2338 p(int x, int y, int z) {
        return new class_2338(x, y, z);
    }

    /** The centre of the block's top face. */
    static class_243 top(class_2338 pos) {
        // For example, p(5,3,7) gives (5.5, 4.0, 7.5), so labels anchored here sit on top of the
        // block.
        return new class_243(pos.method_10263() + 0.5, pos.method_10264() + 1.0, pos.method_10260() + 0.5);
    }

    /** The centre of a block. */
    static class_243 mid(class_2338 pos) {
        return class_243.method_24953(pos);
    }

    static class_2680 st(String id) {
        return class_7923.field_41175.method_10223(class_2960.method_60654(id)).method_9564();
    }

    static class_1799 it(String id) {
        return new class_1799(class_7923.field_41178.method_10223(class_2960.method_60654(id)));
    }

    /** A state with the {@code name} property set by its string value; a no-op if absent. */
    static class_2680 with(class_2680 state, String name, Object value) {
        // Properties are matched by name only, and the first match is used. The value is compared
        // as a lowercased string, so true, 3 and axis or direction names all work; for example,
        // "mech_power" with 3 parses "3".
        for (var property : state.method_28501()) {
            if (property.method_11899().equals(name)) {
                // The loop only yields a wildcard property, so the raw cast lets set() bind the
                // value type T and apply the parsed value.
                @SuppressWarnings({"unchecked", "rawtypes"})
                class_2680 set = set(state, (class_2769) property, value.toString().toLowerCase(Locale.ROOT));
                return set;
            }
        }
        return state;
    }

    private static <T extends Comparable<T>> class_2680 set(class_2680 state,
                                                           class_2769<T> property,
                                                           String value) {
        // A string the property cannot parse leaves the state unchanged, the same silent fallback
        // as an absent property. A misspelt or unaccepted value therefore shows the default state
        // instead of failing.
        return property.method_11900(value)
                .map(v -> state.method_11657(property, v))
                .orElse(state);
    }

    static class_2680 axle(class_2350.class_2351 axis, int power) {
        return with(with(st("bwt:axle"), "axis", axis.method_10174()), "mech_power", power);
    }

    /**
     * The box faces its input, and the input side and every output side are flagged true by
     * direction name. For example, the standard rig's gear box with a west input and a down output
     * gives facing=west, west=true, down=true and mech_powered=true. A repeated output is simply
     * set twice.
     */
    static class_2680 gearBox(class_2350 input, class_2350... outputs) {
        class_2680 state = with(st("bwt:gear_box"), "facing", input.method_10151());
        state = with(state, "mech_powered", true);
        state = with(state, input.method_10151(), true);
        for (class_2350 output : outputs) {
            state = with(state, output.method_10151(), true);
        }
        return state;
    }

    static class_2680 powered(String id) {
        return with(st(id), "mech_powered", true);
    }

    static class_2680 motor() {
        // Charge 15 and not paused: the running state used by the motor and wireless pages.
        return with(with(st("better-than-ocelots:generator"), "charge", 15), "paused", false);
    }

    // --- the standard rig ---------------------------------------------------
    //
    // The rig used by most mechanical guides, along the X axis:
    //
    //     [windmill on source]-[axle]-[gear box]
    //                       X positions:  3         4         5
    //
    // The rig variants then lead power from the gear box down, up or east to
    // the guide's machine.

    static final class_2338 HUB       = p(3, 7, 7);

    static final class_2338 FIRST  = p(4, 7, 7);

    static final class_2338 GEAR = p(5, 7, 7);

    /**
     * Used by every scene that builds the windmill rig or the bellows rig, which reach up to x=13
     * and y=9.
     */
    static PonderScene big(String titleKey) {
        return new PonderScene(t(titleKey), 15).height(14);
    }

    static class_2680 bricks() {
        return class_2246.field_10085.method_9564();
    }

    static void windmill(PonderScene s, int tick) {
        // Brick column under FIRST, which sits at y=7.
        for (int y = 1; y <= 6; y++) {
            s.show(tick, p(4, y, 7), bricks());
        }
        s.show(tick, FIRST, axle(class_2350.class_2351.field_11048, 3))
                .show(tick, HUB, with(st("bwt:axle_power_source"), "axis", "x"));
        // The windmill stays for the rest of the scene and never appears before tick 0, but its
        // angle is measured from the requested tick. A negative tick therefore starts it already
        // turned: with tick -12 the angle is -14.4 when the scene opens, and it moves 1.2 further
        // each tick.
        s.entity(Math.max(0, tick), Integer.MAX_VALUE,
                level -> new WindmillEntity(level, mid(HUB), class_2350.field_11034), mid(HUB),
                (e, time) -> PonderScenes.spin(e, -1.2f * (time - tick)));
    }

    /** Sends power down three axles and returns where a machine goes. */
    static class_2338 rigDown(PonderScene s, int tick) {
        windmill(s, tick);
        s.show(tick, GEAR, gearBox(class_2350.field_11039, class_2350.field_11033));
        // Power falls 3, 2, 1 down the column, so the machine at (5,3,7) receives the last axle's
        // output.
        s.show(tick, p(5, 6, 7), axle(class_2350.class_2351.field_11052, 3))
                .show(tick, p(5, 5, 7), axle(class_2350.class_2351.field_11052, 2))
                .show(tick, p(5, 4, 7), axle(class_2350.class_2351.field_11052, 1));
        // Bricks fill the two blocks under the machine spot so it rests on a column.
        s.showAll(tick, bricks(), p(5, 1, 7), p(5, 2, 7));
        s.focus(5.5f, 4.6f, 7.5f, 6.5f);
        return p(5, 3, 7);
    }

    /** Sends power up one axle and returns where a machine goes. */
    static class_2338 rigUp(PonderScene s, int tick) {
        windmill(s, tick);
        s.show(tick, GEAR, gearBox(class_2350.field_11039, class_2350.field_11036))
                .show(tick, p(5, 8, 7), axle(class_2350.class_2351.field_11052, 3));
        s.focus(5.5f, 8.2f, 7.5f, 6.0f);
        return p(5, 9, 7);
    }

    /** Sends power east one axle and returns where a machine goes. */
    static class_2338 rigEast(PonderScene s, int tick) {
        windmill(s, tick);
        s.show(tick, GEAR, gearBox(class_2350.field_11039, class_2350.field_11034))
                .show(tick, p(6, 7, 7), axle(class_2350.class_2351.field_11048, 3));
        s.focus(6.2f, 6.0f, 7.5f, 6.5f);
        return p(7, 7, 7);
    }

    // --- axles --------------------------------------------------------------

    static PonderScene axlesScene() {
        PonderScene s = big("axles.title");
        windmill(s, 5);
        s.focus(5.5f, 6.5f, 7.5f, 8.0f);

        // Each axle further from the source carries one less: 3 at FIRST, then 2, then 1.
        s.keyframe(25).show(25, p(5, 7, 7), axle(class_2350.class_2351.field_11048, 2))
                .show(31, p(6, 7, 7), axle(class_2350.class_2351.field_11048, 1));
        s.text(40, 80, t("axles.weaker"), top(p(5, 7, 7)));

        // An axle reached with 0 power is outlined red and removed 15 ticks later to show it
        // breaking.
        s.keyframe(130).show(130, p(7, 7, 7), axle(class_2350.class_2351.field_11048, 0)).hide(145, p(7, 7, 7));
        s.outline(130, 70, new class_238(p(7, 7, 7)), RED);
        s.text(135, 70, t("axles.breaks"), top(p(7, 7, 7)));

        s.text(215, 70, t("axles.source"), top(HUB));
        return s.end(295);
    }

    // --- gear box -----------------------------------------------------------

    static PonderScene gearBoxScene() {
        PonderScene s = big("gearbox.title");
        // Starts at -12 so the windmill is already present and turning when the gear box appears
        // at 15.
        windmill(s, -12);
        s.focus(5.5f, 7.0f, 7.5f, 7.0f);

        s.keyframe(15).show(15, GEAR, gearBox(class_2350.field_11039,
                class_2350.field_11033, class_2350.field_11036, class_2350.field_11034));
        s.text(25, 75, t("gearbox.input"), top(GEAR));

        // axles on the down, up and east outputs; the second east axle carries
        // less power
        s.keyframe(105)
                .show(105, p(5, 6, 7), axle(class_2350.class_2351.field_11052, 3))
                .show(105, p(5, 8, 7), axle(class_2350.class_2351.field_11052, 3))
                .show(105, p(6, 7, 7), axle(class_2350.class_2351.field_11048, 3))
                .show(111, p(7, 7, 7), axle(class_2350.class_2351.field_11048, 2));
        s.text(120, 80, t("gearbox.output"), top(p(6, 7, 7)));

        s.text(210, 70, t("gearbox.overpower"), top(FIRST));
        return s.end(290);
    }

    // --- water wheel --------------------------------------------------------

    static PonderScene waterWheelScene() {
        PonderScene s = new PonderScene(t("waterwheel.title"), 7).height(7);
        class_2338 hub = p(3, 3, 3);

        // two bricks support the axle
        s.show(5, p(4, 1, 3), bricks()).show(5, p(4, 2, 3), bricks());

        // the axle and the power source the wheel sits on
        s.show(15, p(4, 3, 3), axle(class_2350.class_2351.field_11048, 3))
                .show(15, hub, with(st("bwt:axle_power_source"), "axis", "x"));

        // The outline spans x 3, y 1-5 and z 1-5, a 5x5 square centred on the hub at (3,3,3). This
        // is the space the wheel needs free.
        s.keyframe(25).outline(25, 85, new class_238(3, 1, 1, 4, 6, 6), WHITE)
                .text(25, 85, t("waterwheel.space"), top(p(3, 5, 3)));

        // The wheel appears at 120 but holds still until 175, then turns 3 per tick in the same
        // direction as the windmill. The water starts at the same tick.
        s.keyframe(120).entity(120, Integer.MAX_VALUE,
                level -> new WaterWheelEntity(level, mid(hub), class_2350.field_11034), mid(hub),
                (e, time) -> PonderScenes.spin(e, time < 175f ? 0.0f : -3.0f * (time - 175f)));
        s.text(125, 50, t("waterwheel.place"), top(hub));

        // from tick 175 water pours down the column beside the wheel, which
        // starts turning at the same time
        s.keyframe(175);
        for (int y = 6; y >= 1; y--) {
            // Water runs down from y=6 to y=1 at 3 ticks per block, reaching y=6 at 175 and y=1 at
            // 190, along the z=1 edge of the outlined space.
            s.water(175 + (6 - y) * 3, p(3, y, 1), 1.0f);
        }
        s.text(185, 80, t("waterwheel.flow"), top(p(3, 5, 1)));

        s.text(275, 70, t("waterwheel.speed"), top(hub));
        return s.end(355);
    }

    // --- hand crank ---------------------------------------------------------

    static PonderScene handCrankScene() {
        PonderScene s = new PonderScene(t("crank.title"), 5);
        class_2338 crank = p(1, 1, 2);
        class_2338 mill = p(2, 1, 2);

        s.show(10, mill, st("bwt_hct:modern_mill_stone"));
        s.keyframe(25).show(25, crank, with(st("bwt:hand_crank"), "facing", "east"))
                .text(35, 75, t("crank.use"), top(crank));

        // the player turns it - the mill spins - then lets go and it stops.
        s.swap(70, mill, powered("bwt_hct:modern_mill_stone"))
                .swap(95, mill, st("bwt_hct:modern_mill_stone"));
        s.text(120, 70, t("crank.hunger"), top(crank));

        // a turntable next to the crank overpowers it and the crank breaks.
        s.keyframe(200).show(200, p(1, 1, 1), st("bwt:turntable"))
                .outline(205, 70, new class_238(crank), RED)
                .text(205, 70, t("crank.overpower"), top(crank))
                .hide(250, crank);
        return s.end(290);
    }

    // --- mill stone ---------------------------------------------------------

    static PonderScene millstoneScene() {
        PonderScene s = big("millstone.title");
        class_2338 mill = rigDown(s, 5);

        s.keyframe(20).show(20, mill, powered("bwt_hct:modern_mill_stone"))
                .text(30, 75, t("millstone.power"), top(mill));

        s.keyframe(115).item(115, 40, it("minecraft:wheat"), mid(mill).method_1031(0, 0, -1))
                .text(115, 70, t("millstone.input"), top(mill));

        s.item(195, 70, it("bwt:flour"), mid(mill).method_1031(0.9, -0.2, 0))
                .text(195, 75, t("millstone.output"), top(mill));
        return s.end(285);
    }

    // --- saw ----------------------------------------------------------------

    static PonderScene sawScene() {
        PonderScene s = big("saw.title");
        class_2338 saw = rigDown(s, 5);
        // The log goes on the north side, which is the side the saw faces.
        class_2338 log = saw.method_10095();

        s.show(20, saw, with(powered("bwt:saw"), "facing", "north"));

        // a log in front of the blade is cut
        s.keyframe(30).show(30, log, class_2246.field_10431.method_9564())
                .text(40, 75, t("saw.cut"), top(log));

        s.hide(120, log).item(125, 80, it("minecraft:oak_planks"), mid(log))
                .item(125, 80, it("bwt:saw_dust"), mid(log).method_1031(0.4, -0.3, 0));

        s.keyframe(125).text(130, 75, t("saw.chain"), top(log));
        s.text(215, 70, t("saw.blade"), top(saw));
        return s.end(295);
    }

    // --- stonecutter --------------------------------------------------------

    static PonderScene stonecutterScene() {
        PonderScene s = big("stonecutter.title");
        class_2338 cutter = rigDown(s, 5);
        // The stone goes on the north side, which is the side the cutter faces.
        class_2338 stone = cutter.method_10095();

        s.show(20, cutter, with(with(st("minecraft:stonecutter"), "facing", "north"), "mech_powered", true));

        // a block in front is cut, like with the saw
        s.keyframe(30).show(30, stone, class_2246.field_10056.method_9564())
                .text(40, 75, t("stonecutter.cut"), top(stone));

        s.hide(120, stone).item(125, 80, it("bwt:stone_bricks_siding"), mid(stone))
                .item(125, 80, it("bwt:stone_bricks_siding"), mid(stone).method_1031(0.3, -0.3, 0));

        s.keyframe(125).text(130, 75, t("stonecutter.chain"), top(stone));
        s.text(215, 70, t("stonecutter.blade"), top(cutter));
        return s.end(295);
    }

    // --- turntable ----------------------------------------------------------

    static PonderScene turntableScene() {
        PonderScene s = big("turntable.title");
        class_2338 table = rigUp(s, 5);
        class_2338 clay = table.method_10084();

        s.keyframe(20).show(20, table, powered("bwt:turntable"))
                .text(30, 75, t("turntable.rotate"), top(table));

        // a block rests on top of it
        s.show(40, clay, class_2246.field_10460.method_9564());
        s.text(115, 70, t("turntable.speed"), top(table));

        s.text(195, 70, t("turntable.redstone"), top(table));

        s.keyframe(275).text(275, 80, t("turntable.clay"), top(clay))
                .swap(320, clay, st("bwt:unfired_crucible"));
        return s.end(365);
    }

    // --- hopper -------------------------------------------------------------

    static PonderScene hopperScene() {
        PonderScene s = big("hopper.title");
        class_2338 hopper = rigEast(s, 5);

        // a chest below the hopper, on a column of bricks
        for (int y = 1; y <= 5; y++) {
            s.show(5, p(7, y, 7), bricks());
        }
        // The chest sits directly under the hopper at (7,7,7).
        s.show(5, p(7, 6, 7), class_2246.field_10034.method_9564());

        s.keyframe(20).show(20, hopper, powered("bwt:hopper")).text(30, 80, t("hopper.power"), top(hopper));
        s.item(60, 50, it("minecraft:wheat_seeds"), top(hopper).method_1031(0, 0.5, 0));

        s.keyframe(120).text(120, 80, t("hopper.filter"), top(hopper))
                .item(120, 80, it("bwt:grate"), top(hopper).method_1031(0, 0.3, 0));
        return s.end(210);
    }

    static PonderScene soulHopperScene() {
        PonderScene s = big("soulhopper.title");
        // Built before tick 0 so the rig and hopper are already in place when the page opens.
        class_2338 hopper = rigEast(s, -12);

        for (int y = 1; y <= 5; y++) {
            s.show(-12, p(7, y, 7), bricks());
        }
        s.show(-12, hopper, powered("bwt:hopper"));

        s.keyframe(15).item(15, 75, it("minecraft:soul_sand"), top(hopper).method_1031(0, 0.3, 0))
                .text(15, 75, t("soulhopper.souls"), top(hopper));

        // The urn takes the spot the chest holds in the plain hopper page, directly under the
        // hopper.
        s.keyframe(100).show(100, p(7, 6, 7), st("bwt:urn"))
                .text(110, 75, t("soulhopper.urn"), mid(p(7, 6, 7)));

        // the urn below is filled and becomes a soul urn
        s.hide(170, p(7, 6, 7)).item(175, 60, it("bwt:soul_urn"), mid(p(7, 6, 7)));

        s.keyframe(245).outline(245, 80, new class_238(hopper), RED)
                .text(245, 80, t("soulhopper.explode"), top(hopper));

        s.text(335, 70, t("soulhopper.xp"), top(hopper));
        return s.end(415);
    }

    // --- fire sources -------------------------------------------------------

    static class_2680 hibachi(boolean lit) {
        return with(st("bwt:hibachi"), "lit", lit);
    }

    /**
     * Any id ending in "crucible" counts, so "bwt:unfired_crucible" would too; everything else is
     * treated as a cauldron.
     */
    static boolean isCrucible(String pot) {
        return pot.endsWith("crucible");
    }

    /**
     * The unstoked page: a cauldron or crucible over fire on a rack of
     * netherrack, first with one fire under it, then with nine.
     */
    static PonderScene unstokedScene(String pot) {
        var scene = new PonderScene(t(isCrucible(pot) ? "unstoked.crucible.title" : "unstoked.cauldron.title"), 5);

        var rack = class_2246.field_10515.method_9564();
        class_2338 potPos = p(2, 3, 2);
        // a flat rack of netherrack on the floor
        for (int x = 1; x <= 3; x++) {
            for (int z = 1; z <= 3; z++) {
                scene.show(5, p(x, 1, z), rack);
            }
        }

        // one fire in the middle
        scene.keyframe(20).show(20, p(2, 2, 2), class_2246.field_10036.method_9564())
                .text(25, 75, t("unstoked.netherrack"), top(p(2, 2, 2)));

        scene.keyframe(105).show(105, potPos, st(pot))
                .text(110, 75, t(isCrucible(pot) ? "unstoked.crucible" : "unstoked.cauldron"), top(potPos));
        // the cauldron shows meat going in
        if (!isCrucible(pot)) {
            scene.item(120, 60, it("minecraft:beef"), top(potPos).method_1031(0, 0.4, 0));
        }

        // the other eight fires, one after another
        scene.keyframe(195);
        // The centre fire is already shown, so only eight are added, 3 ticks apart, from 195 to
        // 216.
        int tick = 195;
        for (int x = 1; x <= 3; x++) {
            for (int z = 1; z <= 3; z++) {
                if (x == 2 && z == 2) continue;
                scene.show(tick, p(x, 2, z), class_2246.field_10036.method_9564());
                tick += 3;
            }
        }
        // Covers the whole fire layer at y=2 over the 3x3 rack.
        scene.outline(195, 90, new class_238(1, 2, 1, 4, 3, 4), GREEN)
                .text(200, 90, t("unstoked.nine"), top(potPos));

        scene.text(295, 75, t("unstoked.centre"), top(potPos));
        return scene.end(380);
    }

    // --- the stoked scene: the bellows rig and its automation pulse ----------

    static final class_2338 CLUTCH = p(7, 7, 7);
    static final class_2338 BELLOWS      = p(10, 7, 7);
    /**
     * TABLE sits directly under TORCH_BLOCK, which carries the signalling torches.
     */
    static final class_2338 TABLE  = p(8, 5, 7);
    /**
     * The torches hang on the sides of this block at y=6. The west one at (7,6,7) is directly
     * under CLUTCH, so while the west and east pair is lit the clutch has a signal and is
     * disengaged.
     */
    static final class_2338 TORCH_BLOCK  = p(8, 6, 7);
    /**
     * The bellows at x=10 face east into the 3x3 fire layer at x 11-13, y=7. POT sits one block
     * above FIRE_CENTRE, the middle of that layer.
     */
    static final class_2338 POT = p(12, 8, 7);
    static final class_2338 FIRE_CENTRE  = p(12, 7, 7);
    static final int PULSE = 40;

    static class_2680 bellowsState(boolean on) {
        return with(with(st("bwt:bellows"), "facing", "east"), "mech_powered", on);
    }

    static class_2680 clutch(boolean redstone) {
        // Faces west with both the west and east sides connected, taking power from the axle at
        // x=6 and passing it on to x=8.
        var c = with(with(with(st("bwt:redstone_clutch"), "facing", "west"), "west", true), "east", true);
        // A redstone signal disengages the clutch, so powered and mech_powered are always
        // opposite.
        return with(with(c, "powered", redstone), "mech_powered", !redstone);
    }

    /** A lit wall torch facing the given way. */
    static class_2680 torch(String facing) {
        return with(with(class_2246.field_10301.method_9564(), "facing", facing), "lit", true);
    }

    /**
     * The torches on the signal block: the west and east ones while
     * {@code underClutch}, otherwise the north and south ones. {@code first}
     * shows them; later calls swap them.
     */
    static void torches(PonderScene s, int tick, boolean underClutch, boolean first) {
        var air = class_2246.field_10124.method_9564();
        // Exactly one pair is torches and the other is air, so every call writes all four spots
        // and clears the previous pair.
        var w = underClutch ? torch("west") : air;
        var e = underClutch ? torch("east") : air;
        var n = underClutch ? air : torch("north");
        var so = underClutch ? air : torch("south");
        // The first call must use show because the spots are still empty; later calls use swap to
        // replace what is already there.
        if (first) {
            s.show(tick, p(7, 6, 7), w).show(tick, p(9, 6, 7), e)
                    .show(tick, p(8, 6, 6), n).show(tick, p(8, 6, 8), so);
        } else {
            s.swap(tick, p(7, 6, 7), w).swap(tick, p(9, 6, 7), e)
                    .swap(tick, p(8, 6, 6), n).swap(tick, p(8, 6, 8), so);
        }
    }

    /**
     * Shows the whole bellows rig at {@code tick}: the windmill drives the
     * bellows through the redstone clutch, a turntable carries the torch block
     * that signals the clutch, and the bellows face a 3x3 of lit hibachis with
     * fire on top. Everything appears together.
     */
    static void bellowsRig(PonderScene s, int tick) {
        windmill(s, tick);
        // This gear box drives two outputs: east into the clutch line and down into the lower
        // branch.
        s.show(tick, GEAR, gearBox(class_2350.field_11039, class_2350.field_11034, class_2350.field_11033));
        // The clutch starts with a signal, so the axles after it carry 0 and the bellows stay
        // unpowered until pulse() engages it.
        s.show(tick, p(6, 7, 7), axle(class_2350.class_2351.field_11048, 3))
                .show(tick, CLUTCH, clutch(true))
                .show(tick, p(8, 7, 7), axle(class_2350.class_2351.field_11048, 0))
                .show(tick, p(9, 7, 7), axle(class_2350.class_2351.field_11048, 0))
                .show(tick, BELLOWS, bellowsState(false));
        // Power drops by one per axle on the way down (3, 2, 1), and each gear box restarts its
        // outputs at 3.
        s.show(tick, p(5, 6, 7), axle(class_2350.class_2351.field_11052, 3))
                .show(tick, p(5, 5, 7), axle(class_2350.class_2351.field_11052, 2))
                .show(tick, p(5, 4, 7), axle(class_2350.class_2351.field_11052, 1));

        // lower branch: a second gear box under the down axles, then east
        s.show(tick, p(5, 3, 7), gearBox(class_2350.field_11036, class_2350.field_11034))
                .show(tick, p(6, 3, 7), axle(class_2350.class_2351.field_11048, 3))
                .show(tick, p(7, 3, 7), axle(class_2350.class_2351.field_11048, 2));
        // and up into the turntable below the torch block
        s.show(tick, p(8, 3, 7), gearBox(class_2350.field_11039, class_2350.field_11036))
                .show(tick, p(8, 4, 7), axle(class_2350.class_2351.field_11052, 3));
        s.show(tick, TABLE, with(powered("bwt:turntable"), "tick_setting", 1))
                .show(tick, TORCH_BLOCK, bricks());
        torches(s, tick, true, true);

        // Brick columns under the two lower gear boxes at (5,3,7) and (8,3,7).
        s.showAll(tick, bricks(), p(5, 1, 7), p(5, 2, 7), p(8, 1, 7), p(8, 2, 7));

        // a column under the bellows at x=10, and the 3x3 fire over x 11-13:
        // bricks, then the hibachis' signal blocks, lit hibachis and fire.
        for (int y = 1; y <= 6; y++) s.show(tick, p(10, y, 7), bricks());
        for (int x = 11; x <= 13; x++)
            for (int z = 6; z <= 8; z++) {
                for (int y = 1; y <= 4; y++) s.show(tick, p(x, y, z), bricks());
                // Each hibachi stands on a signal block and is shown already lit, with ordinary
                // fire on top until pulse() stokes it.
                s.show(tick, p(x, 5, z), class_2246.field_10002.method_9564())
                        .show(tick, p(x, 6, z), hibachi(true))
                        .show(tick, p(x, 7, z), class_2246.field_10036.method_9564());
            }
        s.focus(8.5f, 5.2f, 7.0f, 10.5f);
    }

    /** The automation pulse: each beat swaps the torches so the clutch engages
     *  and drives the bellows for 20 ticks; the first beat stokes the fire. */
    static void pulse(PonderScene s, int from, int count) {
        for (int i = 0; i < count; i++) {
            // Each beat lasts 40 ticks, 20 driving and 20 idle. For example, starting from 105 the
            // beats begin at 105, 145 and 185, and each stops 20 ticks after it starts.
            int on = from + i * PULSE, off = on + 20;
            torches(s, on, false, false);
            // While the clutch is engaged, the axles after it carry 3 and 2 and the bellows run.
            // At the off tick they drop back to 0 and the bellows stop, which matches the rig's
            // starting state.
            s.swap(on, CLUTCH, clutch(false)).swap(on, p(8, 7, 7), axle(class_2350.class_2351.field_11048, 3))
                    .swap(on, p(9, 7, 7), axle(class_2350.class_2351.field_11048, 2))
                    .swap(on, BELLOWS, bellowsState(true));
            // Only the first beat swaps the nine fires to stoked fire, 6 ticks after it starts;
            // later beats leave them stoked.
            if (i == 0)
                for (int x = 11; x <= 13; x++) for (int z = 6; z <= 8; z++)
                    s.swap(on + 6, p(x, 7, z), st("bwt:stoked_fire"));
            torches(s, off, true, false);
            s.swap(off, CLUTCH, clutch(true)).swap(off, p(8, 7, 7), axle(class_2350.class_2351.field_11048, 0))
                    .swap(off, p(9, 7, 7), axle(class_2350.class_2351.field_11048, 0))
                    .swap(off, BELLOWS, bellowsState(false));
        }
    }

    /**
     * The stoked page: the pot stands over the fire that the bellows rig
     * stokes, with the rig's pulse shown running.
     */
    static PonderScene stokedScene(String pot) {
        var scene = big(isCrucible(pot) ? "stoked.crucible.title" : "stoked.cauldron.title");

        // Built before tick 0 so the whole rig is in place and the windmill is already turning
        // when the page opens.
        bellowsRig(scene, -12);

        // the pot over the fire
        scene.show(5, POT, st(pot));

        // the bellows and the fire they blow on
        scene.keyframe(15)
                .text(15, 80, t("stoked.bellows"), top(BELLOWS))
                .outline(15, 80, new class_238(11, 7, 6, 14, 8, 9), WHITE);

        // the signal: the torches show each pulse of the clutch
        scene.keyframe(100)
                .text(100, 95, t("stoked.pulse"), top(TORCH_BLOCK))
                .outline(100, 95, new class_238(7, 5, 6, 10, 7, 9), RED);
        // 11 beats from tick 105; the first one stokes the fire at 111.
        pulse(scene, 105, 11);

        scene.text(200, 80, t("stoked.fire"), top(POT));

        scene.keyframe(285).text(285, 80, t("stoked.nine"), top(POT));

        // what the pot makes; the crucible shows an iron ingot going in
        scene.keyframe(370);
        if (isCrucible(pot)) {
            scene.item(370, 70, it("minecraft:iron_ingot"), top(POT).method_1031(0, 0.4, 0));
        }
        scene.text(370, 75, t(isCrucible(pot) ? "stoked.crucible" : "stoked.cauldron"), top(POT));
        return scene.end(455);
    }

    static PonderScene tippingScene(String pot) {
        var scene = new PonderScene(t("tipping.title"), 5);
        class_2338 potPos = p(2, 1, 2);
        scene.show(0, potPos, st(pot));

        // a hand crank beside the pot tips it over to the west
        scene.keyframe(15).show(15, p(3, 1, 2), with(st("bwt:hand_crank"), "facing", "west"))
                .text(25, 75, t("tipping.side"), top(potPos));
        // The crank on the east side tips the pot to the west, which is where the cauldron's
        // cooked beef appears at (1,1,2).
        scene.swap(80, potPos, with(powered(pot), "tip_direction", "west"));
        if (!isCrucible(pot)) {
            scene.item(85, 70, it("minecraft:cooked_beef"), mid(p(1, 1, 2)));
        }
        scene.keyframe(105).text(110, 75, t("tipping.dump"), top(potPos));
        return scene.end(190);
    }

    static PonderScene hibachiScene() {
        PonderScene scene = new PonderScene(t("hibachi.title"), 5);
        class_2338 hib = p(2, 1, 2);
        scene.show(5, hib, hibachi(false))
                .text(20, 70, t("hibachi.what"), top(hib));

        // a redstone signal lights it and fire appears on top
        scene.keyframe(95).show(95, p(1, 1, 2), class_2246.field_10002.method_9564())
                .swap(100, hib, hibachi(true))
                .show(100, p(2, 2, 2), class_2246.field_10036.method_9564())
                .text(105, 75, t("hibachi.signal"), top(p(2, 2, 2)));

        // without the signal it goes out
        scene.keyframe(190).hide(190, p(1, 1, 2)).swap(195, hib, hibachi(false))
                .hide(195, p(2, 2, 2))
                .text(200, 70, t("hibachi.off"), top(hib));
        return scene.end(280);
    }

    static PonderScene bellowsScene() {
        PonderScene b = big("bellows.title");
        bellowsRig(b, -12);

        // the bellows and the fire they blow on
        b.keyframe(10).text(10, 80, t("bellows.place"), top(BELLOWS))
                .outline(10, 80, new class_238(11, 7, 6, 14, 8, 9), WHITE);

        // the axle driving them
        b.keyframe(95).text(95, 75, t("bellows.power"), top(p(9, 7, 7)));

        // the torches on the turntable pulse the clutch
        b.keyframe(175).text(175, 95, t("bellows.pulse"), top(TORCH_BLOCK))
                .outline(175, 95, new class_238(7, 5, 6, 10, 7, 9), RED);
        // 12 beats from tick 180; the fire is stoked at 186.
        pulse(b, 180, 12);

        b.text(275, 80, t("bellows.stoke"), top(FIRE_CENTRE));
        b.text(360, 80, t("bellows.fade"), top(FIRE_CENTRE));
        return b.end(450);
    }

    // --- kiln ---------------------------------------------------------------

    static PonderScene kilnScene() {
        PonderScene s = new PonderScene(t("kiln.title"), 5);
        class_2338 fire = p(2, 2, 2);
        class_2338 kiln = p(2, 3, 2);
        class_2338 pot = p(2, 4, 2);

        // a powered, lit hibachi with stoked fire on top
        s.show(0, p(2, 1, 2), hibachi(true))
                .show(0, p(1, 1, 2), class_2246.field_10002.method_9564())
                .show(0, fire, st("bwt:stoked_fire"));

        s.keyframe(15).show(15, kiln, class_2246.field_10104.method_9564())
                .text(25, 75, t("kiln.bricks"), top(kiln));
        // the unfired crucible goes on top of the kiln block
        s.keyframe(105).show(105, pot, st("bwt:unfired_crucible"))
                .text(110, 70, t("kiln.place"), top(pot));

        // blocks around the crucible, then it is fired
        s.keyframe(185).showAll(185, class_2246.field_10104.method_9564(), p(1, 4, 2), p(3, 4, 2), p(2, 4, 1));
        s.text(195, 75, t("kiln.walls"), top(pot));

        s.swap(280, pot, st("bwt:crucible"));
        s.text(285, 60, t("kiln.done"), top(pot));
        return s.end(355);
    }

    // --- pulley -------------------------------------------------------------

    static PonderScene pulleyScene() {
        PonderScene s = big("pulley.title");
        class_2338 pulley = rigEast(s, 5);

        s.keyframe(15).show(15, pulley, st("bwt:pulley"))
                .text(25, 70, t("pulley.what"), top(pulley));

        // platforms under an anchor on a rope
        s.keyframe(100);
        var platform = st("bwt:platform");
        var anchor = with(st("bwt:anchor"), "facing", "up");
        s.showAll(100, platform, p(6, 2, 7), p(7, 2, 7), p(8, 2, 7))
                .show(106, p(7, 3, 7), anchor);
        s.showAll(112, st("bwt:rope"), p(7, 4, 7), p(7, 5, 7), p(7, 6, 7));
        s.text(120, 80, t("pulley.anchor"), top(p(7, 3, 7)));

        // power on the pulley
        s.keyframe(210).swap(210, pulley, powered("bwt:pulley"))
                .text(215, 75, t("pulley.raise"), top(pulley));

        // the anchor and the platforms move up one block
        s.swap(240, p(7, 4, 7), anchor).swap(240, p(7, 3, 7), platform);
        s.hide(240, p(6, 2, 7)).hide(240, p(7, 2, 7)).hide(240, p(8, 2, 7));
        s.showAll(240, platform, p(6, 3, 7), p(8, 3, 7));
        s.text(300, 75, t("pulley.lower"), top(pulley));

        s.text(385, 65, t("pulley.redstone"), top(pulley));
        return s.end(460);
    }

    // --- block dispenser ----------------------------------------------------

    static PonderScene dispenserScene() {
        PonderScene s = new PonderScene(t("dispenser.title"), 5);
        class_2338 disp = p(1, 1, 2);
        class_2338 front = p(2, 1, 2);

        s.show(5, disp, with(st("bwt:block_dispenser"), "facing", "east"))
                .text(15, 70, t("dispenser.what"), top(disp));

        // with a signal it places a block in the space it faces
        s.keyframe(90).show(90, p(1, 1, 1), class_2246.field_10002.method_9564())
                .show(100, front, class_2246.field_10445.method_9564());
        s.text(100, 75, t("dispenser.place"), top(front));

        // when the signal ends it takes the block back in
        s.keyframe(180).hide(180, p(1, 1, 1)).hide(190, front)
                .item(195, 50, it("minecraft:cobblestone"), top(disp).method_1031(0, 0.2, 0));
        s.text(190, 80, t("dispenser.inhale"), top(front));
        return s.end(275);
    }

    // --- detector block -----------------------------------------------------

    static PonderScene detectorScene() {
        PonderScene s = new PonderScene(t("detector.title"), 5);
        class_2338 det = p(2, 1, 2);
        class_2338 lamp = p(1, 1, 2);

        s.show(5, det, with(st("bwt:detector_block"), "facing", "east"))
                .show(5, lamp, class_2246.field_10524.method_9564());
        s.text(20, 70, t("detector.what"), top(det));

        // a block in front of the detector powers the lamp
        s.keyframe(100).show(100, p(3, 1, 2), class_2246.field_10431.method_9564())
                .swap(110, det, with(with(st("bwt:detector_block"), "facing", "east"), "powered", true))
                .swap(110, lamp, with(class_2246.field_10524.method_9564(), "lit", true));
        s.text(115, 75, t("detector.signal"), top(p(3, 1, 2)));

        s.text(200, 70, t("detector.rain"), top(det));
        return s.end(280);
    }

    // --- buddy block --------------------------------------------------------

    static PonderScene buddyScene() {
        PonderScene s = new PonderScene(t("buddy.title"), 5);
        class_2338 buddy = p(2, 1, 2);
        class_2338 lamp = p(3, 1, 2);

        s.show(5, buddy, with(st("bwt:buddy_block"), "facing", "east"))
                .show(5, lamp, class_2246.field_10524.method_9564());
        s.text(20, 70, t("buddy.what"), top(buddy));

        // a block placed next to it makes it send one short pulse
        s.keyframe(100).show(100, p(1, 1, 2), class_2246.field_46282.method_9564())
                .swap(110, buddy, with(with(st("bwt:buddy_block"), "facing", "east"), "powered", true))
                .swap(110, lamp, with(class_2246.field_10524.method_9564(), "lit", true))
                .swap(115, buddy, with(st("bwt:buddy_block"), "facing", "east"))
                .swap(125, lamp, class_2246.field_10524.method_9564());
        s.text(115, 80, t("buddy.pulse"), top(lamp));
        return s.end(205);
    }

    // --- redstone clutch ----------------------------------------------------

    static PonderScene clutchScene() {
        PonderScene s = big("clutch.title");
        windmill(s, 5);
        s.focus(6.0f, 5.5f, 7.5f, 6.5f);

        // power goes through a gear box, down an axle, into the clutch
        s.show(5, GEAR, gearBox(class_2350.field_11039, class_2350.field_11033))
                .show(5, p(5, 6, 7), axle(class_2350.class_2351.field_11052, 3));
        class_2338 clutch = p(5, 5, 7);
        class_2338 saw = p(7, 5, 7);
        // Faces up with the up and east sides connected, so power comes from the axle above and
        // leaves east toward the saw.
        var clutchOn = with(with(with(with(st("bwt:redstone_clutch"), "facing", "up"), "mech_powered", true),
                "up", true), "east", true);

        // a saw runs off it
        s.show(15, p(7, 1, 7), bricks()).show(15, p(7, 2, 7), bricks())
                .show(15, p(7, 3, 7), bricks()).show(15, p(7, 4, 7), bricks());
        s.keyframe(15).show(15, clutch, clutchOn).show(20, p(6, 5, 7), axle(class_2350.class_2351.field_11048, 3))
                .show(25, saw, with(powered("bwt:saw"), "facing", "up"));
        s.text(35, 75, t("clutch.what"), top(clutch));

        // a redstone signal disengages it and the saw stops
        s.keyframe(115).show(115, p(5, 5, 6), class_2246.field_10002.method_9564())
                .swap(125, clutch, with(with(clutchOn, "powered", true), "mech_powered", false))
                .swap(125, p(6, 5, 7), axle(class_2350.class_2351.field_11048, 0))
                .swap(135, saw, with(st("bwt:saw"), "facing", "up"));
        s.text(125, 80, t("clutch.signal"), top(p(5, 5, 6)));
        return s.end(215);
    }

    // --- loom ---------------------------------------------------------------

    static PonderScene loomScene() {
        PonderScene s = big("loom.title");
        class_2338 loom = rigUp(s, 5);

        s.keyframe(20).show(20, loom, with(with(st("minecraft:loom"), "facing", "north"), "mech_powered", true));
        s.text(30, 75, t("loom.power"), top(loom));

        // hemp goes in, fabric comes out
        s.keyframe(110).item(110, 50, it("bwt:hemp"), top(loom).method_1031(0, 0.5, 0))
                .text(110, 75, t("loom.hemp"), top(loom));

        s.item(190, 70, it("bwt:fabric"), mid(loom).method_1031(0, 0, -0.9))
                .text(190, 70, t("loom.fabric"), top(loom));
        return s.end(270);
    }

    // --- motor --------------------------------------------------------------

    static PonderScene motorScene() {
        PonderScene s = new PonderScene(t("motor.title"), 5);
        class_2338 motor = p(2, 1, 2);

        // an uncharged motor turns nothing
        s.show(5, motor, with(st("better-than-ocelots:generator"), "charge", 0))
                .text(15, 70, t("motor.battery"), top(motor));

        s.item(20, 50, it("better-than-ocelots:charged_battery"), top(motor).method_1031(0, 0.5, 0))
                .swap(70, motor, motor());

        // it drives an axle and the mill stone above it
        s.keyframe(95).show(95, p(2, 2, 2), axle(class_2350.class_2351.field_11052, 3))
                .show(100, p(2, 3, 2), powered("bwt_hct:modern_mill_stone"));
        s.text(105, 75, t("motor.axles"), top(p(2, 2, 2)));

        s.keyframe(190).show(190, p(1, 1, 2), class_2246.field_10002.method_9564())
                .swap(195, motor, with(motor(), "paused", true))
                .swap(195, p(2, 2, 2), axle(class_2350.class_2351.field_11052, 0))
                .swap(200, p(2, 3, 2), st("bwt_hct:modern_mill_stone"));
        s.text(200, 75, t("motor.redstone"), top(motor));
        return s.end(285);
    }

    // --- wireless transmitter -----------------------------------------------

    static PonderScene wirelessScene() {
        PonderScene s = new PonderScene(t("wireless.title"), 9);
        class_2338 tx1 = p(1, 2, 4);
        class_2338 tx2 = p(7, 2, 4);
        var tx = with(st("better-than-ocelots:wireless_transmitter"), "facing", "up");

        // a transmitter on top of a running motor
        s.show(5, p(1, 1, 4), motor()).show(15, tx1, with(tx, "powered", true))
                .text(25, 75, t("wireless.motor"), top(tx1));

        // a second transmitter further away picks the power up
        s.keyframe(105).show(105, p(7, 1, 4), bricks())
                .show(110, tx2, with(tx, "powered", true))
                .outline(110, 75, new class_238(1, 2, 4, 8, 3, 5), BLUE)
                .text(115, 75, t("wireless.chain"), top(tx2));

        // a third transmitter drives a clutch and an axle
        class_2338 clutch = p(4, 3, 7);
        s.keyframe(200).show(200, p(4, 1, 7), bricks()).show(200, p(4, 2, 7), with(tx, "powered", true))
                .show(206, clutch, with(with(with(with(st("bwt:redstone_clutch"), "facing", "down"), "mech_powered", true),
                        "down", true), "east", true))
                .show(212, p(5, 3, 7), axle(class_2350.class_2351.field_11048, 3));
        s.text(215, 80, t("wireless.clutch"), top(clutch));
        return s.end(300);
    }

    // --- blast furnace ------------------------------------------------------

    /** A single blast furnace brick: ore goes in on top, fuel in front. */
    static PonderScene blastFurnaceScene() {
        PonderScene s = new PonderScene(t("blastfurnace.title"), 5);
        class_2338 furnace = p(2, 1, 2);
        s.show(5, furnace, with(st("better-than-ocelots:blast_furnace_brick"), "facing", "south"))
                .text(15, 75, t("blastfurnace.what"), top(furnace));

        // raw ore goes in
        s.keyframe(100).item(100, 60, it("minecraft:raw_iron"), top(furnace).method_1031(0, 0.4, 0))
                .text(100, 75, t("blastfurnace.ore"), top(furnace));

        // fuel goes in the front
        s.item(185, 60, it("minecraft:coal"), mid(furnace).method_1031(0, -0.1, 0.9))
                .text(185, 75, t("blastfurnace.fuel"), top(furnace));
        return s.end(270);
    }

    /** The industrial smelter: a ring around a 3x3 of lava, with blast furnace
     *  bricks under the ring and soul urns added to the lava. */
    static PonderScene smelterScene() {
        PonderScene s = new PonderScene(t("smelter.title"), 7).height(4);
        var reinforcedDeepslate = class_2246.field_38420.method_9564();
        var glass = class_2246.field_27115.method_9564();
        var furnace = with(st("better-than-ocelots:blast_furnace_brick"), "facing", "south");

        // floor, then the ring; glass in the middle of each side
        for (int x = 2; x <= 4; x++) for (int z = 2; z <= 4; z++) s.show(10, p(x, 1, z), reinforcedDeepslate);
        // The twelve ring positions surround the 3x3 floor at x 2-4, z 2-4, three on each side.
        int[][] ring = {{2,1},{3,1},{4,1},{2,5},{3,5},{4,5},{1,2},{1,3},{1,4},{5,2},{5,3},{5,4}};
        s.keyframe(20);
        // Glass goes where x or z is 3, the middle of each side: (3,1), (3,5), (1,3) and (5,3).
        for (var r : ring) s.show(20, p(r[0], 2, r[1]), (r[0] == 3 || r[1] == 3) ? glass : reinforcedDeepslate);
        s.text(30, 85, t("smelter.ring"), top(p(3, 2, 1)));

        // lava fills the inside
        s.keyframe(125);
        // Lava sits at y=2 inside the ring, on top of the floor.
        for (int x = 2; x <= 4; x++) for (int z = 2; z <= 4; z++) s.lava(125, p(x, 2, z));
        s.text(130, 70, t("smelter.lava"), top(p(3, 2, 3)));

        // blast furnace bricks under the ring, which then attach
        s.keyframe(210);
        var attached = with(furnace, "attached", true);
        // The furnaces go under the ring, outside the floor, and switch to attached 15 ticks after
        // they appear.
        for (var r : ring) s.show(210, p(r[0], 1, r[1]), furnace).swap(225, p(r[0], 1, r[1]), attached);
        s.text(220, 85, t("smelter.furnaces"), top(p(3, 1, 5)));

        // a soul urn goes into the lava
        s.keyframe(315).item(315, 25, it("bwt:soul_urn"), top(p(3, 2, 3)).method_1031(0, 0.5, 0))
                .text(315, 85, t("smelter.urns"), top(p(3, 2, 3)));
        // Starts 23 ticks after the urn item appears at 315, while the item is still shown, since
        // it lasts 25 ticks.
        s.soulFade(338);
        s.text(410, 75, t("smelter.limit"), top(p(3, 2, 3)));
        return s.end(495);
    }
}
