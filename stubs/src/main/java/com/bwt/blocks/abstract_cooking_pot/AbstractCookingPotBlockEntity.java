package com.bwt.blocks.abstract_cooking_pot;

import net.minecraft.class_1277;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

/** Stand-in for Better With Time's AbstractCookingPotBlockEntity: a pot's 27 slots and how many are filled. */
public abstract class AbstractCookingPotBlockEntity extends class_2586 {
    /** The pot's contents. */
    public final class_1277 inventory = new class_1277(27);
    /** How many slots hold something, as of the last count. */
    public int slotsOccupied;

    protected AbstractCookingPotBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }

    /** Recounts the filled slots (stand-in for the pot's own bookkeeping after its inventory changes). */
    public void updateSlotsOccupied() {
        int n = 0;
        for (int i = 0; i < inventory.method_5439(); i++) {
            if (!inventory.method_5438(i).method_7960()) n++;
        }
        slotsOccupied = n;
    }
}
