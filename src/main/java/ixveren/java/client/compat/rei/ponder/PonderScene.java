package ixveren.java.client.compat.rei.ponder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;

/**
 * Data description of one animated guide scene: a small world standing on a
 * base plate plus a timeline of things happening in it (blocks appear and
 * disappear, states get swapped, captions show up, areas get outlined,
 * entities and items get shown), all keyed by tick. The scene's clock runs
 * up to {@link #totalTicks}.
 */
@Environment(EnvType.CLIENT)
public final class PonderScene {

    /** Ticks a block takes to appear (or vanish) when shown (or hidden). */
    public static final int FALL_TICKS = 12;
    /** Ticks overlays fade in and out. */
    public static final int FADE_TICKS = 5;

    // ---- timeline events ----------------------------------------------------

    /** A caption anchored at a point. */
    @Environment(EnvType.CLIENT)
    public record Text(int tick, int duration, class_2561 text, class_243 point) {}

    /** A selection box drawn in world space. */
    @Environment(EnvType.CLIENT)
    public record Outline(int tick, int duration, class_238 box, int color) {}

    /** A block's state changes in place (an axle gains power, a gear-box starts turning). */
    @Environment(EnvType.CLIENT)
    public record Swap(int tick, class_2338 pos, class_2680 state) {}

    /** A full entity rendered in the scene (the windmill). The factory builds
     *  it for the preview world and {@code spin} poses it per tick; with a
     *  {@code path} it moves along that path. */
    @Environment(EnvType.CLIENT)
    public record Shown(Function<class_1937, class_1297> factory, class_243 pos, int tick, int hideTick,
                        BiConsumer<class_1297, Float> spin, Function<Float, class_243> path) {
        /** Where this entity should be at {@code t}: its walking path, or the fixed {@link #pos}. */
        public class_243 posAt(float t) {
            return path == null ? pos : path.apply(t);
        }
    }

    /** An item drawn at an arbitrary position. */
    @Environment(EnvType.CLIENT)
    public record ItemShow(int tick, int duration, class_1799 stack, class_243 pos) {}

    /** Water or lava at a block from {@code tick}, up to {@code height}. */
    @Environment(EnvType.CLIENT)
    public record Water(class_2338 pos, int tick, float height, boolean lava) {}

    // ---- the scene state ----------------------------------------------------

    public final Map<class_2338, class_2680> blocks = new LinkedHashMap<>();
    /** Tick a block starts appearing. */
    public final Map<class_2338, Integer> showAt = new HashMap<>();
    /** When a block starts vanishing, if it ever does. */
    public final Map<class_2338, Integer> hideAt = new HashMap<>();
    public final List<Swap> swaps = new ArrayList<>();
    public final List<Text> texts = new ArrayList<>();
    public final List<Outline> outlines = new ArrayList<>();
    public final List<Shown> entities = new ArrayList<>();
    public final List<Integer> keyframes = new ArrayList<>();
    public final List<ItemShow> items = new ArrayList<>();
    public final List<Water> water = new ArrayList<>();

    /** Length of the scene in ticks. */
    public int totalTicks;

    /**
     * Tick the soul fade starts (set by {@link #soulFade}); MAX_VALUE = never.
     * See {@link #soulStage}.
     */
    public int soulFadeTick = Integer.MAX_VALUE;

    /** Ticks over which the soul fade runs. */
    public static final int SOUL_FADE_TICKS = 40;

    /**
     * Stage of the soul fade at tick {@code t}, 0..8 (0 = not started).
     */
    public int soulStage(float t) {
        // With the default Integer.MAX_VALUE, any reachable t stays below it and reads 0.
        if (t < soulFadeTick) return 0;
        // Stage 1 starts exactly at soulFadeTick, so 0 means only "before the fade". Example with
        // a start of 100: t = 100 gives 1, t = 105 gives 2, and t = 135 gives 8, which then holds.
        return Math.min(8, 1 + (int) ((t - soulFadeTick) * 8.0f / SOUL_FADE_TICKS));
    }

    /** The scene's rotation in degrees. */
    private float yaw;

    public PonderScene yaw(float degrees) { this.yaw = degrees; return this; }

    /** The scene's rotation in degrees. */
    public float yaw() { return yaw; }

    /**
     * NaN in focusX alone marks "no focus". The other three fields stay 0 until focus() is called.
     * Passing NaN as x to focus() returns the view to board-centred.
     */
    private float focusX = Float.NaN, focusY, focusZ, focusSpan;

    /**
     * Centres the view on one point with the given span instead of the
     * board's centre. NaN = board-centred.
     */
    public PonderScene focus(float x, float y, float z, float span) {
        focusX = x;
        focusY = y;
        focusZ = z;
        focusSpan = span;
        return this;
    }

    public boolean hasFocus() { return !Float.isNaN(focusX); }

    public float focusX() { return focusX; }

    public float focusY() { return focusY; }

    public float focusZ() { return focusZ; }

    public float focusSpan() { return focusSpan; }

    public PonderScene(class_2561 title, int plateSize) {
        this.title = title;
        this.plateSize = plateSize;
        // The base plate is always there: everything stands on it.
        for (int x = 0; x < plateSize; x++)
            for (int z = 0; z < plateSize; z++) {
                var p = new class_2338(x, 0, z);
                // Plate entries go in first, so they lead the LinkedHashMap's iteration order.
                blocks.put(p, class_2246.field_10085.method_9564());
                // Showing the plate at -FALL_TICKS puts it fully in at tick 0: (0 + 12) / 12 = 1.
                showAt.put(p, -FALL_TICKS); // pre-existing: sits stable from tick 0
            }
    }

    public final class_2561 title;
    public final int plateSize;

    // ---- timeline building --------------------------------------------------

    /** A block appears in the scene at {@code tick}, coming in over {@link #FALL_TICKS}. */
    public PonderScene show(int tick, class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
        // Re-showing a position replaces its state and start tick. A hide already set for it stays
        // in hideAt, and presence() still applies it.
        showAt.put(pos, tick);
        end(tick + FALL_TICKS);
        return this;
    }

    /** The block at {@code pos} starts vanishing at {@code tick}. */
    public PonderScene hide(int tick, class_2338 pos) {
        hideAt.put(pos, tick);
        end(tick + FALL_TICKS);
        return this;
    }

    /** The block at {@code pos} changes state in place. */
    public PonderScene swap(int tick, class_2338 pos, class_2680 state) {
        // Swaps do not extend the clock.
        swaps.add(new Swap(tick, pos, state));
        return this;
    }

    /** A caption at {@code point}, ending its life at {@code tick + duration}. */
    public PonderScene text(int tick, int duration, class_2561 text, class_243 point) {
        texts.add(new Text(tick, duration, text, point));
        end(tick + duration);
        return this;
    }

    /** A selection box drawn around {@code box}, fading in then out again. */
    public PonderScene outline(int tick, int duration, class_238 box, int color) {
        outlines.add(new Outline(tick, duration, box, color));
        end(tick + duration);
        return this;
    }

    /** An entity rendered in the scene from {@code tick} until {@code hideTick}, posed by {@code spin} each tick. */
    public PonderScene entity(int tick, int hideTick, Function<class_1937, class_1297> factory,
                              class_243 pos, BiConsumer<class_1297, Float> spin) {
        entities.add(new Shown(factory, pos, tick, hideTick, spin, null));
        end(tick); // only extends the clock to the entity's start
        return this;
    }

    /** An entity that moves: it starts at {@code path(tick)} and follows {@code path} over time. */
    public PonderScene walker(int tick, int hideTick, Function<class_1937, class_1297> factory,
                              Function<Float, class_243> path, BiConsumer<class_1297, Float> spin) {
        // The path must not be null here. The stored pos is only path(tick), because posAt() reads
        // the path whenever there is one.
        entities.add(new Shown(factory, path.apply((float) tick), tick, hideTick, spin, path));
        end(tick);
        return this;
    }

    /** An item drawn at {@code pos} for {@code duration}. */
    public PonderScene item(int tick, int duration, class_1799 stack, class_243 pos) {
        items.add(new ItemShow(tick, duration, stack, pos));
        end(tick + duration);
        return this;
    }

    /** Water at {@code pos} from {@code tick}, up to {@code height}. */
    public PonderScene water(int tick, class_2338 pos, float height) {
        water.add(new Water(pos, tick, height, false));
        // Like lava and entities, only the start tick counts toward the clock.
        end(tick);
        return this;
    }

    /**
     * Starts the soul fade at {@code tick}; it runs over {@link #SOUL_FADE_TICKS}.
     */
    public PonderScene soulFade(int tick) {
        this.soulFadeTick = tick;
        end(tick + SOUL_FADE_TICKS);
        return this;
    }

    /** Lava at {@code pos} from {@code tick}. */
    public PonderScene lava(int tick, class_2338 pos) {
        // Lava always uses the fixed height 0.9.
        water.add(new Water(pos, tick, 0.9f, true));
        end(tick);
        return this;
    }

    /** Several blocks appear at once. */
    public PonderScene showAll(int tick, class_2680 state, class_2338... positions) {
        // An empty positions array shows nothing and leaves the clock unchanged.
        for (class_2338 p : positions) show(tick, p, state);
        return this;
    }

    /** Fixed frame height in blocks; 0 = derived from the highest block. */
    private int height;

    public PonderScene height(int blocks) {
        this.height = blocks;
        return this;
    }

    public int frameHeight() {
        if (height > 0) return height;
        // Reads every block regardless of time, hidden ones included. A plate-only scene gives 1;
        // a block at y = 7 gives 8.
        int top = 1;
        for (class_2338 p : blocks.keySet()) top = Math.max(top, p.method_10264() + 1);
        return top;
    }

    /** Marks a keyframe at {@code tick}. */
    public PonderScene keyframe(int tick) {
        // Kept in insertion order, unsorted and with duplicates. This does not extend the clock.
        keyframes.add(tick);
        return this;
    }

    /** Extends the scene's clock to {@code tick} (events call this automatically; use when a page ends on a hold). */
    public PonderScene end(int tick) {
        // The clock only grows, so events may be added in any order.
        this.totalTicks = Math.max(totalTicks, tick);
        return this;
    }

    // ==== timeline readers — the renderer's view of the authored scene ====

    /** 0..1: how present a block is at {@code t} — rising 0→1 while appearing, 1 once shown, falling 1→0 while vanishing. Unshown blocks read 0. */
    public float presence(class_2338 pos, float t) {
        Integer show = showAt.get(pos);
        if (show == null || t < show) return 0.0f;
        float in = Math.min(1.0f, (t - show) / FALL_TICKS);
        Integer hide = hideAt.get(pos);
        if (hide == null || t < hide) return in;
        // The fade-out is multiplied by the fade-in, so a block hidden before it is fully in never
        // returns to full presence. Example: shown at 25 and hidden at 160, t = 166 gives 0.5.
        return Math.max(0.0f, 1.0f - (t - hide) / FALL_TICKS) * in;
    }

    /** A block's state at {@code tick} — the base state unless a swap has already fired. */
    public class_2680 stateAt(class_2338 pos, float t) {
        // Returns null for a position that was never shown and has no swap at or before t.
        class_2680 state = blocks.get(pos);
        int best = Integer.MIN_VALUE;
        for (Swap s : swaps)
            if (s.pos().equals(pos) && s.tick() <= t && s.tick() > best) {
                best = s.tick();
                state = s.state();
            }
        return state;
    }

    /** An overlay's visibility at {@code tick}: fades in over {@link #FADE_TICKS}, holds, fades out. */
    public static float fade(int tick, int duration, float t) {
        if (t < tick || t > tick + duration) return 0.0f;
        float in = Math.min(1.0f, (t - tick) / (float) FADE_TICKS);
        // A duration under 2 * FADE_TICKS never reaches 1. Example: duration 6 peaks at t = tick +
        // 3 with 0.6. Both ends read exactly 0.
        float out = Math.min(1.0f, (tick + duration - t) / (float) FADE_TICKS);
        return Math.max(0.0f, Math.min(in, out));
    }

    /** Whether any caption is on screen at {@code t}. */
    public boolean anyTextVisible(float t) {
        for (Text text : texts)
            if (fade(text.tick(), text.duration(), t) > 0) return true;
        return false;
    }
}
