package ixveren.java.onion;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

/**
 * Chopped Onions. Crafting them sets off {@link OnionTears}. Without granular hunger, eating them
 * restores a single hunger point; with it, the hunger pips added in {@link Onions} do the feeding.
 */
public class ChoppedOnionItem extends class_1792 {

    /** Hunger pips given to chopped onions when granular hunger is loaded. */
    public static final int GRANULAR_POINTS = 2;

    public ChoppedOnionItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public void method_54465(class_1799 stack, class_1937 level, class_1657 player) {
        super.method_54465(stack, level, player);
        // OnionTears returns at once for any level that is not a server level, so no side check is
        // needed here.
        OnionTears.onChopped(level, player);
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 level, class_1309 entity) {
        // Only players get the extra point, and only without granular hunger, so the two feeding
        // paths never both apply.
        if (!level.method_8608() && entity instanceof class_1657 player
                && !FabricLoader.getInstance().isModLoaded("granular_hunger")) {
            player.method_7344().method_7585(1, 0.0F);
        }
        // Runs in every case, so the item is handled like any other food after the extra point.
        return super.method_7861(stack, level, entity);
    }
}
