package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's StatHandler (class_3469): statistic values in a map, 0 when unset. */
public class class_3469 {
    private final Map<class_3445<?>, Integer> values = new HashMap<>();

    /** setStat(player, stat, value) */
    public void method_15023(class_1657 player, class_3445<?> stat, int value) {
        values.put(stat, value);
    }

    /** increaseStat(player, stat, amount) */
    public void method_15022(class_1657 player, class_3445<?> stat, int amount) {
        method_15023(player, stat, (int) Math.min((long) method_15025(stat) + amount, Integer.MAX_VALUE));
    }

    /** getStat(stat) */
    public int method_15025(class_3445<?> stat) {
        return values.getOrDefault(stat, 0);
    }
}
