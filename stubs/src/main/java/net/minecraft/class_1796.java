package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's ItemCooldownManager (class_1796): which items a player must wait to use again. */
public class class_1796 {
    private final Map<class_1792, int[]> entries = new HashMap<>();
    private int tick;

    /** isCoolingDown */
    public boolean method_7904(class_1792 item) {
        return method_7905(item, 0.0F) > 0.0F;
    }

    /** getCooldownProgress(item, tickDelta): 1 just after starting, falling to 0 */
    public float method_7905(class_1792 item, float tickDelta) {
        int[] entry = entries.get(item);
        if (entry == null) {
            return 0.0F;
        }
        float total = entry[1] - entry[0];
        float left = entry[1] - (tick + tickDelta);
        return total <= 0 ? 0.0F : Math.max(0.0F, Math.min(1.0F, left / total));
    }

    /** update: one tick passes; finished cooldowns are dropped */
    public void method_7903() {
        tick++;
        entries.values().removeIf(entry -> entry[1] <= tick);
    }

    /** set(item, duration) */
    public void method_7906(class_1792 item, int duration) {
        // Nothing is told of the new cooldown, unlike Minecraft's ItemCooldownManager, whose set
        // and update call onCooldownUpdate hooks that its server side uses to inform the client.
        entries.put(item, new int[] {tick, tick + duration});
    }

    /** remove(item) */
    public void method_7900(class_1792 item) {
        entries.remove(item);
    }
}
