package snownee.jade.api.ui;

import net.minecraft.class_2960;
import net.minecraft.class_332;

/** Stand-in for Jade's IDisplayHelper: drawing helpers. */
public class IDisplayHelper {
    private static final IDisplayHelper INSTANCE = new IDisplayHelper();

    public static IDisplayHelper get() {
        return INSTANCE;
    }

    /** Draws a GUI sprite. */
    public void blitSprite(class_332 graphics, class_2960 sprite, int x, int y, int width, int height) {
        graphics.method_52706(sprite, x, y, width, height);
    }
}
