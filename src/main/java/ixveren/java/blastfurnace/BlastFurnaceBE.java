/*
 * A block entity that holds three stacks and three timers, runs smelting from serverTick, and also
 * serves as a container for hoppers and for BlastFurnaceBlock's insert and take calls. serverTick
 * burns fuel down, lights new fuel only when an ore can smelt and the output has room, advances
 * cookTime while both hold, and resets it otherwise. Every change to the contents or the lit state
 * ends in sync, which marks the entity dirty and sends an update whose NBT carries items and
 * timers.
 */
package ixveren.java.blastfurnace;

import ixveren.java.fuel.CookTimes;

import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

/**
 * The Brick Blast Furnace's contents and fire: an ore slot (raw iron, gold or copper), a fuel
 * slot and an output slot. While fuel burns, one ore smelts in 6400 ticks (320 s) into its ingot.
 * The contents are sent to clients so the renderer can show the ore and the fire.
 */
public class BlastFurnaceBE extends class_2586 implements class_1263 {

    public static final int ORE_SLOT = 0;
    public static final int FUEL_SLOT = 1;
    public static final int OUTPUT_SLOT = 2;
    public static final int SIZE = 3;

    /** Ticks to smelt one ore. */
    public static final int COOK_TICKS = CookTimes.FasterStation.BLAST_FURNACE.ticks();

    private final class_2371<class_1799> items = class_2371.method_10213(SIZE, class_1799.field_8037);
    /** Ticks the current fuel still burns, and how long it burned in all. */
    private int burnTime;
    /**
     * Set only when new fuel is lit and never counted down, unlike burnTime.
     */
    private int fuelTime;
    /** Ticks the current ore has smelted. */
    private int cookTime;

    public BlastFurnaceBE(class_2338 pos, class_2680 state) {
        super(BlastFurnaceContent.BLOCK_ENTITY, pos, state);
    }

    /** The ingot a raw ore smelts into, or an empty stack. */
    public static class_1799 resultFor(class_1799 ore) {
        // Each raw ore maps to its ingot. Any other item, including an empty stack, gives null and
        // so an empty result.
        class_1792 ingot = ore.method_31574(class_1802.field_33400) ? class_1802.field_8620
                : ore.method_31574(class_1802.field_33402) ? class_1802.field_8695
                : ore.method_31574(class_1802.field_33401) ? class_1802.field_27022 : null;
        // A fresh one-item stack is built on every call, so serverTick can put it straight into an
        // empty output slot.
        return ingot == null ? class_1799.field_8037 : new class_1799(ingot);
    }

    public static void serverTick(class_1937 level, class_2338 pos, class_2680 state, BlastFurnaceBE be) {
        // Taken before the countdown, so the LIT property is rewritten only when burning starts or
        // stops.
        boolean wasBurning = be.isBurning();
        boolean changed = false;
        // Fuel burns down even with nothing to smelt, so a lit furnace without ore still loses its
        // fire.
        if (be.burnTime > 0) {
            be.burnTime--;
        }
        class_1799 ore = be.items.get(ORE_SLOT);
        class_1799 result = resultFor(ore);
        boolean canSmelt = !result.method_7960() && be.hasRoomFor(result);
        // New fuel is taken only once the old fuel has run out and something can smelt, so with no
        // ore the fuel stays in its slot. If burnTime was 1 at the start of a tick, it reaches 0
        // above and the next fuel lights in the same tick, so the fire never goes out between
        // fuels.
        if (canSmelt && be.burnTime == 0) {
            class_1799 fuel = be.items.get(FUEL_SLOT);
            int ticks = BlastFurnaceFuel.burnTicks(fuel);
            if (ticks > 0) {
                be.burnTime = ticks;
                be.fuelTime = ticks;
                // The remainder is read before shrinking because it belongs to the item type, not
                // the stack.
                class_1792 remainder = fuel.method_7909().method_7858();
                // The stack shrinks in place, so the slot still holds the same stack object.
                fuel.method_7934(1);
                // An obsidian lava bucket leaves its empty bucket in the fuel slot.
                if (fuel.method_7960() && remainder != null) {
                    be.items.set(FUEL_SLOT, new class_1799(remainder));
                }
                changed = true;
            }
        }
        // With COOK_TICKS at 6400, an ore finishes on the 6400th tick in which both conditions
        // hold, and cookTime restarts at 0 for the next one.
        if (canSmelt && be.burnTime > 0) {
            be.cookTime++;
            if (be.cookTime >= COOK_TICKS) {
                be.cookTime = 0;
                class_1799 out = be.items.get(OUTPUT_SLOT);
                if (out.method_7960()) {
                    // A non-empty output was already matched by hasRoomFor, so adding one never
                    // passes the max stack size.
                    be.items.set(OUTPUT_SLOT, result);
                } else {
                    out.method_7933(1);
                }
                // ore is the live slot stack, so this removes one from the ore slot.
                ore.method_7934(1);
                changed = true;
            }
        } else if (be.cookTime > 0) {
            // Without fire or ore the progress is lost.
            be.cookTime = 0;
        }
        // Flag 3 updates neighbours and clients. method_9536 sees a BlastFurnaceBlock as the new
        // state, so the contents do not spill.
        if (wasBurning != be.isBurning()) {
            level.method_8652(pos, state.method_11657(BlastFurnaceBlock.LIT, be.isBurning()), 3);
            changed = true;
        }
        // Plain progress ticks do not sync, so clients see a new cookTime only after a slot change
        // or a lit change.
        if (changed) {
            be.sync();
        }
    }

    private boolean hasRoomFor(class_1799 result) {
        class_1799 out = items.get(OUTPUT_SLOT);
        // Room means an empty output, or the same item and components below the max stack size; 63
        // iron ingots still take one more.
        return out.method_7960() || (class_1799.method_31577(out, result) && out.method_7947() < out.method_7914());
    }

    /** Moves as much of {@code stack} into {@code slot} as fits; true if anything moved. */
    public boolean insert(int slot, class_1799 stack) {
        // The slot rules of method_5437 apply here, so ore goes only to slot 0, fuel only to slot
        // 1, and the output is never filled this way.
        if (stack.method_7960() || !method_5437(slot, stack)) {
            return false;
        }
        class_1799 here = items.get(slot);
        if (here.method_7960()) {
            // At most one max stack is split off, and the caller's stack keeps whatever did not
            // move.
            items.set(slot, stack.method_7971(Math.min(stack.method_7947(), stack.method_7914())));
        } else if (class_1799.method_31577(here, stack) && here.method_7947() < here.method_7914()) {
            // With 60 in the slot, 10 offered and a max of 64, 4 move and 6 stay with the caller.
            int moved = Math.min(stack.method_7947(), here.method_7914() - here.method_7947());
            here.method_7933(moved);
            stack.method_7934(moved);
        } else {
            return false;
        }
        sync();
        return true;
    }

    public boolean isBurning() {
        return burnTime > 0;
    }

    public int getBurnTime() {
        return burnTime;
    }

    public int getFuelTime() {
        return fuelTime;
    }

    public int getCookTime() {
        return cookTime;
    }

    /** Smelting progress of the current ore, 0..1. */
    public float getCookProgress() {
        // A cookTime of 3200 gives 0.5; the clamp keeps a saved cookTime above COOK_TICKS at 1.
        return Math.min(1.0F, cookTime / (float) COOK_TICKS);
    }

    public class_1799 getOre() {
        return items.get(ORE_SLOT);
    }

    public class_1799 getFuel() {
        return items.get(FUEL_SLOT);
    }

    public class_1799 getOutput() {
        return items.get(OUTPUT_SLOT);
    }

    /** Saves and sends the new contents to clients watching the furnace. */
    private void sync() {
        // The entity is marked dirty so it is saved. The call below passes the same state as old
        // and new, so the block is unchanged while client listeners get the block entity update.
        method_5431();
        // Without a level yet, the contents are only marked for saving.
        if (this.field_11863 != null) {
            this.field_11863.method_8413(this.field_11867, method_11010(), method_11010(), 3);
        }
    }

    @Override
    protected void method_11014(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11014(tag, registries);
        // Every slot is cleared first because reading fills only the slots present in the tag, so
        // a slot saved as empty would otherwise keep a stale stack. Timers missing from the tag
        // read as 0.
        for (int i = 0; i < SIZE; i++) {
            items.set(i, class_1799.field_8037);
        }
        class_1262.method_5429(tag, items, registries);
        burnTime = tag.method_10550("BurnTime");
        fuelTime = tag.method_10550("FuelTime");
        cookTime = tag.method_10550("CookTime");
    }

    @Override
    protected void method_11007(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11007(tag, registries);
        class_1262.method_5426(tag, items, registries);
        tag.method_10569("BurnTime", burnTime);
        tag.method_10569("FuelTime", fuelTime);
        tag.method_10569("CookTime", cookTime);
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registries) {
        // Clients get the full saved NBT, items and timers, as their update data.
        return method_38244(registries);
    }

    @Override
    public class_2596<class_2602> method_38235() {
        // The update packet carries this entity's method_16887 data to clients.
        return class_2622.method_38585(this);
    }

    // --- container: hoppers may feed ore and fuel and take the output (and a spent fuel's empty bucket) ---

    @Override
    public int method_5439() {
        return SIZE;
    }

    @Override
    public boolean method_5442() {
        // True only when all three slots are empty.
        for (class_1799 stack : items) {
            if (!stack.method_7960()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return items.get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        // Both removal paths sync only when something was actually taken.
        class_1799 taken = class_1262.method_5430(items, slot, amount);
        if (!taken.method_7960()) {
            sync();
        }
        return taken;
    }

    @Override
    public class_1799 method_5441(int slot) {
        class_1799 taken = class_1262.method_5428(items, slot);
        if (!taken.method_7960()) {
            sync();
        }
        return taken;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        // The stack is set without the method_5437 check or any size limit, so any slot, the
        // output included, can be filled directly; the mortaring swap copies all three slots this
        // way.
        items.set(slot, stack);
        sync();
    }

    @Override
    public boolean method_5437(int slot, class_1799 stack) {
        // The output slot accepts nothing from outside. Hoppers and insert both go through this
        // check.
        return switch (slot) {
            case ORE_SLOT -> CookTimes.isBlastFurnaceOre(stack);
            case FUEL_SLOT -> BlastFurnaceFuel.isFuel(stack);
            default -> false;
        };
    }

    @Override
    public boolean method_49104(class_1263 hopper, int slot, class_1799 stack) {
        // Hoppers may take from the output, and from the fuel slot only what is no longer fuel,
        // such as the empty bucket a lava bucket leaves; ore can never be pulled out.
        return slot == OUTPUT_SLOT || (slot == FUEL_SLOT && !BlastFurnaceFuel.isFuel(stack));
    }

    @Override
    public boolean method_5443(class_1657 player) {
        // Applies the standard distance check against this block entity's position.
        return class_1263.method_49105(this, player);
    }

    @Override
    public void method_5448() {
        // All slots are emptied and the change is sent at once.
        items.clear();
        sync();
    }
}
