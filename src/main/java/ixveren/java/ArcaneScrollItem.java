/*
 * An item subclass that holds one enchantment id string, fixed when the item is constructed, and
 * answers true from method_7886 for every stack, whatever its components.
 */
package ixveren.java;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

/**
 * An Arcane Scroll: an item bound to one enchantment (see {@link ArcaneScrolls}), shown with the
 * enchantment glint.
 */
public class ArcaneScrollItem extends class_1792 {

    private final String enchant;

    public ArcaneScrollItem(class_1792.class_1793 settings, String enchant) {
        super(settings);
        this.enchant = enchant;
    }

    /** The enchantment id this scroll carries, e.g. "sharpness". */
    public String enchant() {
        return enchant;
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }
}
