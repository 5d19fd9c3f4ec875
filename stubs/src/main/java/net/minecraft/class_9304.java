package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Stand-in for Minecraft's ItemEnchantmentsComponent (class_9304): enchantments with their levels, immutable. */
public final class class_9304 {
    /** DEFAULT: no enchantments */
    public static final class_9304 field_49385 = new class_9304(Map.of());

    private final Map<class_6880<class_1887>, Integer> enchantments;

    private class_9304(Map<class_6880<class_1887>, Integer> enchantments) {
        // Levels are not checked and insertion order is kept; Minecraft throws for a level outside
        // 0 to 255 and keeps no order.
        this.enchantments = Collections.unmodifiableMap(new LinkedHashMap<>(enchantments));
    }

    /** getLevel: 0 when absent */
    public int method_57536(class_6880<class_1887> enchantment) {
        return enchantments.getOrDefault(enchantment, 0);
    }

    /** getEnchantments */
    public Set<class_6880<class_1887>> method_57534() {
        return enchantments.keySet();
    }

    /** getEnchantmentEntries: each enchantment with its level */
    public Set<it.unimi.dsi.fastutil.objects.Object2IntMap.Entry<class_6880<class_1887>>> method_57539() {
        Set<it.unimi.dsi.fastutil.objects.Object2IntMap.Entry<class_6880<class_1887>>> entries = new java.util.LinkedHashSet<>();
        for (Map.Entry<class_6880<class_1887>, Integer> e : enchantments.entrySet()) {
            entries.add(new it.unimi.dsi.fastutil.objects.AbstractObject2IntMap.BasicEntry<>(e.getKey(), e.getValue()));
        }
        return Collections.unmodifiableSet(entries);
    }

    /** getSize */
    public int method_57541() {
        return enchantments.size();
    }

    /** isEmpty */
    public boolean method_57543() {
        return enchantments.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        // No tooltip-visibility flag is kept, so equality and text compare enchantments only,
        // unlike Minecraft.
        return o instanceof class_9304 other && other.enchantments.equals(enchantments);
    }

    @Override
    public int hashCode() {
        return enchantments.hashCode();
    }

    @Override
    public String toString() {
        return "ItemEnchantments{" + enchantments + "}";
    }

    /** Builder */
    public static final class class_9305 {
        private final Map<class_6880<class_1887>, Integer> enchantments = new LinkedHashMap<>();

        public class_9305(class_9304 start) {
            enchantments.putAll(start.enchantments);
        }

        /** set: the given level, removing the enchantment at level 0 or below */
        public void method_57547(class_6880<class_1887> enchantment, int level) {
            if (level <= 0) {
                enchantments.remove(enchantment);
            } else {
                enchantments.put(enchantment, Math.min(level, 255));
            }
        }

        /** add: keeps the higher of the present and given level */
        public void method_57548(class_6880<class_1887> enchantment, int level) {
            if (level > 0) {
                enchantments.merge(enchantment, Math.min(level, 255), Math::max);
            }
        }

        /** build */
        public class_9304 method_57549() {
            return new class_9304(enchantments);
        }
    }
}
