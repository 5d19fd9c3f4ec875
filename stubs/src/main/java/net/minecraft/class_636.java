package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's ClientPlayerInteractionManager (class_636): records the menu buttons pressed. */
public class class_636 {
    /** Every clickButton call as {syncId, buttonId} (stand-in record). */
    public final List<int[]> buttonClicks = new ArrayList<>();

    /** clickButton(syncId, buttonId) */
    public void method_2900(int syncId, int buttonId) {
        buttonClicks.add(new int[]{syncId, buttonId});
    }
}
