/*
 * Adds a build-guide widget to REI's recipe-viewing screen once the screen has laid out its
 * workstation panel. The injected method reads several things through reflection, each read in its
 * own try so that a failure only empties or nulls that input: the page's displays, the current
 * category, the result and ingredient stacks REI looked up, and every display in the current tab.
 * It then works out a position from the workstation panel or the screen bounds and passes
 * everything to BuildGuideTab.forDisplays. It adds the result to the screen's widget list when it
 * is not null. Two static counters, shared by every screen instance, cap the info and warning
 * logs.
 */
package ixveren.java.client.mixin.rei;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.client.compat.rei.BuildGuideTab;
import ixveren.java.client.compat.rei.ponder.GuideMemory;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.client.gui.screen.DisplayScreen;
import me.shedaniel.rei.api.client.gui.widgets.Panel;
import me.shedaniel.rei.api.client.gui.widgets.Widget;
import me.shedaniel.rei.api.client.registry.display.DisplayCategory;
import me.shedaniel.rei.api.common.display.Display;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds the build-guide tab ({@link BuildGuideTab}) to REI's recipe-display screen.
 *
 * <p>The tab is built from the page's displays, the current tab's displays, the category, and the
 * result and ingredient stacks REI looked up for the screen.
 */
@Environment(EnvType.CLIENT)
@Mixin(targets = "me/shedaniel/rei/impl/client/gui/screen/DefaultDisplayViewingScreen", remap = false)
public abstract class BuildGuideTabMixin {

    /**
     * This is read after initWorkstations has run; a null panel sends the tab to the screen-bounds
     * placement below.
     */
    @Shadow
    private Panel workingStationsBaseWidget;

    /**
     * Counts calls of the injector across all screens; only the first six write an info line.
     */
    private static int bto$logged;
    /**
     * Counts failures passed to bto$warn from every read site together.
     */
    private static int bto$warnings;

    @Inject(method = "initWorkstations", at = @At("TAIL"), require = 0)
    private void bto$buildGuideTab(List<Widget> initWidgets, CallbackInfo ci) {
        // REI internals are read reflectively; a failure skips that part instead of crashing.
        List<Display> displays = new ArrayList<>();
        try {
            // getMethod finds only public methods, inherited ones included; a result that is not a
            // List leaves the page's displays empty.
            Object current = this.getClass().getMethod("getCurrentDisplayed").invoke(this);
            if (current instanceof List<?> specs) {
                Method getDisplay = Class.forName("me.shedaniel.rei.impl.display.DisplaySpec")
                    .getMethod("provideInternalDisplay");
                for (Object spec : specs) {
                    try {
                        // This try covers one spec at a time, so a spec that fails to unwrap is
                        // skipped and the others are still collected.
                        if (getDisplay.invoke(spec) instanceof Display d) displays.add(d);
                    } catch (ReflectiveOperationException | RuntimeException e) {
                        bto$warn("a display", e);
                    }
                }
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            bto$warn("the page's displays", e);
        }
        // Place the tab below the workstation panel, or left of the screen when there is none.
        Rectangle panel = workingStationsBaseWidget != null ? workingStationsBaseWidget.getBounds() : null;
        int x;
        int y;
        if (panel != null) {
            // Worked example: with a panel ending at x 200 and a SIZE of 20, x is 200 - 8 - 20 - 1
            // = 171, so the tab's right edge sits 9 pixels inside the panel's right edge.
            x = panel.getMaxX() - 8 - BuildGuideTab.SIZE - 1;
            y = panel.getMaxY() + 3;
        } else {
            Rectangle bounds = ((DisplayScreen) this).getBounds();
            // Here the tab ends one pixel left of the screen's bounds and sits 16 pixels below
            // their top.
            x = bounds.x - BuildGuideTab.SIZE - 1;
            y = bounds.y + 16;
        }
        // This stays null when the lookup fails or returns something other than a DisplayCategory,
        // and forDisplays then receives null.
        class_2960 category = null;
        try {
            Object current = this.getClass().getMethod("getCurrentCategory").invoke(this);
            if (current instanceof DisplayCategory<?> c) category = c.getCategoryIdentifier().getIdentifier();
        } catch (ReflectiveOperationException | RuntimeException e) {
            bto$warn("the page's tab", e);
        }
        // This also catches runtime failures from building or adding the widget, so the screen
        // still opens without the tab.
        try {
            // The result and ingredient stacks REI looked up for this screen.
            List<?> results = List.of();
            List<?> ingredients = List.of();
            // Both reads share one try, so if reading the results fails, the ingredients are never
            // read and stay empty.
            try {
                Object u = this.getClass().getMethod("getResultsToNotice").invoke(this);
                if (u instanceof List<?> l) results = l;
                Object n = this.getClass().getMethod("getIngredientsToNotice").invoke(this);
                if (n instanceof List<?> l) ingredients = l;
            } catch (ReflectiveOperationException | RuntimeException e) {
                bto$warn("the looked-up stacks", e);
            }

            // All displays of the current tab, not just the page's.
            List<Display> tab = new ArrayList<>();
            try {
                Field categoryMap = Class.forName(
                        "me.shedaniel.rei.impl.client.gui.screen.AbstractDisplayViewingScreen")
                    .getDeclaredField("categoryMap");
                // This lets get read the field whatever its access modifier.
                categoryMap.setAccessible(true);
                Object current = this.getClass().getMethod("getCurrentCategory").invoke(this);
                // If the map has no entry for the current category, tab stays empty and there is
                // no fallback.
                if (categoryMap.get(this) instanceof Map<?, ?> inTabs
                        && inTabs.get(current) instanceof List<?> raw) {
                    Method getDisplay = Class.forName("me.shedaniel.rei.impl.display.DisplaySpec")
                        .getMethod("provideInternalDisplay");
                    for (Object spec : raw) {
                        // There is no per-spec try here, so one failing spec aborts the block, and
                        // the catch below replaces any partly filled tab with the page's displays.
                        if (getDisplay.invoke(spec) instanceof Display d) tab.add(d);
                    }
                }
            } catch (ReflectiveOperationException | RuntimeException e) {
                bto$warn("the tab's displays", e);
                tab = displays; // fall back to the page's displays
            }
            BuildGuideTab built = BuildGuideTab.forDisplays(category, displays, tab, results, ingredients, x, y);
            if (built != null) initWidgets.add(built);
            // The post-increment compares the old count, so calls 0 through 5 are logged.
            if (bto$logged++ < 6) {
                BetterThanWolvesTilling.LOGGER.info("Build guide tab: {} on {} display(s) of {}, remembered {}, tab {}",
                    built != null ? "a guide" : "nothing",
                    displays.size(),
                    category,
                    GuideMemory.last != null,
                    built != null ? "shown" : "none");
            }
        } catch (RuntimeException e) {
            bto$warn("the tab", e);
        }
    }

    // Logs at most three warnings.
    private static void bto$warn(String what, Throwable cause) {
        // The same post-increment pattern means only the first three failures, whatever their
        // site, are logged.
        if (bto$warnings++ < 3) {
            BetterThanWolvesTilling.LOGGER.warn("Build guide tab: reading {} failed", what, cause);
        }
    }
}
