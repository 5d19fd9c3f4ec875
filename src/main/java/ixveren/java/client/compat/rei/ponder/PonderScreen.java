/*
 * Runs one guide's scenes on a clock of whole ticks: method_25393 advances it, and every drawing
 * and input method reads it. variant and sceneIndex pick the scene from guide.variants().
 * showScene resets the clock, the pause flag and the built-entity cache together, so every scene
 * change must go through it. method_25394 draws the titles and tabs, then the world clipped to the
 * view under applyView's pose, then flat overlays placed by project, which repeats applyView's
 * turns by hand, then the timeline, buttons and links. Clicks and keys change the variant, the
 * scene or the clock, and closing reopens parent.
 */
package ixveren.java.client.compat.rei.ponder;

import ixveren.java.smelter.SoulLavaFluid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1109;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_4608;
import net.minecraft.class_7833;

/**
 * A guide page: plays the scenes of one {@link PonderScenes.Guide} as a small animated world.
 * Blocks fall into place as {@link PonderScene#presence} says, swaps change their state, captions,
 * outlines and items fade in and out at their anchors, entities are posed each tick, and water
 * and lava fill their blocks (lava turning to soul lava during the scene's soul fade).
 *
 * <p>Controls: the variant tabs at the top (when the guide has more than one), the buttons under
 * the view (previous scene, play/pause, next scene), the timeline (click to seek, keyframes
 * marked), the arrow keys (previous/next keyframe), space (play/pause), and the related guides of
 * {@link PonderLinks} down the right side. Closing returns to the screen it was opened from.
 */
@Environment(EnvType.CLIENT)
public final class PonderScreen extends class_437 {

    /**
     * Sprites drawn under the buttons, variant tabs and link icons; the highlighted sprite marks
     * hover or the chosen variant.
     */
    private static final class_2960 BUTTON = class_2960.method_60656("widget/button");
    private static final class_2960 BUTTON_HOVER = class_2960.method_60656("widget/button_highlighted");
    /** Height of the buttons and variant tabs. */
    private static final int BUTTON_H = 20;
    /** Width of the previous / play / next buttons. */
    private static final int BUTTON_W = 24;
    /** Pitch of the related-guide icons on the right. */
    private static final int LINK_STEP = 22;
    /** The view tilts down by this many degrees, as inventory blocks do. */
    private static final float TILT = 30.0F;
    /** The view's turn before the scene's own yaw, so two sides of the plate face the viewer. */
    private static final float BASE_YAW = 225.0F;

    private final PonderScenes.Guide guide;
    /** Where closing returns to; null closes to the game. */
    private final class_437 parent;
    /**
     * The related guides from PonderLinks, fixed at construction. An empty list lets the view
     * reach nearer the right edge.
     */
    private final List<PonderScenes.Guide> links;

    /**
     * Index into guide.variants(). Only a tab click changes it, and that click also restarts at
     * scene 0.
     */
    private int variant;
    /**
     * Index into the current variant's scenes; showScene keeps it in range with floorMod.
     */
    private int sceneIndex;
    /** Whole ticks played in the current scene. */
    private int ticks;
    /**
     * Stops the clock in method_25393, and also makes drawing drop the partial tick.
     */
    private boolean paused;
    /** Entities built for the current scene, by their timeline entry. */
    private final Map<PonderScene.Shown, class_1297> built = new HashMap<>();

    public PonderScreen(PonderScenes.Guide guide, class_437 parent) {
        // The page title is the guide's label, drawn centred at the top.
        super(class_2561.method_43470(PonderScenes.label(guide)));
        this.guide = guide;
        this.parent = parent;
        this.links = PonderLinks.of(guide);
    }

    // ---- playback -----------------------------------------------------------

    private List<PonderScene> scenes() {
        // Valid only while variant indexes guide.variants(); tab clicks set it from that list's
        // range.
        return guide.variants().get(variant).scenes();
    }

    private PonderScene scene() {
        return scenes().get(sceneIndex);
    }

    /** Moves to a scene of the current variant and plays it from the start. */
    private void showScene(int index) {
        // floorMod wraps both ways. With 4 scenes, index -1 becomes 3 and index 4 becomes 0, so
        // the previous and next buttons cycle.
        sceneIndex = Math.floorMod(index, scenes().size());
        ticks = 0;
        paused = false;
        // Clearing the cache makes the next draw build the new scene's entities from their
        // factories.
        built.clear();
    }

    /** The next keyframe after the clock, or the scene's end. */
    private int nextKeyframe() {
        // With keyframes 20 and 60 and the clock at 30, this gives 60. At 60 or later it gives
        // totalTicks.
        int best = scene().totalTicks;
        for (int k : scene().keyframes) if (k > ticks && k < best) best = k;
        return best;
    }

    /** The last keyframe before the clock, or the scene's start. */
    private int previousKeyframe() {
        // With keyframes 20 and 60 and the clock at 30, this gives 20. At 20 or earlier it gives
        // 0, since only keyframes strictly before the clock count.
        int best = 0;
        for (int k : scene().keyframes) if (k < ticks && k > best) best = k;
        return best;
    }

    /** Advances the clock one tick; it stops at the scene's end. */
    @Override
    public void method_25393() {
        // The clock resting at totalTicks is what drawButtons and the play click read as a
        // finished scene.
        if (!paused && ticks < scene().totalTicks) ticks++;
    }

    // ---- layout -------------------------------------------------------------

    /** Top of the scene view, under the titles and variant tabs. */
    private int viewTop() {
        // The extra 22 pixels leave room for the variant tabs, which are drawn at y 30 with height
        // 20.
        return guide.variants().size() > 1 ? 56 : 34;
    }

    /** Bottom of the scene view, above the timeline and buttons. */
    private int viewBottom() {
        // Leaves 40 pixels below for the timeline at height minus 34 and the buttons at height
        // minus 26.
        return field_22790 - 40;
    }

    /** Right edge of the scene view, left of the related guides. */
    private int viewRight() {
        // The related guides take a column of LINK_STEP plus a 6-pixel gap. On a 400-wide screen
        // the view ends at 362 with links and at 390 without.
        return links.isEmpty() ? field_22789 - 10 : field_22789 - 10 - LINK_STEP - 6;
    }

    private int timelineY() {
        return field_22790 - 34;
    }

    private int buttonsY() {
        return field_22790 - 26;
    }

    private int buttonX(int i) {
        // Centres three buttons with 4-pixel gaps, 3*24+8 = 80 pixels in all. On a 400-wide screen
        // the buttons start at 160, 188 and 216.
        return field_22789 / 2 - (3 * BUTTON_W + 8) / 2 + i * (BUTTON_W + 4);
    }

    private int variantWidth() {
        // Each tab gets an equal share of the width less 20, minus a 4-pixel gap, capped at 120.
        // On a 400-wide screen, three variants give min(120, 126-4) = 120.
        return Math.min(120, (field_22789 - 20) / guide.variants().size() - 4);
    }

    private int variantX(int i) {
        int w = variantWidth();
        int count = guide.variants().size();
        // count tabs of width w with 4-pixel gaps span count*(w+4)-4 pixels. Three 120-wide tabs
        // span 368, so on a 400-wide screen tab 0 starts at 16.
        return field_22789 / 2 - (count * (w + 4) - 4) / 2 + i * (w + 4);
    }

    // ---- projection ---------------------------------------------------------

    /** Blocks-to-pixels scale for the current scene. */
    private float scale() {
        PonderScene s = scene();
        // span is the number of blocks the view must fit: the focus span when the scene has a
        // focus, otherwise the larger of plate size and frame height.
        float span = s.hasFocus() ? s.focusSpan() : Math.max(s.plateSize, s.frameHeight());
        int w = viewRight() - 10;
        int h = viewBottom() - viewTop();
        // w is the view width, since the view starts at x 10, and the 1.5 factor leaves a margin
        // round the span. For example, a 300-by-200 view and a span of 5 give 200/7.5, about 26.7
        // pixels per block; the scale is never below 1.
        return Math.max(1.0F, Math.min(w, h) / (span * 1.5F));
    }

    /** The scene point drawn at the view's centre. */
    private double[] centre() {
        PonderScene s = scene();
        if (s.hasFocus()) return new double[]{s.focusX(), s.focusY(), s.focusZ()};
        // Without a focus, the view centres on the middle of the plate at half the frame height.
        return new double[]{s.plateSize / 2.0, s.frameHeight() / 2.0, s.plateSize / 2.0};
    }

    private float yawDegrees() {
        return BASE_YAW + scene().yaw();
    }

    /** Screen x/y of a scene point, with the same turns {@link #applyView} gives the pose. */
    private float[] project(double x, double y, double z) {
        // Moves the point relative to the centre, turns it about the vertical axis by the yaw,
        // tilts it, then scales it. This is the same chain applyView builds into the pose, so
        // overlays land on the blocks they mark.
        double[] c = centre();
        double vx = x - c[0], vy = y - c[1], vz = z - c[2];
        double yaw = Math.toRadians(yawDegrees());
        // A turn about the vertical axis. At yaw 0 the point is unchanged; at 90 degrees, a point
        // one block along z moves to one block along x.
        double rx = vx * Math.cos(yaw) + vz * Math.sin(yaw);
        double rz = -vx * Math.sin(yaw) + vz * Math.cos(yaw);
        double tilt = Math.toRadians(TILT);
        // Only the screen-vertical part of the tilt is kept; depth is dropped because the overlays
        // are drawn flat.
        double ry = vy * Math.cos(tilt) - rz * Math.sin(tilt);
        float s = scale();
        // The view's screen centre lies midway between its left edge at 10 and viewRight. y is
        // subtracted because screen y grows downward.
        return new float[]{(float) ((10 + viewRight()) / 2.0 + rx * s), (float) ((viewTop() + viewBottom()) / 2.0 - ry * s)};
    }

    /** Puts the pose in scene space: centred in the view, scaled, y up, tilted and turned. */
    private void applyView(class_4587 pose) {
        float s = scale();
        double[] c = centre();
        pose.method_46416((10 + viewRight()) / 2.0F, (viewTop() + viewBottom()) / 2.0F, 200.0F);
        // The negative y scale makes scene y point up on screen, matching the minus in project.
        pose.method_22905(s, -s, s);
        // The tilt is applied outside the yaw, so the scene is turned first and then tipped, the
        // same order project follows.
        pose.method_22907(class_7833.field_40714.rotationDegrees(TILT));
        pose.method_22907(class_7833.field_40716.rotationDegrees(yawDegrees()));
        // Shifting by minus the centre last puts the scene's centre point at the middle of the
        // view.
        pose.method_46416((float) -c[0], (float) -c[1], (float) -c[2]);
    }

    // ---- drawing ------------------------------------------------------------

    @Override
    public void method_25394(class_332 g, int mouseX, int mouseY, float partialTick) {
        method_52752(g);
        PonderScene s = scene();
        // t is the clock plus the frame's fraction of a tick, for smooth motion. It stays at the
        // whole tick while paused or finished and never passes totalTicks; tick 12 with a partial
        // of 0.4 draws at 12.4.
        float t = Math.min(s.totalTicks, ticks + (paused || ticks >= s.totalTicks ? 0.0F : partialTick));

        g.method_27534(field_22793, field_22785, field_22789 / 2, 6, 0xFFFFFF);
        // The scene line reads, for example, 2 / 5 followed by the scene title.
        g.method_27534(field_22793, class_2561.method_43470((sceneIndex + 1) + " / " + scenes().size() + "  ")
                .method_10852(s.title), field_22789 / 2, 18, 0xFFE060);
        drawVariants(g, mouseX, mouseY);

        // Only the world is clipped to the view rectangle. Overlays are drawn after the clip ends,
        // so captions can reach outside the view.
        g.method_44379(10, viewTop(), viewRight(), viewBottom());
        drawWorld(g, s, t);
        g.method_44380();
        drawOverlays(g, s, t);

        drawTimeline(g, s, t);
        drawButtons(g, mouseX, mouseY);
        drawLinks(g, mouseX, mouseY);
    }

    /**
     * Left empty; the page draws everything from method_25394.
     */
    @Override
    public void method_25420(class_332 g, int mouseX, int mouseY, float partialTick) {
    }

    private void drawVariants(class_332 g, int mouseX, int mouseY) {
        // A single variant gets no tabs, matching viewTop, which then leaves no room for them.
        if (guide.variants().size() < 2) return;
        int w = variantWidth();
        for (int i = 0; i < guide.variants().size(); i++) {
            int x = variantX(i);
            // The chosen tab stays lit, as does a hovered one.
            boolean lit = i == variant || inside(mouseX, mouseY, x, 30, w, BUTTON_H);
            g.method_52706(lit ? BUTTON_HOVER : BUTTON, x, 30, w, BUTTON_H);
            g.method_27534(field_22793, guide.variants().get(i).label(), x + w / 2, 36, i == variant ? 0xFFFFA0 : 0xFFFFFF);
        }
    }

    /** Blocks, water and entities, in scene space. */
    private void drawWorld(class_332 g, PonderScene s, float t) {
        class_310 mc = class_310.method_1551();
        class_4587 pose = g.method_51448();
        pose.method_22903();
        applyView(pose);
        // Each block is placed at its grid position under the view pose, with presence and state
        // taken from the scene at time t.
        for (class_2338 pos : s.blocks.keySet()) {
            float presence = s.presence(pos, t);
            class_2680 state = s.stateAt(pos, t);
            // A block that is not yet present, already gone, or has no state at t is skipped.
            if (presence <= 0.0F || state == null) continue;
            pose.method_22903();
            // Falling in from above (or lifting away) over FALL_TICKS.
            pose.method_46416(pos.method_10263(), pos.method_10264() + (1.0F - presence) * 1.5F, pos.method_10260());
            mc.method_1541().method_3353(state, pose, g.method_51450(), 0xF000F0, class_4608.field_21444);
            pose.method_22909();
        }
        int soul = s.soulStage(t);
        // The lava entries in scene order, so the soul fade can count through them.
        List<PonderScene.Water> lava = new ArrayList<>();
        for (PonderScene.Water w : s.water) if (w.lava()) lava.add(w);
        for (PonderScene.Water w : s.water) {
            // Water and lava appear from their tick onward and stay for the rest of the scene.
            if (t < w.tick()) continue;
            // The soul fade turns the lava over stage by stage: at stage 8 all of it is soul lava.
            boolean soulLava = w.lava() && soul > 0 && SoulLavaFluid.BLOCK != null
                    && lava.indexOf(w) < Math.round(lava.size() * soul / 8.0F);
            // With 6 lava blocks at soul stage 4, round(6*4/8) = 3, so the first three in scene
            // order draw as soul lava. Without the soul lava block, all lava stays plain.
            class_2680 state = soulLava ? SoulLavaFluid.BLOCK.method_9564()
                    : w.lava() ? class_2246.field_10164.method_9564() : class_2246.field_10382.method_9564();
            pose.method_22903();
            pose.method_46416(w.pos().method_10263(), w.pos().method_10264(), w.pos().method_10260());
            // Squashes the fluid block to its fill height, kept at 0.05 or more so a nearly empty
            // fluid still shows a thin layer.
            pose.method_22905(1.0F, Math.max(0.05F, w.height()), 1.0F);
            mc.method_1541().method_3353(state, pose, g.method_51450(), 0xF000F0, class_4608.field_21444);
            pose.method_22909();
        }
        for (PonderScene.Shown shown : s.entities) {
            // An entity shows from its tick up to, but not including, hideTick, and needs a loaded
            // world to be built in.
            if (t < shown.tick() || t >= shown.hideTick() || mc.field_1687 == null) continue;
            // Each timeline entry builds its entity once per scene and reuses it on later frames,
            // so spin and position act on the same object.
            class_1297 entity = built.computeIfAbsent(shown, e -> e.factory().apply(mc.field_1687));
            // A factory may return null, which leaves that entry undrawn. computeIfAbsent stores
            // no null, so the factory is asked again on the next frame.
            if (entity == null) continue;
            // spin poses the entity for time t before it is drawn.
            if (shown.spin() != null) shown.spin().accept(entity, t);
            class_243 at = shown.posAt(t);
            mc.method_1561().method_3954(entity, at.field_1352, at.field_1351, at.field_1350, 0.0F, 0.0F, pose,
                    g.method_51450(), 0xF000F0);
        }
        g.method_51452();
        pose.method_22909();
    }

    /** Items, outlines and captions, drawn flat at their projected anchors. */
    private void drawOverlays(class_332 g, PonderScene s, float t) {
        for (PonderScene.ItemShow item : s.items) {
            // Items show only while their fade is above zero, and are drawn at full strength
            // rather than faded.
            if (PonderScene.fade(item.tick(), item.duration(), t) <= 0.0F) continue;
            float[] p = project(item.pos().field_1352, item.pos().field_1351, item.pos().field_1350);
            // The 16-pixel item is centred on its anchor by moving it 8 pixels left and up.
            g.method_51427(item.stack(), Math.round(p[0]) - 8, Math.round(p[1]) - 8);
        }
        for (PonderScene.Outline outline : s.outlines) {
            float alpha = PonderScene.fade(outline.tick(), outline.duration(), t);
            if (alpha <= 0.0F) continue;
            drawOutline(g, outline.box(), withAlpha(outline.color(), alpha));
        }
        for (PonderScene.Text text : s.texts) {
            float alpha = PonderScene.fade(text.tick(), text.duration(), t);
            if (alpha <= 0.0F) continue;
            float[] p = project(text.point().field_1352, text.point().field_1351, text.point().field_1350);
            int w = field_22793.method_27525(text.text());
            // Centres the caption on its anchor while keeping it at least 4 pixels from the left
            // screen edge and 8 from the right.
            int x = Math.max(4, Math.min(field_22789 - w - 8, Math.round(p[0]) - w / 2));
            // Sits 16 pixels above its anchor, but never above the view's top.
            int y = Math.max(viewTop(), Math.round(p[1]) - 16);
            g.method_25294(x - 3, y - 3, x + w + 3, y + 11, withAlpha(0x101010, alpha * 0.85F));
            // The text alpha never drops below 0.1 while the caption shows.
            g.method_51439(field_22793, text.text(), x, y, withAlpha(0xFFFFFF, Math.max(0.1F, alpha)), false);
        }
    }

    /** The projected box's screen bounds, as a one-pixel frame. */
    private void drawOutline(class_332 g, class_238 box, int color) {
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        // The three low bits of i each choose one of the box's two x, y or z values, so i from 0
        // to 7 visits all eight corners.
        for (int i = 0; i < 8; i++) {
            float[] p = project((i & 1) == 0 ? box.field_1323 : box.field_1320,
                    (i & 2) == 0 ? box.field_1322 : box.field_1325,
                    (i & 4) == 0 ? box.field_1321 : box.field_1324);
            minX = Math.min(minX, p[0]);
            minY = Math.min(minY, p[1]);
            maxX = Math.max(maxX, p[0]);
            maxY = Math.max(maxY, p[1]);
        }
        // The four strips lie inside the rectangle from x0,y0 to x1,y1 that bounds the eight
        // projected corners.
        int x0 = Math.round(minX), y0 = Math.round(minY), x1 = Math.round(maxX), y1 = Math.round(maxY);
        g.method_25294(x0, y0, x1, y0 + 1, color);
        g.method_25294(x0, y1 - 1, x1, y1, color);
        g.method_25294(x0, y0, x0 + 1, y1, color);
        g.method_25294(x1 - 1, y0, x1, y1, color);
    }

    private void drawTimeline(class_332 g, PonderScene s, float t) {
        int left = 10, right = viewRight(), y = timelineY();
        g.method_25294(left, y, right, y + 3, 0xFF404040);
        // The filled part grows with t. On a bar from 10 to 370, tick 60 of 120 fills it to 190; a
        // scene with no ticks shows it full.
        int done = s.totalTicks <= 0 ? right : left + Math.round((right - left) * t / s.totalTicks);
        g.method_25294(left, y, done, y + 3, 0xFFE0E0E0);
        for (int k : s.keyframes) {
            // Keyframe marks use the same scale; each is 1 pixel wide and reaches 2 pixels above
            // and below the bar.
            int x = s.totalTicks <= 0 ? left : left + Math.round((right - left) * (float) k / s.totalTicks);
            g.method_25294(x, y - 2, x + 1, y + 5, 0xFFFFE060);
        }
    }

    private void drawButtons(class_332 g, int mouseX, int mouseY) {
        // The middle button shows play when paused or finished, since a click then resumes or
        // replays, and pause otherwise.
        String[] labels = {"<", paused || ticks >= scene().totalTicks ? ">" : "||", ">>"};
        for (int i = 0; i < 3; i++) {
            int x = buttonX(i);
            g.method_52706(inside(mouseX, mouseY, x, buttonsY(), BUTTON_W, BUTTON_H) ? BUTTON_HOVER : BUTTON, x, buttonsY(), BUTTON_W, BUTTON_H);
            g.method_27534(field_22793, class_2561.method_43470(labels[i]), x + BUTTON_W / 2, buttonsY() + 6, 0xFFFFFF);
        }
    }

    private void drawLinks(class_332 g, int mouseX, int mouseY) {
        int x = field_22789 - 10 - LINK_STEP;
        for (int i = 0; i < links.size(); i++) {
            int y = viewTop() + i * LINK_STEP;
            boolean hovered = inside(mouseX, mouseY, x, y, LINK_STEP - 2, LINK_STEP - 2);
            g.method_52706(hovered ? BUTTON_HOVER : BUTTON, x, y, LINK_STEP - 2, LINK_STEP - 2);
            g.method_51427(links.get(i).icon(), x + 2, y + 2);
            if (hovered) {
                // The hovered link shows its guide's label as a tooltip at the mouse.
                g.method_51438(field_22793, class_2561.method_43470(PonderScenes.label(links.get(i))).method_27692(class_124.field_1080), mouseX, mouseY);
            }
        }
    }

    private static boolean inside(double mx, double my, int x, int y, int w, int h) {
        // Left and top edges count but right and bottom edges do not, so a 20-wide button at x 100
        // covers x 100 to 119.
        return mx >= x && mx < x + w && my >= y && my < y + h;
    }

    /** {@code rgb} with an alpha of {@code alpha} (0..1). */
    private static int withAlpha(int rgb, float alpha) {
        // The alpha is clamped to 0..1 and scaled into the top byte; 0x101010 at alpha 0.5 gives
        // 0x80101010.
        return (Math.round(Math.max(0.0F, Math.min(1.0F, alpha)) * 255) << 24) | (rgb & 0xFFFFFF);
    }

    // ---- input --------------------------------------------------------------

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Only the left button is handled; any other button is reported as not handled.
        if (button != 0) return false;
        if (guide.variants().size() > 1) {
            for (int i = 0; i < guide.variants().size(); i++) {
                // Uses the same rectangle as drawVariants, so a click hits exactly the tab that is
                // drawn.
                if (inside(mouseX, mouseY, variantX(i), 30, variantWidth(), BUTTON_H)) {
                    click();
                    // variant must be set before showScene, whose wrap uses the new variant's
                    // scene count.
                    variant = i;
                    showScene(0);
                    return true;
                }
            }
        }
        for (int i = 0; i < 3; i++) {
            if (inside(mouseX, mouseY, buttonX(i), buttonsY(), BUTTON_W, BUTTON_H)) {
                click();
                // Previous and next wrap round the variant's scenes through showScene.
                if (i == 0) showScene(sceneIndex - 1);
                else if (i == 2) showScene(sceneIndex + 1);
                else if (ticks >= scene().totalTicks) showScene(sceneIndex); // replay a finished scene
                else paused = !paused;
                return true;
            }
        }
        // The timeline seeks to the clicked tick.
        if (inside(mouseX, mouseY, 10, timelineY() - 3, viewRight() - 10, 9)) {
            // Maps the click's x across the view width to a tick. On a bar from 10 to 370 in a
            // 120-tick scene, a click at 100 gives round(90/360*120) = 30. The built entities and
            // the pause flag are kept.
            ticks = Math.round((float) ((mouseX - 10) / (viewRight() - 10) * scene().totalTicks));
            return true;
        }
        // Uses the same column drawLinks uses, one LINK_STEP per guide from the view's top.
        int x = field_22789 - 10 - LINK_STEP;
        for (int i = 0; i < links.size(); i++) {
            if (inside(mouseX, mouseY, x, viewTop() + i * LINK_STEP, LINK_STEP - 2, LINK_STEP - 2)) {
                click();
                // The related guide opens over the same parent, so closing it skips this page.
                class_310.method_1551().method_1507(new PonderScreen(links.get(i), parent));
                return true;
            }
        }
        return false;
    }

    private static void click() {
        class_310.method_1551().method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1.0F));
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // GLFW key codes: 32 space, 262 right, 263 left.
        if (keyCode == 32) {
            // Space toggles pause even on a finished scene, where the clock stays at its end
            // either way.
            paused = !paused;
            return true;
        }
        if (keyCode == 262) {
            // Keyframe jumps keep the built entities and leave the pause flag as it is.
            ticks = nextKeyframe();
            return true;
        }
        if (keyCode == 263) {
            ticks = previousKeyframe();
            return true;
        }
        // The guide key closes the page, as it closes the list.
        if (GuideListScreen.key != null && GuideListScreen.key.method_1417(keyCode, scanCode)) {
            method_25419();
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    /** Returns to the screen this page was opened from. */
    @Override
    public void method_25419() {
        class_310.method_1551().method_1507(parent);
    }

    @Override
    public boolean method_25421() {
        return true;
    }
}
