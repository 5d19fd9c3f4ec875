/*
 * A single stateless check for growth code elsewhere; it tests sky visibility from the block above
 * pos, so the hemp block itself never blocks its own view.
 */
package ixveren.java;

import net.minecraft.class_1937;
import net.minecraft.class_2338;

/**
 * Hemp's growth rule: hemp grows only under the open sky (the "sun" reason its Jade row gives
 * when it does not).
 */
public final class HempRules {

    private HempRules() {}

    /** Whether the hemp at {@code pos} sees the sky from the block above it. */
    public static boolean hasGrowthLight(class_1937 level, class_2338 pos) {
        return level.method_8311(pos.method_10084());
    }
}
