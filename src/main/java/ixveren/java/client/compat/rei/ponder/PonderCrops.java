/*
 * Builds the client-side crop guides: all() puts them together in display order from scenes that
 * place blocks, swap block states, spawn item drops, and show texts and outlines at set ticks.
 * Most field crops reuse the plant, grow and harvest templates on three plots A, B and C, with
 * water at WATER. Other crops get hand-built scenes with their own layouts. Setup that must exist
 * before playback is scheduled at tick PRE. all() also records the guides it returns in an
 * identity set that isPlant consults, so isPlant answers only for guides from the latest all()
 * call.
 */
package ixveren.java.client.compat.rei.ponder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3532;

/** Crop scenes: three plots in a row (A, B, C) with a water source beside the middle one. */
@Environment(EnvType.CLIENT)
public final class PonderCrops {

    /**
     * Private constructor; the class only holds static scene builders and the plot constants.
     */
    private PonderCrops() {
    }

    /**
     * The three plots sit in a row along x at the same height and depth, one block apart. B is the
     * middle plot that most scenes act on, while A and C serve as comparison plots.
     */
    static final class_2338 A = PonderGuides.p(1, 1, 2);
    static final class_2338 B = PonderGuides.p(2, 1, 2);
    static final class_2338 C = PonderGuides.p(3, 1, 2);
    /**
     * WATER differs from B by one step in z, so it borders the middle plot and touches A and C
     * only diagonally. field() and plant() put water here, but sugarCaneGuide uses A as its water
     * spot instead.
     */
    static final class_2338 WATER = PonderGuides.p(2, 1, 1);

    /** Tick before the scene starts, where the starting setup is placed. */
    static final int PRE = -12;

    /**
     * Identity-based set of the guides last returned by all(). Membership is by reference, so a
     * Guide that compares equal to a stored one is still not counted.
     */
    private static final Set<PonderScenes.Guide> PLANTS = Collections.newSetFromMap(new IdentityHashMap<>());

    /**
     * Returns true only for a Guide instance built by the most recent all() call, because all()
     * clears and refills the set. Guides from earlier calls, or built anywhere else, return false.
     */
    public static boolean isPlant(PonderScenes.Guide g) {
        return PLANTS.contains(g);
    }

    /**
     * all crop guides in display order
     * @return list of crops
     */
    public static List<PonderScenes.Guide> all() {
        // The order of the add calls below is the display order, whether a guide is built inline
        // or by a helper.
        List<PonderScenes.Guide> out = new ArrayList<>();
        // Wheat uses all three templates. Its harvest passes toDirt true plus an extra beat of
        // seeds and straw, so t in harvest() runs 110, then 190, and the scene ends at 280.
        out.add(PonderGuides.guide(List.of("minecraft:wheat", "minecraft:wheat_seeds"),
                plant(PonderGuides.t("crop.wheat.title"), "minecraft:wheat_seeds", age("minecraft:wheat", 0), PonderGuides.t("crop.wheat.plant"), PonderGuides.t("crop.water")),
                grow(PonderGuides.t("crop.grow.title"), ages("minecraft:wheat", 7), PonderGuides.t("crop.days"), PonderGuides.t("crop.light8"), true, true),
                harvest(PonderGuides.t("crop.harvest.title"), age("minecraft:wheat", 7), List.of(PonderGuides.it("minecraft:wheat")), PonderGuides.t("crop.wheat.harvest"), true,
                        PonderGuides.t("crop.wheat.seeds"), List.of(PonderGuides.it("minecraft:wheat_seeds"), PonderGuides.it("minecraft:wheat_seeds"), PonderGuides.it("vegehenna:straw")))));
        // Carrots take five scenes. First the flowering stages grow (ages 0 to 3, with weeds and
        // bone meal) and the age-3 flowering crop is broken for seeds. Then a second grow without
        // bone meal leads to the carrot harvest. Each ages(...,3) list holds four states, so
        // grow() uses a 30-tick step.
        out.add(PonderGuides.guide(List.of("minecraft:carrot", "vegehenna:carrot_seeds"),
                plant(PonderGuides.t("crop.carrot.title"), "minecraft:carrot", age("vegehenna:carrot_flowering", 0), PonderGuides.t("crop.carrot.plant"), PonderGuides.t("crop.water")),
                // the flowering stage gives seeds, the carrots stage gives carrots
                grow(PonderGuides.t("crop.carrot.flower.title"), ages("vegehenna:carrot_flowering", 3), PonderGuides.t("crop.days"), PonderGuides.t("crop.light8"), true, true),
                harvest(PonderGuides.t("crop.carrot.seeds.title"), age("vegehenna:carrot_flowering", 3),
                        List.of(PonderGuides.it("vegehenna:carrot_seeds"), PonderGuides.it("vegehenna:carrot_seeds")), PonderGuides.t("crop.carrot.seeds"), true, null, List.of()),
                grow(PonderGuides.t("crop.carrot.grow.title"), ages("minecraft:carrots", 3), PonderGuides.t("crop.carrot.again"), PonderGuides.t("crop.light8"), true, false),
                harvest(PonderGuides.t("crop.harvest.title"), age("minecraft:carrots", 3), List.of(PonderGuides.it("minecraft:carrot")), PonderGuides.t("crop.carrot.harvest"), true, null, List.of())));
        // Potatoes follow the wheat pattern but without the extra beat, so their harvest ends at
        // 190. Eight stages give grow() a 12-tick step.
        out.add(PonderGuides.guide(List.of("minecraft:potato"),
                plant(PonderGuides.t("crop.potato.title"), "minecraft:potato", age("minecraft:potatoes", 0), PonderGuides.t("crop.potato.plant"), PonderGuides.t("crop.water")),
                grow(PonderGuides.t("crop.grow.title"), ages("minecraft:potatoes", 7), PonderGuides.t("crop.days"), PonderGuides.t("crop.light8"), true, true),
                harvest(PonderGuides.t("crop.harvest.title"), age("minecraft:potatoes", 7),
                        List.of(PonderGuides.it("minecraft:potato"), PonderGuides.it("minecraft:potato"), PonderGuides.it("minecraft:poisonous_potato")),
                        PonderGuides.t("crop.potato.harvest"), true, null, List.of())));
        // Beetroots use four stages (ages 0 to 3) and the same plain harvest ending at 190.
        out.add(PonderGuides.guide(List.of("minecraft:beetroot", "minecraft:beetroot_seeds"),
                plant(PonderGuides.t("crop.beetroot.title"), "minecraft:beetroot_seeds", age("minecraft:beetroots", 0), PonderGuides.t("crop.beetroot.plant"), PonderGuides.t("crop.water")),
                grow(PonderGuides.t("crop.grow.title"), ages("minecraft:beetroots", 3), PonderGuides.t("crop.days"), PonderGuides.t("crop.light8"), true, true),
                harvest(PonderGuides.t("crop.harvest.title"), age("minecraft:beetroots", 3),
                        List.of(PonderGuides.it("minecraft:beetroot"), PonderGuides.it("minecraft:beetroot_seeds"), PonderGuides.it("minecraft:beetroot_seeds")),
                        PonderGuides.t("crop.beetroot.harvest"), true, null, List.of())));

        // Crops whose scenes differ from the templates come from dedicated builders. stemGuide is
        // called once per fruit name and derives its block ids from that string.
        out.add(onionGuide());
        out.add(stemGuide("melon"));
        out.add(stemGuide("pumpkin"));
        out.add(hempGuide());
        // The torchflower grow list is written out by hand: two crop ages, then the full-grown
        // block that the harvest and mob scenes also show. weeds and fertilize are false, so
        // grow() swaps all plots on the same ticks and ends without a bone meal beat, and
        // harvest() leaves the farmland as it is.
        out.add(PonderGuides.guide(List.of("minecraft:torchflower", "minecraft:torchflower_seeds"),
                plant(PonderGuides.t("crop.torchflower.title"), "minecraft:torchflower_seeds", age("minecraft:torchflower_crop", 0),
                        PonderGuides.t("crop.torchflower.plant"), PonderGuides.t("crop.water.faster")),
                grow(PonderGuides.t("crop.grow.title"),
                        List.of(age("minecraft:torchflower_crop", 0), age("minecraft:torchflower_crop", 1), class_2246.field_42734.method_9564()),
                        PonderGuides.t("crop.torchflower.grow"), PonderGuides.t("crop.light9"), false, false),
                harvest(PonderGuides.t("crop.harvest.title"), class_2246.field_42734.method_9564(),
                        List.of(PonderGuides.it("minecraft:torchflower")), PonderGuides.t("crop.torchflower.harvest"), false, null, List.of()),
                torchflowerMobScene()));
        // Each remaining builder returns a complete Guide and is appended in this fixed order.
        out.add(pitcherGuide());
        out.add(sugarCaneGuide());
        out.add(cocoaGuide());

        out.add(berryGuide());
        out.add(wartGuide());
        out.add(mushroomGuide());
        out.add(cactusGuide());
        out.add(bambooGuide());

        // Clearing first drops the guides from any earlier call, so isPlant tracks only this list.
        // Since every call builds fresh Guide objects, old ones never match again.
        PLANTS.clear();
        PLANTS.addAll(out);
        // The same list the set was filled from is returned. Later changes to it do not update
        // PLANTS, because addAll copied its elements.
        return out;
    }

    /**
     * Moisture is 7 when wet and 0 when dry. plant() swaps in the dry version first, then the wet
     * one ten ticks after the water appears.
     */
    static class_2680 farmland(boolean wet) {
        return PonderGuides.with(class_2246.field_10362.method_9564(), "moisture", wet ? 7 : 0);
    }

    /**
     * Looks the block up through PonderGuides.st and sets its age property through
     * PonderGuides.with, so the block must define an age property.
     */
    static class_2680 age(String block, int age) {
        return PonderGuides.with(PonderGuides.st(block), "age", age);
    }

    /**
     * Returns max + 1 states, ages 0 through max. max 7 gives eight states and max 3 gives four. A
     * negative max gives an empty list, which grow() cannot take because it reads index 0.
     */
    static List<class_2680> ages(String block, int max) {
        List<class_2680> out = new ArrayList<>();
        for (int a = 0; a <= max; a++) {
            out.add(age(block, a));
        }
        return out;
    }

    /** wet farmland under the three plots, plus the water source beside them. */
    static void field(PonderScene s) {
        // Both steps use PRE, so the wet field and the water are in place when the scene begins.
        // Scenes that call field() only add crops on top of it.
        s.showAll(PRE, farmland(true), A, B, C);
        s.water(PRE, WATER, 1.0f);
    }

    /** spawn a row of item stacks centred on at, staggered so they read as separate drops. */
    static void drops(PonderScene s, int tick, int duration, List<class_1799> stacks, class_243 at) {
        // spread is the x gap between neighbouring stacks, and startX centres the row. With three
        // stacks startX is -0.35, giving offsets -0.35, 0 and 0.35. With one stack it is 0.
        double spread = 0.35;
        double startX = -spread * (stacks.size() - 1) / 2.0;
        for (int i = 0; i < stacks.size(); i++) {
            // Each stack appears three ticks after the previous one and lasts three ticks less, so
            // all of them vanish on the same tick, tick + duration. An empty list spawns nothing.
            s.item(tick + i * 3, duration - i * 3, stacks.get(i), at.method_1031(startX + spread * i, 0.0, 0.0));
        }
    }

    /**
     * plant phase: till dirt, water it, plant the seed.
     * @return plant scene
     */
    static PonderScene plant(class_2561 title, String seed, class_2680 sprout, class_2561 plantText, class_2561 waterText) {
        // Plant scenes start from the bare ground block shown at tick 5, not at PRE, so tilling,
        // watering and planting play out on screen in that order.
        PonderScene s = new PonderScene(title, 5);
        s.showAll(5, class_2246.field_10566.method_9564(), A, B, C);
        s.keyframe(20).item(20, 35, PonderGuides.it("minecraft:iron_hoe"), PonderGuides.top(B).method_1031(0.0, 0.5, 0.0)).text(20, 70, PonderGuides.t("crop.till"), PonderGuides.top(B));
        // The plots turn into dry farmland three ticks apart (35, 38, 41), starting when the hoe
        // item shown from tick 20 is near the end of its 35 ticks.
        s.swap(35, A, farmland(false)).swap(38, B, farmland(false)).swap(41, C, farmland(false));
        // Water arrives at 100, and all three plots turn wet at 110, so the ten-tick gap shows the
        // farmland reacting to the water.
        s.keyframe(100).water(100, WATER, 1.0f).text(105, 75, waterText, PonderGuides.top(WATER));
        s.swap(110, A, farmland(true)).swap(110, B, farmland(true)).swap(110, C, farmland(true));
        // The seed item is shown for 30 ticks from 190, and the sprouts appear at 205 while it is
        // still visible.
        s.keyframe(190).item(190, 30, PonderGuides.it(seed), PonderGuides.top(B).method_1031(0.0, 0.6, 0.0));
        // The sprout is placed one block above every plot, the same spot grow() and harvest() use
        // for the crop.
        s.showAll(205, sprout, A.method_10084(), B.method_10084(), C.method_10084());
        s.text(205, 75, plantText, PonderGuides.top(B.method_10084()));

        // The scene ends at 290, ten ticks after the planting text (205 plus 75) closes.
        return s.end(290);
    }

    /**
     * grow phase: the stages swap in on all plots; with weeds the middle plot stalls until they are pulled.
     * @return grow scene
     */
    static PonderScene grow(class_2561 title, List<class_2680> stages, class_2561 timeText, class_2561 lightText,
                            boolean weeds, boolean fertilize) {
        // grow() relies on field() for the wet ground and shows the first stage at PRE, so stages
        // must hold at least one state. An empty list fails at stages.get(0).
        PonderScene s = new PonderScene(title, 5);
        field(s);
        s.showAll(PRE, stages.get(0), A.method_10084(), B.method_10084(), C.method_10084());
        int n = stages.size();
        // step spreads the n - 1 swaps over about 90 ticks, never less than 10 apart. Eight stages
        // give 90 / 7 = 12, four give 30 and three give 45. A single stage gives 90 with no swaps,
        // because max(1, ...) guards the division.
        int step = Math.max(10, 90 / Math.max(1, n - 1));
        int timeTick = 15;
        // index is the last stage the middle plot reaches on time. With weeds it is half of the
        // remaining stages, at least 1: (8 - 1) / 2 = 3 for eight stages, and (4 - 1) / 2 = 1 for
        // four. Without weeds it equals n, so every swap on B keeps its normal tick.
        int index = weeds ? Math.max(1, (n - 1) / 2) : n;
        // delay of the weeded plot's later stages
        int idle = 120;
        s.keyframe(timeTick).text(timeTick, 80, timeText, PonderGuides.top(B.method_10084()));
        // The loop starts at 1 because stage 0 was shown at PRE. A and C take stage i at timeTick
        // + i * step on every pass.
        for (int i = 1; i < n; i++) {
            int tick = timeTick + i * step;
            s.swap(tick, A.method_10084(), stages.get(i)).swap(tick, C.method_10084(), stages.get(i));
            // Stages past index on B are shifted by idle. With eight stages and weeds, B takes
            // stages 1 to 3 at 27, 39 and 51, and stages 4 to 7 at 183, 195, 207 and 219. A and C
            // finish at 99.
            s.swap(i <= index ? tick : tick + idle, B.method_10084(), stages.get(i));
        }
        // end starts at the tick of the last on-time swap: 15 + 7 * 12 = 99 for eight stages.
        int end = timeTick + (n - 1) * step;
        if (weeds) {
            // Weeds appear two ticks after B takes its last on-time stage: 15 + 3 * 12 + 2 = 53
            // for eight stages. They are a weeds property on the wet farmland under B, not a
            // separate block.
            int wt = timeTick + index * step + 2;
            s.swap(wt, B, PonderGuides.with(farmland(true), "weeds", 2)).keyframe(wt)
                    .outline(wt, 75, new class_238(B), PonderGuides.RED)
                    .text(wt + 3, 75, PonderGuides.t("crop.weeds"), PonderGuides.top(B.method_10084()));
            // The weeds are pulled 85 ticks after they appear, at 138 for eight stages. That is
            // before B's first delayed stage at 183, so B only resumes growing once the weeds are
            // gone.
            int pt = wt + 85;
            s.swap(pt, B, farmland(true)).keyframe(pt).text(pt, 75, PonderGuides.t("crop.weeds.pull"), PonderGuides.top(B.method_10084()));
            // end must cover both the pull text and the last delayed swap on B. For eight stages,
            // max(99, 148) gives 148, then max(148, 99 + 120) gives 219.
            end = Math.max(end, pt + 10);
            end = Math.max(end, timeTick + (n - 1) * step + idle /* past last staged swap */);
        }
        // The light text starts 15 ticks after end, at 234 in the eight-stage weeded case, so it
        // never overlaps the growth.
        int lt = end + 15;
        s.keyframe(lt).text(lt, 80, lightText, PonderGuides.top(B.method_10084()));
        int et = lt + 85;
        // With fertilize, the bone meal beat starts where the scene would otherwise end and adds
        // 90 ticks. In the eight-stage weeded case, 319 becomes 409.
        if (fertilize) {
            s.keyframe(et).item(et, 40, PonderGuides.it("minecraft:bone_meal"), PonderGuides.top(A).method_1031(0.0, 0.7, 0.0))
                    .text(et, 85, PonderGuides.t("crop.fertilize"), PonderGuides.top(A.method_10084()));
            et += 90;
        }
        // The scene closes at et. hempGuide reads the resulting length to append its own beat
        // after this point.
        return s.end(et);
    }

    /**
     * harvest phase: the middle crop is broken and drops its items.
     * @param toDirt breaking the crop turns the farmland to dirt.
     * @param extra optional second beat with further drops.
     * @return harvest scene
     */
    static PonderScene harvest(class_2561 title, class_2680 ripe, List<class_1799> stacks, class_2561 text,
                               boolean toDirt, class_2561 extra, List<class_1799> extraStacks) {
        // harvest() shows the ripe state on all three plots before playback and acts only on B, so
        // A and C stay as a comparison.
        PonderScene s = new PonderScene(title, 5);
        field(s);
        s.showAll(PRE, ripe, A.method_10084(), B.method_10084(), C.method_10084());
        // B's crop is hidden at 15. Its drops start three ticks later, centred in the space the
        // crop occupied.
        s.keyframe(15).hide(15, B.method_10084());
        drops(s, 18, 80, stacks, PonderGuides.mid(B.method_10084()));
        s.text(20, 80, text, PonderGuides.top(B.method_10084()));
        // t is the next free keyframe tick. Each optional beat claims it and moves it on, so where
        // the scene ends depends on which options are set.
        int t = 110;
        if (toDirt) {
            // The farmland under B becomes the block plant() started from on the same tick as the
            // drops, although the text explaining it waits until 110.
            s.swap(18, B, class_2246.field_10566.method_9564());
            s.keyframe(t).text(t, 70, PonderGuides.t("crop.dirt"), PonderGuides.top(B));
            // With toDirt, t moves from 110 to 190. A harvest with no extra beat then ends at 190,
            // and one with an extra beat at 280. With neither option it ends at 110.
            t += 80;
        }
        // A null extra skips the second beat, and extraStacks is then unused. Callers pass
        // List.of() in that case.
        if (extra != null) {
            s.keyframe(t);
            // The extra drops come from the same spot as the first ones and start at t, which is
            // 190 when toDirt is set.
            drops(s, t, 80, extraStacks, PonderGuides.mid(B.method_10084()));
            s.text(t, 80, extra, PonderGuides.top(B.method_10084()));
            t += 90;
        }
        return s.end(t);
    }

    // onions, with an extra scene for bolting into seeds

    static PonderScenes.Guide onionGuide() {
        // o is the onion crop block id. Every state in the bolt scene is a different age of it.
        String o = "better-than-ocelots:onions";
        PonderScene bolt = new PonderScene(PonderGuides.t("crop.onion.bolt.title"), 5);
        field(bolt);
        // The bolt scene opens on age 3, the age the harvest scene treats as ripe. It then moves
        // all plots to age 4 at 60 and age 5 at 190.
        bolt.showAll(PRE, age(o, 3), A.method_10084(), B.method_10084(), C.method_10084());
        bolt.keyframe(15).text(15, 80, PonderGuides.t("crop.onion.bolt"), PonderGuides.top(B.method_10084()));
        bolt.swap(60, A.method_10084(), age(o, 4)).swap(60, B.method_10084(), age(o, 4)).swap(60, C.method_10084(), age(o, 4));
        bolt.keyframe(105).text(105, 75, PonderGuides.t("crop.onion.bud"), PonderGuides.top(B.method_10084()));
        bolt.swap(190, A.method_10084(), age(o, 5)).swap(190, B.method_10084(), age(o, 5)).swap(190, C.method_10084(), age(o, 5));
        // The keyframe and the seed text start at 200, but B is hidden at 215, so the text is
        // already up when the three seed stacks drop from 218.
        bolt.keyframe(200).hide(215, B.method_10084());
        drops(bolt, 218, 80, List.of(PonderGuides.it("better-than-ocelots:onion_seeds"), PonderGuides.it("better-than-ocelots:onion_seeds"),
                PonderGuides.it("better-than-ocelots:onion_seeds")), PonderGuides.mid(B.method_10084()));
        bolt.text(200, 95, PonderGuides.t("crop.onion.seeds"), PonderGuides.top(B.method_10084()));
        // This last text is anchored on C rather than B. It runs from 305 to 380, ten ticks before
        // the end at 390.
        bolt.keyframe(305).text(305, 75, PonderGuides.t("crop.onion.village"), PonderGuides.top(C.method_10084()));
        bolt.end(390);

        // The bolt scene comes after the three template scenes. grow() here gets four stages (ages
        // 0 to 3), which means a 30-tick step, weeds on B and a bone meal beat.
        return PonderGuides.guide(List.of("better-than-ocelots:onion", "better-than-ocelots:onion_seeds"),
                plant(PonderGuides.t("crop.onion.title"), "better-than-ocelots:onion_seeds", age(o, 0), PonderGuides.t("crop.onion.plant"), PonderGuides.t("crop.water")),
                grow(PonderGuides.t("crop.grow.title"), ages(o, 3), PonderGuides.t("crop.onion.days"), PonderGuides.t("crop.light8"), true, true),
                harvest(PonderGuides.t("crop.harvest.title"), age(o, 3), List.of(PonderGuides.it("better-than-ocelots:onion"), PonderGuides.it("better-than-ocelots:onion")),
                        PonderGuides.t("crop.onion.harvest"), true, null, List.of()),
                bolt);
    }

    // melon and pumpkin: the stem grows, then the fruit appears beside it

    static PonderScenes.Guide stemGuide(String fruit) {
        // All ids are derived from the fruit name by fixed patterns, so the name must match
        // existing stem, attached-stem, seed and fruit ids. Only "melon" selects the melon texts
        // and drops; any other name gets the pumpkin ones.
        String stemId = "minecraft:" + fruit + "_stem";
        String attachedId = "minecraft:attached_" + fruit + "_stem";
        String seeds = "minecraft:" + fruit + "_seeds";
        class_2680 fruitState = PonderGuides.st("minecraft:" + fruit);
        boolean melon = fruit.equals("melon");
        // The fruit goes above C, which is one block further in x than B. That is why the attached
        // stem is given facing east.
        class_2338 fruitPos = C.method_10084();

        PonderScene plant = new PonderScene(PonderGuides.t(melon ? "crop.melon.title" : "crop.pumpkin.title"), 5);
        // Only B is tilled. C keeps the untilled block because the fruit needs that space, and A
        // is never placed in these scenes.
        plant.show(5, B, class_2246.field_10566.method_9564()).show(5, C, class_2246.field_10566.method_9564());
        plant.keyframe(20).item(20, 35, PonderGuides.it("minecraft:iron_hoe"), PonderGuides.top(B).method_1031(0.0, 0.5, 0.0)).text(20, 70, PonderGuides.t("crop.till"), PonderGuides.top(B));
        plant.swap(35, B, farmland(false));
        // Same water timing as plant(): water at 100, wet at 110. Only B turns wet here.
        plant.keyframe(100).water(100, WATER, 1.0f).swap(110, B, farmland(true)).text(105, 80, PonderGuides.t("crop.stem.wet"), PonderGuides.top(WATER));
        plant.keyframe(195).item(195, 30, PonderGuides.it(seeds), PonderGuides.top(B).method_1031(0.0, 0.6, 0.0)).show(210, B.method_10084(), age(stemId, 0));
        plant.text(210, 75, PonderGuides.t("crop.stem.plant"), PonderGuides.top(B.method_10084()));
        plant.end(295);

        PonderScene grow = new PonderScene(PonderGuides.t("crop.grow.title"), 5);
        // The grow and pick scenes rebuild the plant scene's final layout at PRE by hand instead
        // of calling field(), which would also place farmland on A and C.
        grow.show(PRE, B, farmland(true)).show(PRE, C, class_2246.field_10566.method_9564()).water(PRE, WATER, 1.0f);
        grow.show(PRE, B.method_10084(), age(stemId, 0));
        grow.keyframe(15).text(15, 80, PonderGuides.t("crop.stem.days"), PonderGuides.top(B.method_10084()));
        // Stem ages 1 to 7 swap in every 11 ticks, from 26 to 92, all before the light text at
        // 105.
        for (int a = 1; a <= 7; a++) {
            grow.swap(15 + a * 11, B.method_10084(), age(stemId, a));
        }
        grow.keyframe(105).text(105, 80, PonderGuides.t("crop.light9"), PonderGuides.top(B.method_10084()));
        // At 195 the fruit appears and the stem becomes the attached variant on the same tick, so
        // no frame shows one change without the other.
        grow.keyframe(195).show(195, fruitPos, fruitState).swap(195, B.method_10084(), PonderGuides.with(PonderGuides.st(attachedId), "facing", "east"));
        grow.outline(195, 85, new class_238(fruitPos), PonderGuides.GREEN).text(200, 85, PonderGuides.t(melon ? "crop.melon.fruit" : "crop.pumpkin.fruit"), PonderGuides.top(fruitPos));
        grow.end(290);

        PonderScene pick = new PonderScene(PonderGuides.t("crop.harvest.title"), 5);
        pick.show(PRE, B, farmland(true)).show(PRE, C, class_2246.field_10566.method_9564()).water(PRE, WATER, 1.0f);
        pick.show(PRE, B.method_10084(), PonderGuides.with(PonderGuides.st(attachedId), "facing", "east")).show(PRE, fruitPos, fruitState);
        // Picking hides the fruit at 15. Three ticks later the stem reverts to the unattached
        // block at age 4, and it grows back to 7 at 70, 82 and 94 without a new fruit appearing in
        // this scene.
        pick.keyframe(15).hide(15, fruitPos).swap(18, B.method_10084(), age(stemId, 4));
        drops(pick, 18, 80, List.of(PonderGuides.it("minecraft:" + fruit)), PonderGuides.mid(fruitPos));
        pick.text(20, 85, PonderGuides.t(melon ? "crop.melon.again" : "crop.pumpkin.again"), PonderGuides.top(B.method_10084()));
        pick.swap(70, B.method_10084(), age(stemId, 5)).swap(82, B.method_10084(), age(stemId, 6)).swap(94, B.method_10084(), age(stemId, 7));
        pick.keyframe(115);
        // Melon drops three stacks and pumpkin two, both at 115 from the fruit's old spot, even
        // though the fruit itself was hidden at 15.
        if (melon) {
            drops(pick, 115, 80, List.of(PonderGuides.it("minecraft:melon_slice"), PonderGuides.it("vegehenna:mashed_melon"), PonderGuides.it("minecraft:melon_seeds")),
                    PonderGuides.mid(fruitPos));
        } else {
            drops(pick, 115, 80, List.of(PonderGuides.it("minecraft:carved_pumpkin"), PonderGuides.it("minecraft:pumpkin_seeds")), PonderGuides.mid(fruitPos));
        }
        pick.text(115, 85, PonderGuides.t(melon ? "crop.melon.seeds" : "crop.pumpkin.seeds"), PonderGuides.top(fruitPos));
        pick.end(205);

        // The guide is indexed by the fruit and its seeds, both built from the same fruit string.
        return PonderGuides.guide(List.of("minecraft:" + fruit, seeds), plant, grow, pick);
    }

    // hemp: two blocks tall when grown, harvested with shears

    static class_2680 hemp(int age, boolean up, boolean top) {
        // Hemp states differ by age and two flags. grow() uses both flags false, the upper block
        // sets is_top, and the lower block under a grown top sets connected_up.
        return PonderGuides.with(PonderGuides.with(age("bwt:hemp_crop_block", age), "connected_up", up), "is_top", top);
    }

    static PonderScenes.Guide hempGuide() {
        List<class_2680> stages = new ArrayList<>();
        // Eight stages (ages 0 to 7) with both flags false, so grow() runs its eight-stage timing:
        // a 12-tick step, weeds on B and a bone meal beat.
        for (int a = 0; a <= 7; a++) {
            stages.add(hemp(a, false, false));
        }
        // top is two blocks above B, where the second hemp block appears.
        class_2338 top = B.method_10086(2);
        PonderScene giant = grow(PonderGuides.t("crop.grow.title"), stages, PonderGuides.t("crop.hemp.days"), PonderGuides.t("crop.hemp.light"), true, true);
        // buildTick is the scene length after grow() has called end(), so the top-block beat is
        // appended after the bone meal beat instead of overlapping it.
        int buildTick = giant.totalTicks;

        // the top block grows after the regular grow scene ends
        giant.keyframe(buildTick).show(buildTick, top, hemp(7, false, true)).swap(buildTick, B.method_10084(), hemp(7, true, false));
        giant.text(buildTick + 5, 80, PonderGuides.t("crop.hemp.top"), PonderGuides.top(top));
        // end is called again 90 ticks after buildTick, so the scene also covers the appended beat
        // and its 80-tick text.
        giant.end(buildTick + 90);

        PonderScene cut = new PonderScene(PonderGuides.t("crop.harvest.title"), 5);
        field(cut);
        // The cut scene starts with every plot grown two blocks tall: the lower block connected up
        // at one above, and the top block at two above.
        cut.showAll(PRE, hemp(7, true, false), A.method_10084(), B.method_10084(), C.method_10084());
        cut.showAll(PRE, hemp(7, false, true), A.method_10086(2), B.method_10086(2), C.method_10086(2));
        // Shears appear at 15 and B's top block vanishes at 25. At 28 the lower block loses
        // connected_up, so it reads as a single grown block. The drops come from the removed top's
        // position.
        cut.keyframe(15).item(15, 30, PonderGuides.it("minecraft:shears"), PonderGuides.top(top).method_1031(0.0, 0.4, 0.0)).hide(25, top).swap(28, B.method_10084(), hemp(7, false, false));
        drops(cut, 28, 80, List.of(PonderGuides.it("bwt:hemp"), PonderGuides.it("bwt:hemp_seeds")), PonderGuides.mid(top));
        cut.text(25, 85, PonderGuides.t("crop.hemp.shears"), PonderGuides.top(B.method_10084()));
        // At 125, A's whole two-block plant is outlined, with the box stretched one block up to
        // cover both halves. Both halves are removed at 130 to show cutting without shears.
        cut.keyframe(125).hide(130, A.method_10086(2)).hide(130, A.method_10084())
                .outline(125, 80, new class_238(A.method_10084()).method_1012(0.0, 1.0, 0.0), PonderGuides.RED);
        cut.text(130, 80, PonderGuides.t("crop.hemp.noshears"), PonderGuides.top(A.method_10084()));
        cut.end(220);

        // Hemp's plant scene passes "crop.wetonly" as its water text, and its harvest is the
        // custom cut scene rather than harvest().
        return PonderGuides.guide(List.of("bwt:hemp", "bwt:hemp_seeds"),
                plant(PonderGuides.t("crop.hemp.title"), "bwt:hemp_seeds", hemp(0, false, false), PonderGuides.t("crop.hemp.plant"), PonderGuides.t("crop.wetonly")),
                giant, cut);
    }

    /**
     * create a mob and turn it to the given yaw.
     * @return new mob, or null if it could not be created
     */
    static class_1297 mob(class_1299<? extends class_1308> type, class_1937 level, float yaw) {
        // Returns null when the type yields no entity. face() runs only on a real entity, and
        // callers hand the result straight to the scene.
        class_1297 e = type.method_5883(level);
        if (e != null) {
            face(e, yaw);
        }
        return e;
    }

    /**
     * Sets the yaw through the entity's method and writes the same value into the other rotation
     * fields, including the living-entity ones when e is living. Every tracked angle then agrees,
     * so the model starts out facing yaw without turning.
     */
    static void face(class_1297 e, float yaw) {
        e.method_36456(yaw);
        e.field_5982 = yaw;
        if (e instanceof class_1309 l) {
            l.field_6283 = l.field_6220 = l.field_6241 = l.field_6259 = yaw;
        }
    }

    static PonderScene torchflowerMobScene() {
        PonderScene s = new PonderScene(PonderGuides.t("crop.torchflower.mobs.title"), 5);
        // The flower stands at (2, 2, 2) on a single block placed at (2, 1, 2). This scene uses no
        // farmland or water.
        class_2338 plant = PonderGuides.p(2, 2, 2);
        s.show(PRE, PonderGuides.p(2, 1, 2), class_2246.field_10219.method_9564())
                .show(PRE, plant, class_2246.field_42734.method_9564());
        // both mobs catch fire once the burn beat starts
        int burn = 40;
        // The entity appears at tick 10 with Integer.MAX_VALUE as its duration, so its lifetime is
        // never cut short within the scene. The per-tick callback sets 100 from tick burn onward
        // and 0 before it, so the entity's state depends only on the time passed in.
        s.entity(10, Integer.MAX_VALUE, level -> mob(class_1299.field_6051, level, -60.0f), new class_243(0.7, 1.0, 1.0),
                (e, time) -> e.method_20803(time.floatValue() >= burn ? 100 : 0));
        // The second mob stands on the far side of the flower, turned to 140 degrees, and follows
        // the same time rule as the first.
        s.entity(10, Integer.MAX_VALUE, level -> mob(class_1299.field_6093, level, 140.0f), new class_243(3.9, 1.0, 3.8),
                (e, time) -> e.method_20803(time.floatValue() >= burn ? 100 : 0));
        // The outline and burn text start with the fire at 40 and last 90 ticks, ending at 130,
        // ten ticks before the next text.
        s.keyframe(burn).outline(burn, 90, new class_238(plant), PonderGuides.RED).text(burn, 90, PonderGuides.t("crop.torchflower.burn"), PonderGuides.top(plant));
        s.keyframe(140).text(140, 80, PonderGuides.t("crop.torchflower.sniffer"), PonderGuides.top(plant));

        // The scene ends at 230, ten ticks after the last text closes at 220.
        return s.end(230);
    }

    // pitcher plant: grows two blocks tall

    static class_2680 pitcher(int age, boolean upper) {
        // Sets the half property on an aged pitcher crop. upper is true only for the block two
        // above the farmland.
        return PonderGuides.with(age("minecraft:pitcher_crop", age), "half", upper ? "upper" : "lower");
    }

    static PonderScenes.Guide pitcherGuide() {
        PonderScene grow = new PonderScene(PonderGuides.t("crop.grow.title"), 5);
        field(grow);
        grow.showAll(PRE, pitcher(0, false), A.method_10084(), B.method_10084(), C.method_10084());
        grow.keyframe(15).text(15, 80, PonderGuides.t("crop.pitcher.grow"), PonderGuides.top(B.method_10084()));
        // Ages 1 to 4 swap in every 22 ticks, at 37, 59, 81 and 103, on all three plots.
        for (int a = 1; a <= 4; a++) {
            int t = 15 + a * 22;
            for (class_2338 p : new class_2338[] {A, B, C}) {
                grow.swap(t, p.method_10084(), pitcher(a, false));
                // The upper half first appears at age 3, placed with show because the space was
                // empty. At age 4 it is swapped. Ages 1 and 2 have no upper block.
                if (a == 3) {
                    grow.show(t, p.method_10086(2), pitcher(a, true));
                } else if (a > 3) {
                    grow.swap(t, p.method_10086(2), pitcher(a, true));
                }
            }
        }
        // At 110 the upper half on B is outlined, seven ticks after the last growth swap at 103.
        grow.keyframe(110).outline(110, 80, new class_238(B.method_10086(2)), PonderGuides.WHITE).text(110, 80, PonderGuides.t("crop.pitcher.tall"), PonderGuides.top(B.method_10086(2)));
        grow.keyframe(200).text(200, 80, PonderGuides.t("crop.light8"), PonderGuides.top(B.method_10084()));
        grow.end(285);

        // harvest() handles the lower half. The two lines after it add the upper halves, which
        // harvest() does not place.
        PonderScene harvest = harvest(PonderGuides.t("crop.harvest.title"), pitcher(4, false), List.of(PonderGuides.it("minecraft:pitcher_plant")),
                PonderGuides.t("crop.pitcher.harvest"), true, null, List.of());
        // The upper halves go in at PRE alongside the lower ones. B's is hidden at 15, the same
        // tick harvest() hides the lower half, so both halves vanish together.
        harvest.showAll(PRE, pitcher(4, true), A.method_10086(2), B.method_10086(2), C.method_10086(2));
        harvest.hide(15, B.method_10086(2));

        // The guide is indexed by both the plant and the pod item, and the plant scene uses the
        // pod as its seed.
        return PonderGuides.guide(List.of("minecraft:pitcher_plant", "minecraft:pitcher_pod"),
                plant(PonderGuides.t("crop.pitcher.title"), "minecraft:pitcher_pod", pitcher(0, false), PonderGuides.t("crop.pitcher.plant"), PonderGuides.t("crop.water.faster")),
                grow,
                harvest,
                pitcherMobScene());
    }

    static PonderScene pitcherMobScene() {
        PonderScene s = new PonderScene(PonderGuides.t("crop.pitcher.mobs.title"), 5);
        // The plant sits at the end of a five-block grass strip along x = 0..4 at z = 2.
        class_2338 plant = PonderGuides.p(4, 2, 2);
        for (int x = 0; x <= 4; x++) {
            s.show(PRE, PonderGuides.p(x, 1, 2), class_2246.field_10219.method_9564());
        }
        // The lower and upper halves are placed separately with their half property, the upper one
        // block above the lower.
        s.show(PRE, plant, PonderGuides.with(class_2246.field_43229.method_9564(), "half", "lower"))
                .show(PRE, plant.method_10084(), PonderGuides.with(class_2246.field_43229.method_9564(), "half", "upper"));
        // the mob walks toward the plant between these ticks
        int go = 40;
        // go and arrive bound the walk; the walker's x moves from 0.5 to 3.9 between them.
        int arrive = 130;
        // Before go the clamp yields 0, so x = 0.5. From arrive onward it yields 1, so x = 0.5 +
        // 3.4 = 3.9, just short of the plant's block at x = 4. y stays at 2.0 and z at 2.5, the
        // top and middle of the grass strip. The callback re-applies yaw -90 every tick, so the
        // mob keeps facing along its path.
        s.walker(10, Integer.MAX_VALUE, level -> mob(class_1299.field_6051, level, -90.0f),
                t -> new class_243(0.5 + 3.4 * class_3532.method_15363((t - go) / (arrive - go), 0.0F, 1.0F), 2.0, 2.5),
                (e, time) -> face(e, -90.0f));
        s.keyframe(15).text(15, 85, PonderGuides.t("crop.pitcher.lure"), PonderGuides.top(plant.method_10084()));
        // At arrive both halves of the plant vanish, and the outline is stretched one block up to
        // cover both.
        s.keyframe(arrive).hide(arrive, plant).hide(arrive, plant.method_10084())
                .outline(arrive, 60, new class_238(plant).method_1012(0.0, 1.0, 0.0), PonderGuides.RED);
        s.text(arrive + 5, 85, PonderGuides.t("crop.pitcher.trap"), PonderGuides.top(plant));

        // The scene ends 95 ticks after arrival, at 225, which is ten ticks after the trap text
        // closes.
        return s.end(arrive + 95);
    }

    // sugar cane: planted as roots next to water

    static PonderScenes.Guide sugarCaneGuide() {
        // roots is the block actually planted; cane is the block that grows on top of it.
        class_2680 roots = PonderGuides.st("vegehenna:sugar_cane_roots");
        class_2680 cane = class_2246.field_10424.method_9564();
        // soil is B and water is A, so the water lies beside the soil in x rather than at WATER.
        class_2338 soil = B;
        class_2338 water = A;

        PonderScene plant = new PonderScene(PonderGuides.t("crop.cane.title"), 5);
        plant.show(5, soil, class_2246.field_10102.method_9564()).show(5, C, class_2246.field_10566.method_9564());
        // The cane item is held over the soil for 70 ticks with the text about not planting it,
        // and nothing is placed.
        plant.keyframe(15).item(15, 70, PonderGuides.it("minecraft:sugar_cane"), PonderGuides.top(soil).method_1031(0.0, 0.6, 0.0)).text(15, 75, PonderGuides.t("crop.cane.noplant"), PonderGuides.top(soil));
        // The roots are planted at 115, five ticks after the water is placed at 110 within the
        // same keyframe.
        plant.keyframe(100).item(100, 30, PonderGuides.it("vegehenna:sugar_cane_roots"), PonderGuides.top(soil).method_1031(0.0, 0.6, 0.0)).show(115, soil.method_10084(), roots);
        plant.water(110, water, 1.0f).text(115, 85, PonderGuides.t("crop.cane.roots"), PonderGuides.top(soil.method_10084()));
        // The cane grows as two blocks stacked on the roots, at 210 and 240.
        plant.keyframe(210).show(210, soil.method_10086(2), cane).show(240, soil.method_10086(3), cane);
        plant.text(210, 85, PonderGuides.t("crop.cane.grow"), PonderGuides.top(soil.method_10086(3)));
        plant.keyframe(305).text(305, 75, PonderGuides.t("crop.nolight"), PonderGuides.top(soil.method_10086(3)));
        plant.end(390);

        PonderScene harvest = new PonderScene(PonderGuides.t("crop.harvest.title"), 5);
        // The harvest scene rebuilds the finished layout at PRE: soil, water, roots and two cane
        // blocks.
        harvest.show(PRE, soil, class_2246.field_10102.method_9564()).water(PRE, water, 1.0f);
        harvest.show(PRE, soil.method_10084(), roots).show(PRE, soil.method_10086(2), cane).show(PRE, soil.method_10086(3), cane);
        // The top cane breaks at 15 and the one below it at 18. The roots stay, and two cane items
        // drop at 20 from the lower cane's space.
        harvest.keyframe(15).hide(15, soil.method_10086(3)).hide(18, soil.method_10086(2));
        drops(harvest, 20, 80, List.of(PonderGuides.it("minecraft:sugar_cane"), PonderGuides.it("minecraft:sugar_cane")), PonderGuides.mid(soil.method_10086(2)));
        harvest.text(20, 85, PonderGuides.t("crop.cane.harvest"), PonderGuides.top(soil.method_10084()));
        // The two cane blocks regrow at 130 and 160 on the untouched roots.
        harvest.keyframe(130).show(130, soil.method_10086(2), cane).show(160, soil.method_10086(3), cane);
        harvest.end(200);

        return PonderGuides.guide(List.of("minecraft:sugar_cane", "vegehenna:sugar_cane_roots"), plant, harvest);
    }

    // cocoa grows on the side of a log

    static class_2680 cocoa(int age) {
        // Every cocoa state here faces south, toward the log column one block further along z.
        return PonderGuides.with(age("minecraft:cocoa", age), "facing", "south");
    }

    static PonderScenes.Guide cocoaGuide() {
        // The pod sits at (2, 2, 2), on the side of the log column at (2, 1..3, 3).
        class_2338 pod = PonderGuides.p(2, 2, 2);

        PonderScene s = new PonderScene(PonderGuides.t("crop.cocoa.title"), 5);
        class_2680 log = class_2246.field_10306.method_9564();
        s.show(5, PonderGuides.p(2, 1, 3), log).show(5, PonderGuides.p(2, 2, 3), log).show(5, PonderGuides.p(2, 3, 3), log);
        s.keyframe(20).item(20, 30, PonderGuides.it("minecraft:cocoa_beans"), PonderGuides.mid(pod)).show(35, pod, cocoa(0)).text(35, 75, PonderGuides.t("crop.cocoa.plant"), PonderGuides.top(pod));
        // The pod swaps to age 1 at 140 and age 2 at 170, after the grow text appears at 120.
        s.keyframe(120).swap(140, pod, cocoa(1)).swap(170, pod, cocoa(2)).text(120, 80, PonderGuides.t("crop.cocoa.grow"), PonderGuides.top(pod));
        // Picking at 210 removes the pod, and the drops begin three ticks later.
        s.keyframe(210).hide(210, pod);
        drops(s, 213, 80, List.of(PonderGuides.it("minecraft:cocoa_beans"), PonderGuides.it("minecraft:cocoa_beans")), PonderGuides.mid(pod));
        s.text(215, 85, PonderGuides.t("crop.cocoa.harvest"), PonderGuides.top(pod));
        s.end(305);

        // A single scene covers planting, growth and harvest for cocoa.
        return PonderGuides.guide(List.of("minecraft:cocoa_beans"), s);
    }

    // sweet berries: picked from the bush, which regrows them

    static class_2680 bush(int age) {
        return age("minecraft:sweet_berry_bush", age);
    }

    static PonderScenes.Guide berryGuide() {
        // at is the bush above B, the one this scene picks from.
        class_2338 at = B.method_10084();

        PonderScene harvest = new PonderScene(PonderGuides.t("crop.harvest.title"), 5);
        field(harvest);
        harvest.showAll(PRE, bush(3), A.method_10084(), B.method_10084(), C.method_10084());
        // Picking at 25 swaps the ripe bush (age 3) back to age 1 instead of removing it, and one
        // berry stack drops from its top.
        harvest.keyframe(15).swap(25, at, bush(1));
        drops(harvest, 25, 75, List.of(PonderGuides.it("minecraft:sweet_berries")), PonderGuides.top(at));
        harvest.text(15, 85, PonderGuides.t("crop.berry.pick"), PonderGuides.top(at));

        harvest.keyframe(110).outline(110, 80, new class_238(at), PonderGuides.RED).text(110, 80, PonderGuides.t("crop.berry.thorns"), PonderGuides.top(at));
        harvest.keyframe(200).item(200, 80, PonderGuides.it("minecraft:shears"), PonderGuides.top(at).method_1031(0.0, 0.3, 0.0)).text(200, 80, PonderGuides.t("crop.berry.shears"), PonderGuides.top(at));
        // The bush regrows to age 2 at 300 and age 3 at 360, so the scene ends at 385 with it ripe
        // again.
        harvest.keyframe(290).swap(300, at, bush(2)).text(290, 85, PonderGuides.t("crop.berry.again"), PonderGuides.top(at)).swap(360, at, bush(3));
        harvest.end(385);

        // Berries reuse plant() and grow() with no weeds and no bone meal, so the four bush ages
        // swap on all plots every 30 ticks. The harvest is the custom picking scene.
        return PonderGuides.guide(List.of("minecraft:sweet_berries"),
                plant(PonderGuides.t("crop.berry.title"), "minecraft:sweet_berries", bush(0), PonderGuides.t("crop.berry.plant"), PonderGuides.t("crop.water")),
                grow(PonderGuides.t("crop.grow.title"), ages("minecraft:sweet_berry_bush", 3), PonderGuides.t("crop.berry.grow"), PonderGuides.t("crop.light9"), false, false),
                harvest);
    }

    // nether wart grows on soul sand

    static PonderScenes.Guide wartGuide() {
        // The wart plots use this block at A, B and C instead of farmland, and no water is placed.
        class_2680 sand = class_2246.field_10114.method_9564();

        PonderScene s = new PonderScene(PonderGuides.t("crop.wart.title"), 5);
        s.showAll(5, sand, A, B, C);
        s.keyframe(20).item(20, 30, PonderGuides.it("minecraft:nether_wart"), PonderGuides.top(B).method_1031(0.0, 0.6, 0.0));
        s.showAll(35, age("minecraft:nether_wart", 0), A.method_10084(), B.method_10084(), C.method_10084());
        s.text(35, 75, PonderGuides.t("crop.wart.plant"), PonderGuides.top(B.method_10084()));
        s.keyframe(120).text(120, 85, PonderGuides.t("crop.wart.grow"), PonderGuides.top(B.method_10084()));
        // Ages 1 to 3 swap on all three plots every 22 ticks, at 142, 164 and 186.
        for (int a = 1; a <= 3; a++) {
            for (class_2338 p : new class_2338[] {A, B, C}) {
                s.swap(120 + a * 22, p.method_10084(), age("minecraft:nether_wart", a));
            }
        }
        // B's wart is broken at 215, and three wart items drop from 218.
        s.keyframe(215).hide(215, B.method_10084());
        drops(s, 218, 80, List.of(PonderGuides.it("minecraft:nether_wart"), PonderGuides.it("minecraft:nether_wart"), PonderGuides.it("minecraft:nether_wart")), PonderGuides.mid(B.method_10084()));
        s.text(220, 85, PonderGuides.t("crop.wart.harvest"), PonderGuides.top(B.method_10084()));
        s.end(310);

        return PonderGuides.guide(List.of("minecraft:nether_wart"), s);
    }

    // mushrooms: a planks floor, spreading, and a huge mushroom on mycelium

    static PonderScenes.Guide mushroomGuide() {
        // planks, brown and red are reused across all three mushroom scenes.
        class_2680 planks = class_2246.field_10161.method_9564();
        class_2680 brown = class_2246.field_10251.method_9564();
        class_2680 red = class_2246.field_10559.method_9564();

        PonderScene plant = new PonderScene(PonderGuides.t("crop.mushroom.title"), 5);
        // The floor here is 5 by 3: x 0..4 and z 1..3, all at y 1.
        for (int mx = 0; mx <= 4; mx++) {
            for (int mz = 1; mz <= 3; mz++) {
                plant.show(5, PonderGuides.p(mx, 1, mz), planks);
            }
        }
        // The brown mushroom appears at 25 and the red one at 30, both on top of the floor.
        plant.keyframe(20).show(25, PonderGuides.p(1, 2, 2), brown).show(30, PonderGuides.p(3, 2, 2), red)
                .text(25, 85, PonderGuides.t("crop.mushroom.dark"), PonderGuides.top(PonderGuides.p(2, 1, 2)));
        // The outline box spans x 0 to 5, y 1 to 2 and z 1 to 4, which covers exactly the planks
        // floor placed above.
        plant.keyframe(115).outline(115, 90, new class_238(0.0, 1.0, 1.0, 5.0, 2.0, 4.0), PonderGuides.GREEN)
                .text(115, 90, PonderGuides.t("crop.mushroom.planks"), PonderGuides.top(PonderGuides.p(2, 1, 2)));
        plant.end(215);

        PonderScene spread = new PonderScene(PonderGuides.t("crop.mushroom.spread.title"), 5);
        // The spread and huge-mushroom scenes use a full 5 by 5 floor (z 0..4), leaving room on
        // every side.
        for (int mx = 0; mx <= 4; mx++) {
            for (int mz = 0; mz <= 4; mz++) {
                spread.show(PRE, PonderGuides.p(mx, 1, mz), planks);
            }
        }
        spread.show(PRE, PonderGuides.p(1, 2, 2), brown).show(PRE, PonderGuides.p(3, 2, 2), red);
        spread.keyframe(15).text(15, 85, PonderGuides.t("crop.mushroom.spread"), PonderGuides.top(PonderGuides.p(2, 1, 2)));
        // Four new mushrooms appear one at a time, at 40, 60, 80 and 95, each next to the original
        // of its own colour.
        spread.show(40, PonderGuides.p(0, 2, 1), brown).show(60, PonderGuides.p(4, 2, 3), red)
                .show(80, PonderGuides.p(1, 2, 3), brown).show(95, PonderGuides.p(3, 2, 0), red);
        spread.keyframe(110).text(110, 90, PonderGuides.t("crop.mushroom.brown"), PonderGuides.top(PonderGuides.p(1, 2, 2)));
        spread.keyframe(205).text(205, 90, PonderGuides.t("crop.mushroom.red"), PonderGuides.top(PonderGuides.p(3, 2, 2)));
        // The red mushroom that spread to (4, 2, 3) is the one picked at 300.
        spread.keyframe(300).hide(300, PonderGuides.p(4, 2, 3));
        drops(spread, 303, 70, List.of(PonderGuides.it("minecraft:red_mushroom")), PonderGuides.mid(PonderGuides.p(4, 2, 3)));
        spread.text(300, 80, PonderGuides.t("crop.mushroom.pick"), PonderGuides.top(PonderGuides.p(4, 2, 3)));
        spread.end(385);

        PonderScene grow = new PonderScene(PonderGuides.t("crop.mushroom.huge.title"), 5);
        for (int mx = 0; mx <= 4; mx++) {
            for (int mz = 0; mz <= 4; mz++) {
                // The huge mushroom scene uses a different floor block across all 25 positions.
                grow.show(PRE, PonderGuides.p(mx, 1, mz), class_2246.field_10402.method_9564());
            }
        }
        grow.show(PRE, PonderGuides.p(2, 2, 2), red);
        grow.keyframe(15).text(15, 85, PonderGuides.t("crop.mushroom.huge"), PonderGuides.top(PonderGuides.p(2, 2, 2)));
        // bloom is when the small mushroom is replaced by the huge one. The layers above follow 2
        // and 4 ticks later, so the shape builds from the bottom up.
        int bloom = 70;
        grow.swap(bloom, PonderGuides.p(2, 2, 2), class_2246.field_10556.method_9564());
        grow.show(bloom, PonderGuides.p(2, 3, 2), class_2246.field_10556.method_9564());
        // dx and dz 1..3 cover a 3 by 3 square centred on (2, 2). Layer 5 is all cap. Layer 4 is
        // cap around a stem block in the centre, which continues the stem from y 2 and 3.
        for (int dx = 1; dx <= 3; dx++) {
            for (int dz = 1; dz <= 3; dz++) {
                grow.show(bloom + 4, PonderGuides.p(dx, 5, dz), class_2246.field_10240.method_9564());
                grow.show(bloom + 2, PonderGuides.p(dx, 4, dz),
                        dx == 2 && dz == 2 ? class_2246.field_10556.method_9564() : class_2246.field_10240.method_9564());
            }
        }
        grow.keyframe(110).text(110, 85, PonderGuides.t("crop.mushroom.mycelium"), PonderGuides.top(PonderGuides.p(2, 5, 2)));
        grow.end(200);

        return PonderGuides.guide(List.of("minecraft:red_mushroom", "minecraft:brown_mushroom"), plant, spread, grow);
    }

    // cactus grows on sand and breaks next to other blocks

    static PonderScenes.Guide cactusGuide() {
        // sand is B; the cactus is placed one block above it.
        class_2680 cactus = class_2246.field_10029.method_9564();
        class_2338 sand = B;

        PonderScene prick = new PonderScene(PonderGuides.t("crop.cactus.title"), 5);
        prick.show(5, sand, class_2246.field_10102.method_9564());
        prick.keyframe(20).item(20, 30, PonderGuides.it("minecraft:cactus"), PonderGuides.top(sand).method_1031(0.0, 0.6, 0.0)).show(35, sand.method_10084(), cactus)
                .text(35, 75, PonderGuides.t("crop.cactus.plant"), PonderGuides.top(sand.method_10084()));
        // At 120 a block is placed one above C, beside the cactus. The cactus disappears at 130
        // and drops itself at 133, showing it cannot stand next to another block.
        prick.keyframe(120).show(120, C.method_10084(), class_2246.field_10566.method_9564())
                .hide(130, sand.method_10084()).outline(125, 80, new class_238(sand.method_10084()), PonderGuides.RED)
                .text(125, 85, PonderGuides.t("crop.cactus.alone"), PonderGuides.top(sand.method_10084()));
        drops(prick, 133, 60, List.of(PonderGuides.it("minecraft:cactus")), PonderGuides.mid(sand.method_10084()));
        prick.end(215);

        PonderScene grow = new PonderScene(PonderGuides.t("crop.grow.title"), 5);
        grow.show(PRE, sand, class_2246.field_10102.method_9564()).show(PRE, sand.method_10084(), cactus);
        grow.keyframe(15).text(15, 85, PonderGuides.t("crop.cactus.grow"), PonderGuides.top(sand.method_10086(3)));
        // The cactus grows to three blocks, adding one at 40 and another at 70.
        grow.show(40, sand.method_10086(2), cactus).show(70, sand.method_10086(3), cactus);
        grow.keyframe(110).text(110, 80, PonderGuides.t("crop.cactus.spawn"), PonderGuides.top(sand.method_10086(3)));
        grow.end(195);

        PonderScene harvest = new PonderScene(PonderGuides.t("crop.harvest.title"), 5);
        harvest.show(PRE, sand, class_2246.field_10102.method_9564()).show(PRE, sand.method_10084(), cactus)
                .show(PRE, sand.method_10086(2), cactus).show(PRE, sand.method_10086(3), cactus);
        // Breaking the second block at 15 and the top at 17 leaves the bottom block standing. Two
        // cactus items drop from the second block's space.
        harvest.keyframe(15).hide(15, sand.method_10086(2)).hide(17, sand.method_10086(3));
        drops(harvest, 20, 80, List.of(PonderGuides.it("minecraft:cactus"), PonderGuides.it("minecraft:cactus")), PonderGuides.mid(sand.method_10086(2)));
        harvest.text(20, 85, PonderGuides.t("crop.cactus.harvest"), PonderGuides.top(sand.method_10084()));
        harvest.keyframe(110).text(110, 80, PonderGuides.t("crop.cactus.hurts"), PonderGuides.top(sand.method_10084()));
        harvest.end(195);

        return PonderGuides.guide(List.of("minecraft:cactus"), prick, grow, harvest);
    }

    // bamboo grows tall with small and large leaves near the top

    static class_2680 bamboo(String leaves) {
        // Bamboo states set the leaves property and fix age at 1 for every block.
        return PonderGuides.with(PonderGuides.with(class_2246.field_10211.method_9564(), "leaves", leaves), "age", 1);
    }

    static PonderScenes.Guide bambooGuide() {
        class_2338 ground = B;
        // tall is the final stalk height in blocks above ground. Both scenes get height tall + 3,
        // so the top and its text fit.
        int tall = 8;
        PonderScene grow = new PonderScene(PonderGuides.t("crop.bamboo.title"), 5).height(tall + 3);
        grow.show(5, ground, class_2246.field_10219.method_9564());
        grow.keyframe(20).item(20, 30, PonderGuides.it("minecraft:bamboo"), PonderGuides.top(ground).method_1031(0.0, 0.6, 0.0))
                .show(35, ground.method_10084(), class_2246.field_10108.method_9564()).text(35, 75, PonderGuides.t("crop.bamboo.plant"), PonderGuides.top(ground.method_10084()));
        int start = 120;
        grow.keyframe(start).text(start, 120, PonderGuides.t("crop.bamboo.grow"), PonderGuides.top(ground.method_10086(tall)));
        // At start, the shoot planted at 35 becomes a bamboo block with no leaves.
        grow.swap(start, ground.method_10084(), bamboo("none"));
        for (int up = 2; up <= tall; up++) {
            // Each growth step takes 12 ticks: block up appears at start + (up - 1) * 12, from 132
            // for up 2 to 204 for up 8.
            int t = start + (up - 1) * 12;
            grow.show(t, ground.method_10086(up), bamboo("large"));
            // Each step keeps the leaf pattern: the new top is large, the block below it small
            // (none when it is the first block), and the block two below is reset to none. After
            // the last step, blocks 1 to 6 have none, 7 has small and 8 has large.
            grow.swap(t, ground.method_10086(up - 1), bamboo(up - 1 >= 2 ? "small" : "none"));
            if (up >= 3) {
                grow.swap(t, ground.method_10086(up - 2), bamboo("none"));
            }
        }
        // The scene ends at 250, 46 ticks after the last growth step at 204.
        grow.end(start + 130);

        PonderScene cut = new PonderScene(PonderGuides.t("crop.harvest.title"), 5).height(tall + 3);
        cut.show(PRE, ground, class_2246.field_10219.method_9564());
        for (int up = 1; up <= tall; up++) {
            // The cut scene starts from that finished pattern: large top, small leaves one below,
            // none on the rest.
            cut.show(PRE, ground.method_10086(up), bamboo(up == tall ? "large" : up == tall - 1 ? "small" : "none"));
        }
        int break1 = 20;
        // The outline marks the block two above ground as the one being cut, for 20 ticks.
        cut.keyframe(break1).outline(break1, 20, new class_238(ground.method_10086(2)), PonderGuides.WHITE);
        // the stalk loses one block, so the leaves move down
        cut.hide(break1 + 15, ground.method_10086(tall)).swap(break1 + 15, ground.method_10086(tall - 1), bamboo("large"))
                .swap(break1 + 15, ground.method_10086(tall - 2), bamboo("small"));
        // The drop is offset 0.7 in x from the cut block's centre, so it appears beside the stalk
        // rather than inside it.
        drops(cut, break1 + 15, 80, List.of(PonderGuides.it("minecraft:bamboo")), PonderGuides.mid(ground.method_10086(2)).method_1031(0.7, 0.0, 0.0));
        cut.text(break1 + 15, 90, PonderGuides.t("crop.bamboo.harvest"), PonderGuides.top(ground.method_10086(2)));
        cut.keyframe(130).text(130, 75, PonderGuides.t("crop.bamboo.panda"), PonderGuides.top(ground.method_10086(tall - 1)));
        cut.end(210);

        // The bamboo guide has no separate planting scene; planting is part of the grow scene.
        return PonderGuides.guide(List.of("minecraft:bamboo"), grow, cut);
    }
}
