/*
 * Item subclass for the needles that only passes its settings up to class_1792.
 */
package ixveren.java.btwknitting.item;

import net.minecraft.class_1792;

public class KnittingNeedlesItem extends class_1792 {
    public KnittingNeedlesItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
