package com.bwt.blocks.mech_hopper;

import net.minecraft.class_1263;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

/** Stand-in for Better With Time's MechHopperBlockEntity: a mechanical hopper's 18 slots plus its filter slot (the last one). */
public class MechHopperBlockEntity extends class_2586 implements class_1263 {
    /** The slot that holds the filter. */
    public static final int FILTER_SLOT = 18;
    /** Stand-in only: the block entity type these hoppers are made with. */
    public static final class_2591<MechHopperBlockEntity> TYPE = new class_2591<>(MechHopperBlockEntity::new);

    private final class_2371<class_1799> inventory = class_2371.method_10213(FILTER_SLOT + 1, class_1799.field_8037);

    public MechHopperBlockEntity(class_2338 pos, class_2680 state) {
        super(TYPE, pos, state);
    }

    /** The item in the filter slot (air when it is empty). */
    public class_1792 getFilterItem() {
        return inventory.get(FILTER_SLOT).method_7909();
    }

    @Override
    public int method_5439() {
        return inventory.size();
    }

    @Override
    public class_1799 method_5438(int slot) {
        return inventory.get(slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        inventory.set(slot, stack);
        method_5431();
    }
}
