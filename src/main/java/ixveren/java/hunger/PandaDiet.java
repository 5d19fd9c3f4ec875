package ixveren.java.hunger;

import net.minecraft.class_1440;
import net.minecraft.class_1937;
import net.minecraft.class_2211;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

/**
 * The Panda's bamboo diet: which bamboo is edible, where the nearest reachable stalk is,
 * and how a stalk is reset after a bite.
 */
public final class PandaDiet {

    /** Ticks of hunger restored per bamboo eaten. */
    public static final int BAMBOO_GAIN = 1500;

    public static final int REACH = 2;

    public static final int REACH_UP = 1;

    private PandaDiet() {}

    public static boolean isPanda(Object o) {
        return o instanceof class_1440;
    }

    /** Walks up from the eaten block to the top of the stalk and resets its stage to 0. */
    public static void wakeStalk(class_1937 level, class_2338 eaten) {
        class_2338 top = eaten;
        // Climbs to the highest bamboo in the unbroken run above the eaten block.
        while (level.method_8320(top.method_10084()).method_27852(class_2246.field_10211)) {
            top = top.method_10084();
        }

        class_2680 top_state = level.method_8320(top);
        // Returns without a write if the top is not bamboo (for example, the eaten block is gone
        // and nothing stands above it) or if the stage is already 0.
        if (!top_state.method_27852(class_2246.field_10211)
                || top_state.method_11654(class_2211.field_9916) == 0) {
            return;
        }
        // Flag 2: send the change to clients.
        level.method_8652(top, top_state.method_11657(class_2211.field_9916, 0), 2);
    }

    /** True for a Panda-edible bamboo position: one stalk with one stalk directly below. */
    public static boolean isEdibleBamboo(class_1937 level, class_2338 pos) {
        // The lowest block of a stalk never has bamboo beneath it, so it is never edible and the
        // stalk keeps its base.
        return level.method_8320(pos).method_27852(class_2246.field_10211)
                && level.method_8320(pos.method_10074()).method_27852(class_2246.field_10211);
    }

    /**
     * Nearest edible bamboo within {@link #REACH} horizontal and {@link #REACH_UP} upward cells
     * whose column centre lies within 2.5 blocks of the panda, or {@code null}.
     */
    public static class_2338 reachableBamboo(class_1440 panda) {
        class_1937 level = panda.method_37908();
        class_2338 base = panda.method_24515();
        class_2338 best = null;
        double bestDist = Double.MAX_VALUE;
        class_2338.class_2339 cur = new class_2338.class_2339();
        for (int dx = -REACH; dx <= REACH; dx++) {
            for (int dz = -REACH; dz <= REACH; dz++) {
                // Only feet level and one above: 5 × 5 × 2 = 50 cells per call.
                for (int dy = 0; dy <= REACH_UP; dy++) {
                    cur.method_10103(base.method_10263() + dx, base.method_10264() + dy, base.method_10260() + dz);
                    if (isEdibleBamboo(level, cur)) {
                        double dxw = (cur.method_10263() + 0.5) - panda.method_23317();
                        double dzw = (cur.method_10260() + 0.5) - panda.method_23321();
                        double d2 = dxw * dxw + dzw * dzw;
                        // 6.25 is 2.5 squared, measured horizontally. The strict < keeps the lower
                        // of two cells in the same column.
                        if (d2 <= 6.25 && d2 < bestDist) {
                            bestDist = d2;
                            best = cur.method_10062();
                        }
                    }
                }
            }
        }
        return best;
    }
}
