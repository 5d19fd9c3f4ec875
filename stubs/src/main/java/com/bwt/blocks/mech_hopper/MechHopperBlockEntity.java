/*
 * Works only while mechPower, copied from the block's MECH_POWERED whenever the state is set, is
 * above 0. Each powered tick first deals with a soul count of 8 or more: an urn below becomes a
 * dropped soul urn item and the count resets; otherwise the contents spill and the block breaks.
 * Then, with the filter item set, each ground netherrack stack in the half block above becomes as
 * much hellfire dust, adding one soul per item. This happens only if the dust fits.
 */
package com.bwt.blocks.mech_hopper;

import com.bwt.blocks.BwtBlocks;
import com.bwt.blocks.MechPowerBlockBase;
import com.bwt.items.BwtItems;

import net.minecraft.class_1263;
import net.minecraft.class_1264;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

/**
 * Stand-in for Better With Time's MechHopperBlockEntity: a mechanical hopper's 18 slots plus its filter slot (the
 * last one). Powered, it filters the items lying on it: ground netherrack through a soul sand filter leaves hellfire
 * dust and one soul each; 8 souls are bottled into an urn below, or overload the hopper.
 */
public class MechHopperBlockEntity extends class_2586 implements class_1263 {
    /** The slot that holds the filter. */
    public static final int FILTER_SLOT = 18;
    /** Stand-in only: the block entity type these hoppers are made with. */
    public static final class_2591<MechHopperBlockEntity> TYPE = new class_2591<>(MechHopperBlockEntity::new);
    private static final int MAX_SOULS = 8;

    private final class_2371<class_1799> inventory = class_2371.method_10213(FILTER_SLOT + 1, class_1799.field_8037);
    protected int soulCount;
    protected int xpCount;
    protected int xpDropCooldown;
    protected int mechPower;

    public MechHopperBlockEntity(class_2338 pos, class_2680 state) {
        super(TYPE, pos, state);
        method_31664(state);
    }

    /** The hopper runs on the power its block receives. */
    @Override
    public void method_31664(class_2680 state) {
        super.method_31664(state);
        mechPower = state.method_28498(MechPowerBlockBase.MECH_POWERED) && state.method_11654(MechPowerBlockBase.MECH_POWERED) ? 1 : 0;
    }

    /** One server tick: while powered, deals with the souls gathered so far, then filters what lies on the hopper. */
    public static void tick(class_1937 level, class_2338 pos, class_2680 state, MechHopperBlockEntity hopper) {
        if (hopper.mechPower <= 0) return;
        if (hopper.soulCount >= MAX_SOULS) {
            if (level.method_8320(pos.method_10074()).method_27852(BwtBlocks.urnBlock)) bottleSouls(level, hopper);
            else soulOverloadExplode(level, hopper);
        }
        class_238 top = new class_238(pos.method_10263(), pos.method_10264() + 1.0, pos.method_10260(),
                pos.method_10263() + 1.0, pos.method_10264() + 1.5, pos.method_10260() + 1.0);
        for (class_1542 item : level.method_8390(class_1542.class, top, e -> !e.method_31481())) {
            class_1799 stack = item.method_6983();
            if (hopper.getFilterItem() == class_1802.field_8067 && stack.method_31574(BwtItems.groundNetherrackItem)
                    && hopper.insert(new class_1799(BwtItems.hellfireDustItem, stack.method_7947()))) {
                hopper.soulCount += stack.method_7947();
                item.method_31472();
            }
        }
    }

    /** The souls fill the urn below: it becomes a soul urn item. */
    private static void bottleSouls(class_1937 level, MechHopperBlockEntity hopper) {
        class_2338 below = hopper.method_11016().method_10074();
        level.method_8650(below, false);
        class_1264.method_5449(level, below.method_10263() + 0.5, below.method_10264() + 0.5, below.method_10260() + 0.5,
                new class_1799(BwtItems.soulUrnItem));
        hopper.soulCount = 0;
    }

    /** Too many souls with nowhere to go: the hopper breaks and spills its contents. */
    private static void soulOverloadExplode(class_1937 level, MechHopperBlockEntity hopper) {
        class_1264.method_5451(level, hopper.method_11016(), hopper);
        level.method_22352(hopper.method_11016(), true);
    }

    /** Puts a stack into the first slot (not the filter) that takes all of it. */
    private boolean insert(class_1799 stack) {
        for (int i = 0; i < FILTER_SLOT; i++) {
            class_1799 slot = inventory.get(i);
            if (slot.method_7960()) {
                method_5447(i, stack);
                return true;
            }
            if (slot.method_31574(stack.method_7909()) && slot.method_7947() + stack.method_7947() <= slot.method_7914()) {
                slot.method_7933(stack.method_7947());
                method_5431();
                return true;
            }
        }
        return false;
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
