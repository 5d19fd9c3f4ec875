package squeek.appleskin.helpers;

import net.minecraft.class_4174;

/** Stand-in for AppleSkin's FoodHelper: questions about food values. */
public final class FoodHelper {
    private FoodHelper() {}

    /**
     * Whether the food is "rotten" (carries a harmful effect). The stand-in food component carries
     * no effects, so nothing is rotten here.
     */
    public static boolean isRotten(class_4174 food) {
        // Always false in this stub, unlike AppleSkin, which checks the food's effects to decide.
        return false;
    }
}
