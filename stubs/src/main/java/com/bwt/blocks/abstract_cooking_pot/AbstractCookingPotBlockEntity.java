/*
 * Items inside the pot's block space go, as a copy of their stack, into the first empty slot and
 * are discarded. Items that find no empty slot stay, and slotsOccupied is recounted every tick.
 */
package com.bwt.blocks.abstract_cooking_pot;

import net.minecraft.class_1277;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

/**
 * Stand-in for Better With Time's AbstractCookingPotBlockEntity: a pot's 27 slots and how many are filled; an upright
 * pot takes in the items that fall into it.
 */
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

    /** The server ticker: an upright pot takes the items inside its block into its free slots. */
    public static void tick(class_1937 world, class_2338 pos, class_2680 state, AbstractCookingPotBlockEntity pot) {
        if (state.method_11654(AbstractCookingPotBlock.TIP_DIRECTION) != class_2350.field_11036) return;
        for (class_1542 item : world.method_8390(class_1542.class, new class_238(pos), e -> !e.method_31481())) {
            for (int i = 0; i < pot.inventory.method_5439(); i++) {
                if (pot.inventory.method_5438(i).method_7960()) {
                    pot.inventory.method_5447(i, item.method_6983().method_7972());
                    item.method_31472();
                    break;
                }
            }
        }
        pot.updateSlotsOccupied();
    }
}
