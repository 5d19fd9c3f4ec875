/*
 * Offers static helpers for crop growth code elsewhere. isLightGatedCrop decides whether a state
 * falls under the rule, and effectiveLight computes the value the rule compares. logOnce reports
 * each crop block's first blocked and first allowed outcome. The threshold of 8 is not applied
 * here, so callers must compare effectiveLight against it themselves.
 */
package ixveren.java;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_7923;

/**
 * Light rule for crops: a crop grows only in light 8 or more, counting sky light as it is at
 * the current time of day, so crops lit by the sun stop growing at night unless a lamp lights
 * them. Every crop block (class_2302) is gated this way.
 */
public final class CropLight {

    /** Block and outcome pairs already logged, so each is logged only once. */
    private static final Set<String> LOGGED = ConcurrentHashMap.newKeySet();

    private CropLight() {}

    /** Whether the crop at this state is subject to the light rule. */
    public static boolean isLightGatedCrop(class_2680 state) {
        // Any block extending class_2302 matches, subclasses from other mods included.
        return state.method_26204() instanceof class_2302;
    }

    /**
     * The light the crop at {@code pos} gets: block light, or sky light darkened by the time of
     * day, whichever is higher.
     */
    public static int effectiveLight(class_1937 level, class_2338 pos) {
        // Passing the level's current sky darkening makes the same spot read lower at night
        // without any change to the blocks around it.
        return level.method_22346(pos, level.method_8594());
    }

    /**
     * Logs the first time a crop block is held back by darkness ({@code blocked}) or grows by the
     * mod's rule, once per block and outcome.
     */
    public static void logOnce(boolean blocked, class_2680 state, class_1937 level, class_2338 pos) {
        class_2248 block = state.method_26204();
        // Keyed by block id and outcome, not by position, so a second dark field of the same crop
        // logs nothing.
        String key = class_7923.field_41175.method_10221(block) + (blocked ? ":dark" : ":grow");
        if (!LOGGED.add(key)) {
            return;
        }
        // Light is worked out again here, so the logged value is the one at the moment of logging.
        BetterThanWolvesTilling.LOGGER.info("[{}] Crop light: {} at {} has light {} - {}.",
                BetterThanWolvesTilling.MOD_ID, class_7923.field_41175.method_10221(block), pos,
                effectiveLight(level, pos), blocked ? "too dark, no growth" : "growing by the mod's crop rule");
    }
}
