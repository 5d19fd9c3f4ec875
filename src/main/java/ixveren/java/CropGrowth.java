package ixveren.java;

import ixveren.java.trim.TrimGreenThumb;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

import org.btwr.shared_library.api.block.interfaces.added.BlockAdded;

/**
 * Crop growth. A crop with "growth_progress" in its state banks progress on
 * qualifying random ticks and advances one age stage once a stage's worth is
 * banked; other crops advance one stage by chance per qualifying tick. Ticks
 * in light below 8 or under a weed never qualify.
 */
public final class CropGrowth {

    private CropGrowth() {
    }

    /** Progress banked toward the crop's next age stage. */
    public static final class_2758 GROWTH_PROGRESS = class_2758.method_11867("growth_progress", 0, 15);

    /** Progress needed over all stages, divided by the crop's max age to get one stage's worth. */
    private static final int TOTAL_PROGRESS_TARGET = 42;

    /** Base progress gained per qualifying tick. */
    private static final float PROGRESS_TICK_CHANCE = 0.28f;

    /** Mean qualifying ticks to reach full growth for crops without the progress counter. */
    private static final float MEAN_TICKS_TO_MATURITY = 150.0f;

    /** Crops with a lower max age are not handled by {@link #tickCropNoProgress}. */
    public static final int MIN_MAX_AGE_FOR_FALLBACK = 3;

    public static void tickCrop(class_2302 block, class_3218 level, class_2338 pos, class_5819 random) {
        class_2680 state = level.method_8320(pos);
        // Crops without the property are left alone here; tickCropNoProgress handles them.
        if (!state.method_28498(GROWTH_PROGRESS)) return; // only handle blocks that have the property

        int age = block.method_9829(state);
        int maxAge = block.method_9827();
        // This return also covers maxAge 0, so the division below never sees a zero.
        if (age >= maxAge) return; // already grown

        if (CropLight.effectiveLight(level, pos) < 8) return;
        if (Weeds.blocksGrowthAbove(level, pos)) return;

        float wild = TrimGreenThumb.growthMultiplier(level, pos);
        float chance = PROGRESS_TICK_CHANCE * wild * soilMultiplier(level, pos, block);
        // The whole part is always gained and the fraction is rolled. At 0.28, a tick gains 1 with
        // 28% chance. At 1.12, it gains 1, plus a 12% chance of 2.
        int gained = (int) chance;
        if (random.method_43057() < chance - gained) gained++;
        if (gained == 0) return;

        // Progress needed per stage, clamped to the property's 1-15 range
        int progressPerStage = Math.min(15, Math.max(1, TOTAL_PROGRESS_TARGET / maxAge));
        int progress = state.method_11654(GROWTH_PROGRESS) + gained;

        // The else branch only stores values below progressPerStage, so the stored value stays
        // within 0-15.
        if (progress >= progressPerStage) {
            class_2680 grown = block.method_9828(age + 1);
            // Carry leftover progress across the stage boundary
            if (age + 1 < maxAge && grown.method_28498(GROWTH_PROGRESS)) {
                grown = grown.method_11657(GROWTH_PROGRESS, Math.min(progress - progressPerStage, 15));
            }
            level.method_8652(pos, grown, 3);
            if (age + 1 >= maxAge) notifySoilOfFullGrowth(level, pos, block);
        } else {
            level.method_8652(pos, state.method_11657(GROWTH_PROGRESS, progress), 3);
        }
    }

    /**
     * Checked once, at class load.
     */
    private static final boolean BTWR_SL = FabricLoader.getInstance().isModLoaded("btwr_sl");

    /** Growth multiplier of the soil below the crop; 1 without btwr_sl. */
    private static float soilMultiplier(class_3218 level, class_2338 crop, class_2302 block) {
        if (!BTWR_SL) {
            return 1f;
        }
        return soil(level, crop).btwr$getPlantGrowthOnMultiplier(level, crop.method_10074(), block);
    }

    /** The block below the crop, as btwr_sl's block view. */
    private static BlockAdded soil(class_3218 level, class_2338 crop) {
        // Only reached when BTWR_SL is true. The cast relies on the block below implementing
        // BlockAdded.
        return (BlockAdded) level.method_8320(crop.method_10074()).method_26204();
    }

    /** Tells the soil that the crop on it reached full growth. */
    private static void notifySoilOfFullGrowth(class_3218 level, class_2338 crop, class_2302 block) {
        if (BTWR_SL) {
            soil(level, crop).btwr$notifyOfFullStagePlantGrowthOn(level, crop.method_10074(), block);
        }
    }

    /** Stage growth for crops without the progress counter, up to their max age. */
    public static void tickCropNoProgress(class_2302 block, class_3218 level, class_2338 pos, class_5819 random) {
        int maxAge = block.method_9827();
        // Crops with max age 0-2 never grow through this path.
        if (maxAge < MIN_MAX_AGE_FOR_FALLBACK) return;
        tickStages(block, level, pos, random, maxAge);
    }

    /** Advances the crop one stage by chance, up to {@code readyAge}. */
    public static void tickStages(class_2302 block, class_3218 level, class_2338 pos, class_5819 random,
                                  int readyAge) {
        class_2680 state = level.method_8320(pos);
        int age = block.method_9829(state);
        if (age >= readyAge) return;

        if (CropLight.effectiveLight(level, pos) < 8) return;
        if (Weeds.blocksGrowthAbove(level, pos)) return;

        float wild = TrimGreenThumb.growthMultiplier(level, pos);
        // Each stage takes on average 150 / readyAge ticks, so all stages take about 150 in total.
        // With readyAge 7 the chance is about 0.047 per tick. Large multipliers are capped at a
        // certain step.
        float chancePerTick = Math.min(1f, readyAge / MEAN_TICKS_TO_MATURITY * wild
                * soilMultiplier(level, pos, block));
        if (random.method_43057() >= chancePerTick) return;

        level.method_8652(pos, block.method_9828(age + 1), 3);
        // Full growth here means readyAge, which may be below the block's own max age.
        if (age + 1 >= readyAge) notifySoilOfFullGrowth(level, pos, block);
    }

}
