package org.btwr.self_sustainable.block.entity;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2680;
import net.minecraft.class_3920;
import net.minecraft.class_3924;

/** Stand-in for Self Sustainable's VariableCampfireBE: its campfire block entity, whose items cook for its total cook time. */
public class VariableCampfireBE extends class_3924 {
    public VariableCampfireBE(class_2338 pos, class_2680 state) {
        super(pos, state);
    }

    public class_2371<class_1799> getItemsBeingCooked() {
        return method_11224();
    }

    /** Ticks an item takes to cook on this campfire: the campfire recipes' default time. */
    public int getTotalCookTime() {
        return 600;
    }

    /** Every item cooks for {@link #getTotalCookTime}. */
    @Override
    protected int cookTime(class_3920 recipe) {
        return getTotalCookTime();
    }
}
