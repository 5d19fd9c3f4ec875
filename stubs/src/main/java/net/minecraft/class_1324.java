package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Minecraft's EntityAttributeInstance (class_1324): an attribute's base value and its modifiers. */
public class class_1324 {
    private final Map<class_2960, class_1322> modifiers = new LinkedHashMap<>();
    private double baseValue;

    public class_1324(class_6880<class_1320> type) {
        this.baseValue = type.comp_349().method_26829();
    }

    /** getBaseValue */
    public double method_6201() {
        return baseValue;
    }

    /** setBaseValue */
    public void method_6192(double value) {
        baseValue = value;
    }

    /** addTemporaryModifier: fails when a modifier with that id is already applied */
    public void method_55696(class_1322 modifier) {
        if (modifiers.putIfAbsent(modifier.id, modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
    }

    /** removeModifier(id): whether one was removed */
    public boolean method_6200(class_2960 id) {
        return modifiers.remove(id) != null;
    }

    /** getValue: base plus additions, then base multipliers, then total multipliers */
    public double method_6194() {
        double base = baseValue;
        for (class_1322 m : modifiers.values()) {
            if (m.operation == class_1322.class_1323.field_6328) {
                base += m.value;
            }
        }
        double total = base;
        for (class_1322 m : modifiers.values()) {
            if (m.operation == class_1322.class_1323.field_6330) {
                total += base * m.value;
            }
        }
        for (class_1322 m : modifiers.values()) {
            if (m.operation == class_1322.class_1323.field_6331) {
                total *= 1.0 + m.value;
            }
        }
        // This returns the total unclamped, whereas the game passes it through the attribute's
        // clamp, so a clamped attribute can exceed its range here.
        return total;
    }
}
