package org.btwr.shared_library.api.block.interfaces.added;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;

/** Stand-in for btwr_sl's BlockAdded: what that library adds to every block; a soil's plant growth multiplier (1 unless a block says otherwise) and its full-growth notice (ignored unless a block says otherwise). */
public interface BlockAdded {
    /** Growth multiplier this block gives the plant growing on it at {@code pos}. */
    default float btwr$getPlantGrowthOnMultiplier(class_1937 level, class_2338 pos, class_2248 plant) {
        return 1.0f;
    }

    /** Tells this block that the plant on it at {@code pos} reached full growth. */
    default void btwr$notifyOfFullStagePlantGrowthOn(class_1937 level, class_2338 pos, class_2248 plant) {
    }
}
