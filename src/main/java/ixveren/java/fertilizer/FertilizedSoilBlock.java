/*
 * The constructor fixes one multiplier per block instance, and the growth hook returns it no
 * matter the level, position or plant. copyShared is a static helper for swapping one soil state
 * for another while keeping the property values they both have.
 */
package ixveren.java.fertilizer;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2344;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_4970;

import org.btwr.shared_library.api.block.interfaces.added.BlockAdded;

/**
 * Farmland that makes the crops on it grow faster: a farmland block whose plant growth
 * multiplier (as btwr_sl asks every soil for it) is the one it was built with, 2.0 for keratin
 * farmland and 4.0 for the stacked tier. Otherwise it behaves as farmland.
 */
public class FertilizedSoilBlock extends class_2344 implements BlockAdded {

    private final float multiplier;

    public FertilizedSoilBlock(class_4970.class_2251 settings, float multiplier) {
        super(settings);
        this.multiplier = multiplier;
    }

    @Override
    public float btwr$getPlantGrowthOnMultiplier(class_1937 level, class_2338 pos, class_2248 plant) {
        return multiplier;
    }

    /**
     * {@code target} with every property value that {@code source} also has, so fertilizing keeps
     * the soil's moisture (and any other property both soils share).
     */
    public static class_2680 copyShared(class_2680 source, class_2680 target) {
        class_2680 out = target;
        for (class_2769<?> property : source.method_28501()) {
            if (out.method_28498(property)) {
                // The generic helper ties each property to its own value type; for example, a
                // moisture value copied from farmland onto this block stays the same, while a
                // property the target lacks is skipped.
                out = copy(source, out, property);
            }
        }
        return out;
    }

    private static <T extends Comparable<T>> class_2680 copy(class_2680 from, class_2680 to, class_2769<T> property) {
        return to.method_11657(property, from.method_11654(property));
    }
}
