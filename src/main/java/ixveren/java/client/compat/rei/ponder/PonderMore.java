/*
 * Builds six client-side tutorial guides and remembers which of them carry a display name or an
 * "other" flag. all() creates each guide in a fixed order through guide(), which turns trigger id
 * strings, an icon id and scenes into a PonderScenes.Guide, and then through named(), which
 * records the optional name and flag in two identity-keyed static tables. name() and isOther()
 * read those tables, so they answer only for the exact guide instances returned by an earlier
 * all() call. Each scene method makes a PonderScene, schedules shows, swaps, water, items,
 * entities, outlines and text at fixed ticks, and closes it with end(tick).
 */
package ixveren.java.client.compat.rei.ponder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;

/** Ponder tutorials for the enchanter, piston packing, beacon, mob farms, squid farm and membrane gel. */
@Environment(EnvType.CLIENT)
public final class PonderMore {

    /** Start tick for blocks that are already in place when a scene begins. */
    static final int PRE = -12;

    /**
     * No instances are made; every member is static.
     */
    private PonderMore() {}

    /**
     * Keyed by object identity, not equals(). Only guides given a non-null name get an entry, so
     * the enchanter and beacon guides are absent here.
     */
    private static final Map<PonderScenes.Guide, class_2561> NAMES = new IdentityHashMap<>();
    /**
     * Identity-based set filled by named(). In all(), only the mob farm and ink sac guides are
     * flagged.
     */
    private static final Set<PonderScenes.Guide> OTHER = Collections.newSetFromMap(new IdentityHashMap<>());

    /**
     * Returns null for a guide built with a null name, or for any guide instance that did not pass
     * through named().
     */
    public static class_2561 name(PonderScenes.Guide guide) {
        return NAMES.get(guide);
    }

    /**
     * True only for the very instance that named() added, because the set compares by identity.
     */
    public static boolean isOther(PonderScenes.Guide guide) {
        return OTHER.contains(guide);
    }

    /**
     * Each call builds new guide and scene objects and registers them in NAMES and OTHER as a side
     * effect. Lookups must therefore use guides from this list, not copies. The order is
     * enchanter, packing, beacon, mob farms, squid, gel.
     */
    public static List<PonderScenes.Guide> all() {
        List<PonderScenes.Guide> list = new ArrayList<>();
        // Enchanter
        list.add(named(guide(List.of("better-than-ocelots:infernal_enchanter"),
                "better-than-ocelots:infernal_enchanter", enchanterScene(), enchanterCostScene()),
                null, false));
        // Piston packing
        list.add(named(guide(List.of("minecraft:piston", "minecraft:sticky_piston"),
                "minecraft:piston", packingScene()), PonderGuides.t("packing.name"), false));
        // Beacon
        list.add(named(guide(List.of("minecraft:beacon"), "minecraft:beacon",
                beaconScene(), beaconMaterialsScene()), null, false));

        // Mob farms
        list.add(named(guide(List.of("minecraft:rotten_flesh"), "minecraft:zombie_head",
                mobWhereScene(), mobFloorScene(), mobCapScene()), PonderGuides.t("mobfarm.name"), true));
        // Ink sac farm ponder
        list.add(named(guide(List.of("minecraft:ink_sac"), "minecraft:ink_sac",
                squidScene()), PonderGuides.t("squid.name"), true));
        // Membrane gel
        list.add(named(guide(List.of("better-than-ocelots:membrane_gel"),
                "better-than-ocelots:membrane_gel", gelMakeScene(), gelCoatScene()),
                PonderGuides.t("gel.name"), false));
        // The list is a mutable ArrayList, so callers may reorder or extend it without touching
        // the tables.
        return list;
    }

    /**
     * Trigger strings are mapped in order through class_2960::method_60654, and the icon goes
     * through PonderGuides.it. List.of rejects null scenes with a NullPointerException.
     */
    static PonderScenes.Guide guide(List<String> triggers, String icon, PonderScene... scenes) {
        return PonderScenes.Guide.of(triggers.stream().map(class_2960::method_60654).toList(),
                PonderGuides.it(icon), List.of(scenes));
    }

    /**
     * Returns the same guide it was given, so the call can wrap guide() inside list.add. A null
     * name leaves NAMES untouched, and false leaves OTHER untouched.
     */
    static PonderScenes.Guide named(PonderScenes.Guide guide, class_2561 name, boolean other) {
        if (name != null) NAMES.put(guide, name);
        if (other) OTHER.add(guide);
        return guide;
    }

    static class_2680 stone() {
        return class_2246.field_10340.method_9564();
    }

    /**
     * Shared by the packing and squid scenes, which place it at many positions.
     */
    static class_2680 glass() {
        return class_2246.field_10033.method_9564();
    }

    // --- Infernal enchanter ----------------------------------------------

    static PonderScene enchanterScene() {
        // The table sits in the middle of the x and z range 1..5 used by the shelves below.
        PonderScene s = new PonderScene(PonderGuides.t("enchanter.title"), 7);
        class_2338 table = PonderGuides.p(3, 1, 3);
        s.show(5, table, PonderGuides.st("better-than-ocelots:infernal_enchanter"))
                .text(15, 75, PonderGuides.t("enchanter.what"), PonderGuides.top(table));
        // Two-high bookshelf rows on both sides of the table.
        s.keyframe(100);
        // The x loop runs 1..5, and z takes only 1 and 5 because z += 4 goes from 5 to 9 and ends
        // the loop. That gives ten shelf columns. Each column shows its lower block at tick and
        // its upper block at tick + 4, and tick rises by 2 per column. So the first column appears
        // at 100/104 and the last at 118/122.
        int tick = 100;
        for (int x = 1; x <= 5; x++) {
            for (int z = 1; z <= 5; z += 4) {
                s.show(tick, PonderGuides.p(x, 1, z), class_2246.field_10504.method_9564());
                s.show(tick + 4, PonderGuides.p(x, 2, z), class_2246.field_10504.method_9564());
                tick += 2;
            }
        }
        // Starts at 105, while shelves are still appearing, so the text plays over the build.
        s.text(105, 85, PonderGuides.t("enchanter.shelves"), PonderGuides.top(PonderGuides.p(3, 2, 1)));
        // The box corners (1,1,1) and (6,3,2) take in the z=1 shelf row through both heights, but
        // not the z=5 row.
        s.keyframe(200).outline(200, 80, new class_238(1, 1, 1, 6, 3, 2), PonderGuides.GREEN)
                .text(200, 85, PonderGuides.t("enchanter.air"), PonderGuides.top(PonderGuides.p(3, 2, 1)));
        // The last text runs from 200 for 85 ticks, until 285. The scene ends a few ticks after
        // that.
        return s.end(290);
    }

    static PonderScene enchanterCostScene() {
        PonderScene s = new PonderScene(PonderGuides.t("enchanter.cost.title"), 5);
        class_2338 table = PonderGuides.p(2, 1, 2);
        // PRE is negative, so the table is already present when playback starts.
        s.show(PRE, table, PonderGuides.st("better-than-ocelots:infernal_enchanter"));
        // The two items sit 0.35 either side of the table's top in x and 0.4 higher, so they
        // appear side by side.
        s.keyframe(15)
                .item(15, 80, PonderGuides.it("minecraft:iron_pickaxe"),
                        PonderGuides.top(table).method_1031(-0.35, 0.4, 0))
                .item(15, 80, PonderGuides.it("better-than-ocelots:arcane_scroll_efficiency"),
                        PonderGuides.top(table).method_1031(0.35, 0.4, 0))
                .text(15, 85, PonderGuides.t("enchanter.scroll"), PonderGuides.top(table));
        // Keyframes fall about 90 ticks apart, and each text lasts 85 or 90 ticks. As a result,
        // the messages follow one another without overlap.
        s.keyframe(105).text(105, 85, PonderGuides.t("enchanter.levels"), PonderGuides.top(table));
        s.keyframe(195).text(195, 85, PonderGuides.t("enchanter.more"), PonderGuides.top(table));
        s.keyframe(285).text(285, 90, PonderGuides.t("enchanter.material"), PonderGuides.top(table));
        return s.end(380);
    }

    // --- Piston packing ---------------------------------------------------

    static PonderScene packingScene() {
        PonderScene s = new PonderScene(PonderGuides.t("packing.title"), 5);
        class_2338 chamber = PonderGuides.p(2, 1, 2);
        // Following the comment below, the head is one step above the chamber and the piston two
        // steps above. The extended head therefore lands directly over the chamber.
        class_2338 head = chamber.method_10084();
        class_2338 piston = head.method_10084();
        // Glass on the four x and z neighbours walls in the chamber and leaves its top open for
        // the dropped items.
        s.showAll(5, glass(), PonderGuides.p(1, 1, 2), PonderGuides.p(3, 1, 2),
                PonderGuides.p(2, 1, 1), PonderGuides.p(2, 1, 3));
        s.outline(15, 75, new class_238(chamber), PonderGuides.WHITE)
                .text(15, 80, PonderGuides.t("packing.hole"), PonderGuides.top(chamber));
        // A downward-facing piston placed above the chamber.
        s.keyframe(100).show(100, PonderGuides.p(1, 2, 2), glass())
                .show(100, PonderGuides.p(1, 3, 2), glass())
                .show(105, piston, PonderGuides.with(class_2246.field_10560.method_9564(), "facing", "down"));
        // Items dropped into the chamber.
        for (int i = 0; i < 3; i++) {
            // With i = 0, 1, 2, the items appear at ticks 115, 119, 123, shifted in x by -0.25, 0
            // and 0.25 around the chamber's middle.
            s.item(115 + i * 4, 80, new class_1799(class_1802.field_8606, 3),
                    PonderGuides.mid(chamber).method_1031(-0.25 + 0.25 * i, -0.2, 0));
        }
        s.text(110, 85, PonderGuides.t("packing.items"), PonderGuides.top(piston));
        // Every later step is offset from push. Changing it moves the extension, the packed block,
        // both texts and the end together.
        int push = 205;
        // The extension swaps the piston to extended and shows the head at the same tick, so they
        // never appear out of step.
        s.keyframe(push)
                .swap(push, piston, PonderGuides.with(
                        PonderGuides.with(class_2246.field_10560.method_9564(), "facing", "down"), "extended", true))
                .show(push, head, PonderGuides.with(
                        PonderGuides.with(class_2246.field_10379.method_9564(), "facing", "down"), "short", false));
        // Six ticks after the push, the chamber shows a block in place of the dropped items.
        s.show(push + 6, chamber, class_2246.field_10166.method_9564());
        s.text(push + 8, 90, PonderGuides.t("packing.packed"), PonderGuides.top(PonderGuides.p(3, 1, 2)));
        s.keyframe(push + 100).text(push + 100, 80, PonderGuides.t("packing.rei"),
                PonderGuides.top(PonderGuides.p(3, 1, 2)));
        // With push = 205, the scene ends at 395.
        return s.end(push + 190);
    }

    // --- Beacon -----------------------------------------------------------

    static PonderScene beaconScene() {
        // Positions below run 0..8 in x and z, nine across, which matches the 9 given here.
        PonderScene s = new PonderScene(PonderGuides.t("beacon.title"), 9).height(7);
        class_2680 gold = class_2246.field_10205.method_9564();
        // One start tick per pyramid layer, indexed by layer.
        int[] ticks = {10, 30, 50, 70};
        for (int layer = 0; layer < 4; layer++) {
            // The radius shrinks from 4 to 1. Layer 0 is 9x9 at y=1, and layer 3 is 3x3 at y=4,
            // all centred on x=4, z=4.
            int r = 4 - layer;
            for (int x = 4 - r; x <= 4 + r; x++) {
                for (int z = 4 - r; z <= 4 + r; z++) {
                    s.show(ticks[layer], PonderGuides.p(x, 1 + layer, z), gold);
                }
            }
        }
        // This is y=5, one above the 3x3 top layer, and it appears at 90, after the last layer at
        // 70.
        class_2338 beacon = PonderGuides.p(4, 5, 4);
        s.show(90, beacon, class_2246.field_10327.method_9564());
        s.keyframe(100).text(100, 90, PonderGuides.t("beacon.pyramid"), PonderGuides.top(beacon));
        s.keyframe(195).text(195, 90, PonderGuides.t("beacon.range"), PonderGuides.top(beacon));
        s.keyframe(290).text(290, 80, PonderGuides.t("beacon.same"), PonderGuides.top(beacon));
        return s.end(375);
    }

    static PonderScene beaconMaterialsScene() {
        PonderScene s = new PonderScene(PonderGuides.t("beacon.materials.title"), 5);
        // Each row holds a block id and the key suffix for the text "beacon.mat." + suffix. The
        // first row's block also forms the initial base.
        String[][] mats = {
                {"minecraft:gold_block", "gold"}, {"minecraft:glowstone", "glowstone"},
                {"minecraft:diamond_block", "diamond"}, {"minecraft:emerald_block", "emerald"},
                {"minecraft:lapis_block", "lapis"}, {"minecraft:iron_block", "iron"},
                {"minecraft:netherite_block", "netherite"},
                {"bwt:concentrated_hellfire_block", "hellfire"}, {"btwr:spider_eye_block", "spider"},
                {"bwt:dung_block", "dung"}, {"better-than-ocelots:ender_block", "ender"},
                {"minecraft:glass", "glass"}};
        class_2338 beacon = PonderGuides.p(2, 2, 2);
        // A 3x3 base at y=1 under the beacon, which sits at y=2 over its centre.
        for (int x = 1; x <= 3; x++) for (int z = 1; z <= 3; z++) {
            s.show(PRE, PonderGuides.p(x, 1, z), PonderGuides.st(mats[0][0]));
        }
        s.show(PRE, beacon, class_2246.field_10327.method_9564());
        // Each material swaps all nine base blocks at once, 80 ticks apart. Each text lasts 72
        // ticks, so it clears before the next one. For twelve rows, the swaps happen at 10..890
        // and tick ends at 970.
        int tick = 10;
        for (String[] m : mats) {
            for (int x = 1; x <= 3; x++) for (int z = 1; z <= 3; z++) {
                s.swap(tick, PonderGuides.p(x, 1, z), PonderGuides.st(m[0]));
            }
            s.keyframe(tick).text(tick, 72, PonderGuides.t("beacon.mat." + m[1]),
                    PonderGuides.top(beacon));
            tick += 80;
        }
        return s.end(tick);
    }

    // --- Mob farms --------------------------------------------------------

    static class_1297 zombie(class_1937 level, float yaw) {
        return PonderCrops.mob(class_1299.field_6051, level, yaw);
    }

    static PonderScene mobWhereScene() {
        PonderScene s = new PonderScene(PonderGuides.t("mobfarm.title"), 7).yaw(180);
        // A 7x7 floor covering x and z from 0 to 6.
        for (int x = 0; x <= 6; x++) for (int z = 0; z <= 6; z++) {
            s.show(PRE, PonderGuides.p(x, 1, z), class_2246.field_10445.method_9564());
        }
        s.keyframe(15).text(15, 85, PonderGuides.t("mobfarm.dark"), PonderGuides.top(PonderGuides.p(3, 1, 3)));
        // An Integer.MAX_VALUE duration keeps the mob until the scene ends. The empty per-tick
        // callback leaves it standing where it spawned.
        s.entity(40, Integer.MAX_VALUE, level -> zombie(level, 30f),
                new class_243(1.5, 2, 2.5), (e, time) -> {});
        s.entity(55, Integer.MAX_VALUE, level -> PonderCrops.mob(class_1299.field_6137, level, -40f),
                new class_243(4.5, 2, 4.5), (e, time) -> {});
        s.keyframe(105).text(105, 85, PonderGuides.t("mobfarm.distance"), PonderGuides.top(PonderGuides.p(3, 1, 3)));
        // The block placed at (5,2,1) appears at the same tick as the text pointing at it.
        s.keyframe(195).show(195, PonderGuides.p(5, 2, 1), class_2246.field_10336.method_9564())
                .text(195, 85, PonderGuides.t("mobfarm.light"), PonderGuides.top(PonderGuides.p(5, 2, 1)));
        s.keyframe(285).text(285, 85, PonderGuides.t("mobfarm.lapis"), PonderGuides.top(PonderGuides.p(3, 1, 3)));
        return s.end(375);
    }

    static PonderScene mobFloorScene() {
        PonderScene s = new PonderScene(PonderGuides.t("mobfarm.floor.title"), 7).yaw(180);
        String[] no = {"minecraft:oak_planks", "minecraft:white_wool",
                "minecraft:mycelium", "minecraft:red_mushroom_block"};
        String[] yes = {"minecraft:glass", "minecraft:stone_slab",
                "minecraft:stone_brick_stairs", "minecraft:stone"};
        // One row of the "no" floors, then one row of the "yes" floors.
        for (int i = 0; i < 4; i++) {
            // "No" blocks fill z=2 at ticks 5, 8, 11, 14. "Yes" blocks fill z=4 at ticks 20, 23,
            // 26, 29, so the second row starts after the first is done.
            s.show(5 + i * 3, PonderGuides.p(1 + i, 1, 2), PonderGuides.st(no[i]));
            s.show(20 + i * 3, PonderGuides.p(1 + i, 1, 4), PonderGuides.st(yes[i]));
        }
        // The red box spans z 2..3 and x 1..5, enclosing only the "no" row. The green box below
        // shifts to z 4..5 for the "yes" row.
        s.keyframe(40).outline(40, 85, new class_238(1, 1, 2, 5, 2, 3), PonderGuides.RED)
                .text(40, 90, PonderGuides.t("mobfarm.no"), PonderGuides.top(PonderGuides.p(2, 1, 2)));
        s.keyframe(135).outline(135, 85, new class_238(1, 1, 4, 5, 2, 5), PonderGuides.GREEN)
                .text(135, 90, PonderGuides.t("mobfarm.yes"), PonderGuides.top(PonderGuides.p(2, 1, 4)));
        // Both mobs stand at z=4.5, over the "yes" row, and appear only after the green outline at
        // 135.
        s.entity(140, Integer.MAX_VALUE, level -> zombie(level, 0f),
                new class_243(1.5, 2, 4.5), (e, time) -> {});
        s.entity(150, Integer.MAX_VALUE, level -> PonderCrops.mob(class_1299.field_6046, level, 20f),
                new class_243(4.5, 2, 4.5), (e, time) -> {});
        return s.end(230);
    }

    static PonderScene mobCapScene() {
        PonderScene s = new PonderScene(PonderGuides.t("mobfarm.cap.title"), 7).yaw(180);
        // Floor, ceiling and two walls of the enclosure.
        for (int x = 1; x <= 5; x++) for (int z = 1; z <= 5; z++) {
            s.show(PRE, PonderGuides.p(x, 1, z), class_2246.field_10445.method_9564());
            s.show(PRE, PonderGuides.p(x, 4, z), class_2246.field_10445.method_9564());
        }
        // Walls fill only the z=1 and x=1 sides at heights 2 and 3. The far two sides stay open.
        for (int y = 2; y <= 3; y++) for (int i = 1; i <= 5; i++) {
            s.show(PRE, PonderGuides.p(i, y, 1), class_2246.field_10445.method_9564());
            s.show(PRE, PonderGuides.p(1, y, i), class_2246.field_10445.method_9564());
        }
        // Two zombies inside the enclosure.
        s.entity(5, Integer.MAX_VALUE, level -> zombie(level, 200f),
                new class_243(2.5, 2, 3.5), (e, time) -> {});
        s.entity(5, Integer.MAX_VALUE, level -> zombie(level, 150f),
                new class_243(4, 2, 2.5), (e, time) -> {});
        s.keyframe(15).text(15, 90, PonderGuides.t("mobfarm.split"), PonderGuides.top(PonderGuides.p(3, 4, 3)));
        s.keyframe(110).text(110, 90, PonderGuides.t("mobfarm.caves"), PonderGuides.top(PonderGuides.p(3, 4, 3)));
        s.keyframe(205).text(205, 90, PonderGuides.t("mobfarm.despawn"), PonderGuides.top(PonderGuides.p(3, 4, 3)));
        return s.end(300);
    }

    // --- Squid farm -------------------------------------------------------

    static PonderScene squidScene() {
        PonderScene s = new PonderScene(PonderGuides.t("squid.title"), 5);
        // Glass walls of the tank.
        for (int x = 0; x <= 4; x++) for (int z = 0; z <= 4; z++) {
            // Only the outer ring of the 5x5 gets glass, leaving a 3x3 hollow at x and z 1..3.
            boolean edge = x == 0 || x == 4 || z == 0 || z == 4;
            for (int y = 1; y <= 3; y++) {
                if (edge) s.show(PRE, PonderGuides.p(x, y, z), glass());
            }
        }
        s.keyframe(10);
        // Fill the open box with water.
        for (int y = 1; y <= 3; y++) for (int x = 1; x <= 3; x++) for (int z = 1; z <= 3; z++) {
            s.water(10 + y * 4, PonderGuides.p(x, y, z), 1f);
        }
        // The corners (1,1,1) and (4,4,4) enclose the 3x3x3 water volume.
        s.outline(20, 80, new class_238(1, 1, 1, 4, 4, 4), PonderGuides.WHITE)
                .text(20, 85, PonderGuides.t("squid.water"), PonderGuides.top(PonderGuides.p(2, 3, 2)));
        // Glass roof over the water, then the squid.
        s.keyframe(110);
        for (int x = 0; x <= 4; x++) for (int z = 0; z <= 4; z++) {
            // The roof spreads diagonally. Each tile appears at 110 + 2(x+z), from 110 at (0,0) to
            // 126 at (4,4).
            s.show(110 + ((x + z) * 2), PonderGuides.p(x, 4, z), glass());
        }
        s.text(115, 85, PonderGuides.t("squid.dark"), PonderGuides.top(PonderGuides.p(2, 4, 2)));
        // The mob is centred in the tank at y 1.6, inside the lowest water layer.
        s.entity(200, Integer.MAX_VALUE,
                level -> PonderCrops.mob(class_1299.field_6114, level, 0f),
                new class_243(2.5, 1.6, 2.5), (e, time) -> {});
        // The text starts five ticks after the keyframe, at 205.
        s.keyframe(200).text(205, 90, PonderGuides.t("squid.cap"), PonderGuides.top(PonderGuides.p(2, 4, 2)));
        return s.end(300);
    }

    // --- Membrane gel ------------------------------------------------------

    static PonderScene gelMakeScene() {
        PonderScene s = new PonderScene(PonderGuides.t("gel.title"), 5);
        class_2338 pot = PonderGuides.p(2, 3, 2);
        // The stack is built bottom up: the base at y=1 is present from the start, the second
        // block appears at 5, and the pot at y=3 appears at 10.
        s.show(PRE, PonderGuides.p(2, 1, 2), class_2246.field_10515.method_9564())
                .show(5, PonderGuides.p(2, 2, 2), class_2246.field_10036.method_9564());
        s.show(10, pot, PonderGuides.st("bwt:cauldron"));
        // The two inputs sit 0.3 either side of the pot's top. The result appears centred at 95,
        // after the inputs' 60 ticks have run out.
        s.keyframe(25)
                .item(25, 60, PonderGuides.it("minecraft:potion"),
                        PonderGuides.top(pot).method_1031(-0.3, 0.4, 0))
                .item(25, 60, PonderGuides.it("minecraft:phantom_membrane"),
                        PonderGuides.top(pot).method_1031(0.3, 0.4, 0));
        s.text(25, 85, PonderGuides.t("gel.make"), PonderGuides.top(pot));
        s.item(95, 70, PonderGuides.it("better-than-ocelots:membrane_gel"),
                PonderGuides.top(pot).method_1031(0, 0.4, 0));
        return s.end(180);
    }

    static PonderScene gelCoatScene() {
        PonderScene s = new PonderScene(PonderGuides.t("gel.coat.title"), 5);
        class_2338 cistern = PonderGuides.p(2, 1, 2);
        s.show(PRE, cistern, class_2246.field_10593.method_9564());
        s.keyframe(15)
                .item(15, 40, PonderGuides.it("better-than-ocelots:membrane_gel"),
                        PonderGuides.top(cistern).method_1031(0, 0.4, 0));
        // Fill the cistern one level at a time.
        var gel = PonderGuides.st("better-than-ocelots:membrane_gel_cistern");
        // The level rises from 1 to 4, one step every 12 ticks, from 30 to 66.
        s.swap(30, cistern, PonderGuides.with(gel, "level", 1))
                .swap(42, cistern, PonderGuides.with(gel, "level", 2))
                .swap(54, cistern, PonderGuides.with(gel, "level", 3))
                .swap(66, cistern, PonderGuides.with(gel, "level", 4));
        // The text starts at 20, ten ticks before the first level appears.
        s.text(20, 85, PonderGuides.t("gel.pour"), PonderGuides.top(cistern));
        // The chestplate shows from 110. At 135 the level drops from 4 back to 3.
        s.keyframe(110)
                .item(110, 50, PonderGuides.it("minecraft:iron_chestplate"),
                        PonderGuides.top(cistern).method_1031(0, 0.4, 0))
                .swap(135, cistern, PonderGuides.with(gel, "level", 3));
        s.text(110, 85, PonderGuides.t("gel.dip"), PonderGuides.top(cistern));
        // The last two texts are about 95 ticks apart. The scene ends at 380, after the final
        // text's 80 ticks from 295 run out at 375.
        s.keyframe(200).text(200, 90, PonderGuides.t("gel.effect"), PonderGuides.top(cistern));
        s.keyframe(295).text(295, 80, PonderGuides.t("gel.bar"), PonderGuides.top(cistern));
        return s.end(380);
    }
}
