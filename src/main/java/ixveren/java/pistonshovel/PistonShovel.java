package ixveren.java.pistonshovel;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.sparse.SparseGrass;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1542;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_6862;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * The Piston Shovel.
 *
 * <p>{@link #scoopAhead} walks the line out of a piston's mouth; the first block
 * directly behind a shovel that is in {@link #MINEABLE} is dug out, and its drop
 * pops up into the air above it.
 */
public final class PistonShovel
{
    /**
     * Only static members; not meant to be instantiated.
     */
    private PistonShovel() {}

    /** The blocks a shovel may dig, as a block tag. */
    public static final class_6862<class_2248> MINEABLE = class_6862.method_40092(
            class_7923.field_41175.method_30517(), class_2960.method_60655("better-than-ocelots", "piston_shovel_mineable"));

    /** How far past the piston's mouth the scan reaches. */
    private static final int MAX_PUSH_LENGTH = 12;

    /**
     * Null until register() runs; scoopAhead checks for that and does nothing.
     */
    public static PistonShovelBlock BLOCK;

    /** Registers the block and its item. */
    public static void register()
    {
        // Must be assigned before the item on the next line is built, since the item wraps BLOCK.
        BLOCK = class_2378.method_10230(class_7923.field_41175, id("piston_shovel"),
                new PistonShovelBlock(class_4970.class_2251.method_9637()
                        .method_31710(class_3620.field_16005)
                        .method_9629(5f, 6f)
                        .method_9626(class_2498.field_11533)
                        .method_29292()
                        .method_22488()));
        class_2378.method_10230(class_7923.field_41178, id("piston_shovel"), new class_1747(BLOCK, new class_1792.class_1793()));

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40198).register(entries -> entries.method_45421(BLOCK));

        BetterThanWolvesTilling.LOGGER.info("[{}] Piston Shovel registered.", "better-than-ocelots");
    }

    /**
     * Scans from the piston's mouth along {@code facing}.
     *
     * <p>The first block whose previous neighbour along the line is a shovel and that
     * is in {@link #MINEABLE} is mined. An empty cell, or nothing found within
     * {@link #MAX_PUSH_LENGTH} blocks, ends the scan.
     */
    public static void scoopAhead(class_1937 world, class_2338 pistonPos, class_2350 facing)
    {
        if (BLOCK == null)
        {
            // Not registered.
            return;
        }

        class_2338 cursor = pistonPos.method_10093(facing);
        class_2680 previous = null;

        // Inclusive bound: with MAX_PUSH_LENGTH 12 up to 13 cells are read, starting at the cell
        // right outside the piston.
        for (int distance = 0; distance <= MAX_PUSH_LENGTH; ++distance)
        {
            class_2680 state = world.method_8320(cursor);

            if (state.method_26215())
            {
                return;
            }

            // The first cell has no previous, so it is never mined; a shovel must sit at least one
            // cell out. The scan ends here even if mine() declines because the cell above is
            // occupied.
            if (previous != null && previous.method_27852(BLOCK) && state.method_26164(MINEABLE))
            {
                // One block per push.
                mine(world, cursor, state);
                return;
            }

            // Only the immediate neighbour counts: a shovel followed by a non-mineable block does
            // not carry over to the cells after it.
            previous = state;

            cursor = cursor.method_10093(facing);
        }
    }

    /**
     * Removes {@code state} and drops its item into the cell above.
     *
     * <p>The block above is the only requirement: nowhere to put the loot means
     * nowhere to dig.
     */
    private static void mine(class_1937 world, class_2338 pos, class_2680 state)
    {
        class_2338 above = pos.method_10084();
        if (!world.method_8320(above).method_26215())
        {
            return;
        }

        // The event is sent while the old state is still in hand and before the cell is cleared.
        if (!world.method_8608())
        {
            // Block-break event: particles and sound.
            world.method_20290(2001, pos, class_2248.method_9507(state));
        }

        // The block is cleared regardless of method_8608, so both sides see it removed; only the
        // drop is limited to one side below.
        world.method_8652(pos, class_2246.field_10124.method_9564(), 3);

        if (world.method_8608())
        {
            return;
        }

        // An empty stack means no entity is spawned, but the block stays removed.
        class_1799 loot = new class_1799(dropFor(state));
        if (!loot.method_7960())
        {
            // Centred over the cell above and a quarter block up: for above at (10, 65, -3) the
            // item appears at (10.5, 65.25, -2.5).
            class_1542 drop = new class_1542(world,
                    above.method_10263() + 0.5, above.method_10264() + 0.25, above.method_10260() + 0.5, loot);
            drop.method_18800(0.0, 0.15, 0.0);
            drop.method_6988();
            world.method_8649(drop);
        }
    }

    private static class_1792 dropFor(class_2680 state)
    {
        // Sparse grass gives loose dirt rather than its own item; every other block gives its own
        // item form.
        if (SparseGrass.isSparseGrass(state))
        {
            class_2248 loose = SparseGrass.looseDirt();
            // Fall back to vanilla dirt when there is no loose dirt block.
            return loose != null ? loose.method_8389() : class_2246.field_10566.method_8389();
        }
        return state.method_26204().method_8389();
    }

    private static class_2960 id(String path)
    {
        return class_2960.method_60655("better-than-ocelots", path);
    }
}
