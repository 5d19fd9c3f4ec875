package org.btwr.self_sustainable.block.entity;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2680;
import net.minecraft.class_3924;

/** Stand-in for Self Sustainable's VariableCampfireBE: its campfire block entity. */
public class VariableCampfireBE extends class_3924 {
    private final class_2371<class_1799> itemsBeingCooked = class_2371.method_10213(4, class_1799.field_8037);

    public VariableCampfireBE(class_2338 pos, class_2680 state) {
        super(pos, state);
    }

    public class_2371<class_1799> getItemsBeingCooked() {
        return itemsBeingCooked;
    }

    /** Ticks an item takes to cook on this campfire: the campfire recipes' default time. */
    public int getTotalCookTime() {
        return 600;
    }

    /** Saves the cooking items. */
    @Override
    protected void method_11007(net.minecraft.class_2487 nbt, net.minecraft.class_7225.class_7874 registries) {
        net.minecraft.class_1262.method_5426(nbt, itemsBeingCooked, registries);
    }

    /** Loads the cooking items. */
    @Override
    protected void method_11014(net.minecraft.class_2487 nbt, net.minecraft.class_7225.class_7874 registries) {
        net.minecraft.class_1262.method_5429(nbt, itemsBeingCooked, registries);
    }
}
