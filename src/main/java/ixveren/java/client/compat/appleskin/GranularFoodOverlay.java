package ixveren.java.client.compat.appleskin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Food values for the tooltip overlay when Granular Hunger's hunger pips are taken into account.
 */
@Environment(EnvType.CLIENT)
public interface GranularFoodOverlay {
    /** Whether the granular values below apply. */
    boolean bto$granular();

    /** The default hunger points of the food. */
    int bto$defaultPoints();

    /** The modified hunger points of the food. */
    int bto$modifiedPoints();

    /** Whether the saturation row is left out. */
    boolean bto$hideSaturation();
}
