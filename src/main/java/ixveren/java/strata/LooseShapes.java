/*
 * Registers loose shapes under the better-than-ocelots namespace from string tables: each table is
 * turned into ids by a fixed prefix or suffix, and put registers a block plus its block item.
 * Walls and the fence are nested classes that queue a tick two game ticks after being placed or
 * after any neighbour change, and on that tick become falling block entities when the space below
 * allows it; using an item on them goes through mortar(). The slab and stairs loop reads its bases
 * back from the registry, and the creative tab rebuilds every id from the same tables, so
 * register() must run before both.
 */
package ixveren.java.strata;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1540;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2346;
import net.minecraft.class_2350;
import net.minecraft.class_2354;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2544;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_9062;

import org.btwr.tough_environment.block.blocks.LoosePillarBlock;
import org.btwr.tough_environment.block.blocks.LooseSlabBlock;
import org.btwr.tough_environment.block.blocks.LooseStairsBlock;
import org.btwr.tough_environment.block.blocks.MortarReceiverBlock;
import org.btwr.tough_environment.tag.ModTags;
import org.btwr.tough_environment.util.BlockMortarMapper;

/**
 * Loose shape blocks: walls, polished stones, tiles, mossy bricks, a nether
 * brick fence, and slabs and stairs. Walls and the fence fall like loose
 * blocks and can be mortared with tough_environment's mortaring items.
 */
public final class LooseShapes {
    private LooseShapes() {}

    /** Hardness of every loose shape. */
    public static final float STRENGTH = 0.8f;

    /** Stones that get a loose wall. */
    public static final String[] WALLS = {
            "cobblestone", "cobbled_deepslate", "granite", "diorite",
            "andesite", "tuff", "blackstone", "stone_bricks",
            "deepslate_bricks", "nether_bricks",
    };
    /** Loose blocks that get a wall. */
    public static final String[] WALLS_2 = {
            "polished_blackstone_loose", "polished_deepslate_loose",
            "polished_tuff_loose", "deepslate_tiles_loose",
            "mossy_stone_bricks_loose", "end_stone_bricks_loose",
            "tuff_bricks_loose", "blackstone_bricks_loose",
    };
    /** Polished loose stones; basalt is registered as a pillar. */
    public static final String[] POLISHED = {
            "granite", "diorite", "andesite", "tuff",
            "blackstone", "deepslate", "basalt",
    };
    /**
     * Full loose blocks registered under their names as given, without any suffix; both also serve
     * as slab and stairs bases.
     */
    public static final String[] FULL = {"deepslate_tiles_loose", "mossy_stone_bricks_loose"};

    /** Loose bases that get a slab and stairs. */
    public static final String[] SLABS_STAIRS = {
            "polished_granite_loose", "polished_diorite_loose",
            "polished_andesite_loose", "polished_tuff_loose",
            "polished_blackstone_loose", "polished_deepslate_loose",
            "deepslate_tiles_loose", "mossy_stone_bricks_loose",
    };

    /** Loose nether brick fence. */
    public static final String FENCE = "nether_bricks_loose_fence";

    /**
     * Builds a new settings object on each call, so each block gets its own.
     */
    private static class_4970.class_2251 props() {
        return class_4970.class_2251.method_9637()
                .method_9632(STRENGTH).method_9626(class_2498.field_11544);
    }

    /** Walls and fences fall like loose blocks: schedule a tick two ticks out. */
    static void scheduleFall(class_1936 level, class_2338 pos, class_2248 block) {
        // The queued tick is what later reaches tickFall through the wall and fence tick
        // overrides.
        level.method_39279(pos, block, 2);
    }

    /** Falls when the block below can be fallen through and the block is not below the world bottom. */
    static void tickFall(class_2680 state, class_3218 level, class_2338 pos) {
        // Both checks must pass: a wall at y = 64 with air below falls, while one whose lower
        // neighbour cannot be fallen through stays put; the height check compares against the
        // level's minimum y.
        if (class_2346.method_10128(level.method_8320(pos.method_10074()))
                && pos.method_10264() >= level.method_31607()) {
            class_1540.method_40005(level, pos, state);
        }
    }

    /** Registers all loose shapes; the stairs look up their base block, so the bases go first. */
    public static void register() {
        for (String w : WALLS) put(w + "_loose_wall", new LooseWall(props()));
        // For example "granite" here yields polished_granite_loose, the first SLABS_STAIRS base;
        // basalt's pillar is not named in SLABS_STAIRS and gets no slab or stairs.
        for (String p : POLISHED) {
            put("polished_" + p + "_loose",
                    p.equals("basalt")
                            ? new LoosePillarBlock(props())
                            : new MortarReceiverBlock(props()));
        }
        for (String f : FULL) put(f, new MortarReceiverBlock(props()));
        put(FENCE, new LooseFence(props()));
        // WALLS_2 names already end in _loose, so only _wall is appended, e.g. tuff_bricks_loose
        // gives tuff_bricks_loose_wall.
        for (String w : WALLS_2) put(w + "_wall", new LooseWall(props()));

        // Slabs + stairs off the same bases.
        for (String base : SLABS_STAIRS) {
            put("slab_" + base, new LooseSlabBlock(props()));
            // block(base) reads back from the registry the block registered above, so this works
            // only if the base was put earlier in this method.
            put(base + "_stairs", new LooseStairsBlock(block(base).method_9564(), props()));
        }

        // The count is computed from the tables: 10 + 7 + 2 + 1 + 8 + 2 × 8 = 44 with the current
        // lists, the 1 being the fence.
        BetterThanWolvesTilling.LOGGER.info("[{}] Registered {} loose shapes (walls, polished stones, tiles,"
                + " mossy bricks, fence, slabs, stairs).", "better-than-ocelots",
                WALLS.length + POLISHED.length + FULL.length + 1 + WALLS_2.length + 2*SLABS_STAIRS.length);
    }

    /** Adds all loose shapes to the creative tab. */
    public static void registerCreativeTab() {
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40195).register(entries -> {
            // Entries follow register()'s order and rebuild each id with the same prefix and
            // suffix; item() fetches the item registered under that id, so both methods must
            // agree.
            for (String w : WALLS) entries.method_45421(item(w + "_loose_wall"));
            for (String p : POLISHED) entries.method_45421(item("polished_" + p + "_loose"));
            for (String f : FULL) entries.method_45421(item(f));
            entries.method_45421(item(FENCE));
            for (String w : WALLS_2) entries.method_45421(item(w + "_wall"));
            for (String base : SLABS_STAIRS) {
                entries.method_45421(item("slab_" + base));
                entries.method_45421(item(base + "_stairs"));
            }
        });
    }

    private static class_2248 block(String path) {
        return class_7923.field_41175.method_10223(
                class_2960.method_60655("better-than-ocelots", path));
    }

    private static class_1792 item(String path) {
        return class_7923.field_41178.method_10223(
                class_2960.method_60655("better-than-ocelots", path));
    }

    /**
     * Registers the block and a block item under one id; unlike LooseBrickBlocks.put it returns
     * nothing, so later code reaches these blocks only through block() and item().
     */
    private static void put(String path, class_2248 block) {
        class_2960 id = class_2960.method_60655("better-than-ocelots", path);
        class_2378.method_10230(class_7923.field_41175, id, block);
        class_2378.method_10230(class_7923.field_41178, id,
                new class_1747(block, new class_1792.class_1793()));
    }

    /** Loose wall: falls like a loose block and can be mortared. */
    public static final class LooseWall extends class_2544 {
        public LooseWall(class_4970.class_2251 properties) { super(properties); }

        @Override
        protected void method_9615(class_2680 state, class_1937 level, class_2338 pos,
                                   class_2680 old, boolean moved) {
            // The parent handling runs first, then a fall check is queued, so a wall placed over
            // air drops two ticks later.
            super.method_9615(state, level, pos, old, moved);
            scheduleFall(level, pos, this);
        }

        @Override
        protected class_2680 method_9559(class_2680 state, class_2350 dir, class_2680 neighbour,
                                         class_1936 level, class_2338 pos, class_2338 neighbourPos) {
            // Every neighbour change queues a fall check before the parent computes the new state,
            // so removing the block underneath makes the wall fall.
            scheduleFall(level, pos, this);
            return super.method_9559(state, dir, neighbour, level, pos, neighbourPos);
        }

        @Override
        protected void method_9588(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
            tickFall(state, level, pos);
        }

        /**
         * Any item used on the wall goes to the shared mortar routine.
         */
        protected class_9062 method_55765(class_1799 stack,
                                            class_2680 state, class_1937 level, class_2338 pos,
                                            class_1657 player, class_1268 hand, class_3965 hit) {
            return mortar(stack, state, level, pos, player, hand);
        }
    }

    /** Loose nether brick fence: falls like a loose block and can be mortared. */
    public static final class LooseFence extends class_2354 {
        /**
         * Same placement, neighbour and tick handling as LooseWall, on the fence base class.
         */
        public LooseFence(class_4970.class_2251 properties) { super(properties); }

        @Override
        protected void method_9615(class_2680 state, class_1937 level, class_2338 pos,
                                   class_2680 old, boolean moved) {
            super.method_9615(state, level, pos, old, moved);
            scheduleFall(level, pos, this);
        }

        @Override
        protected class_2680 method_9559(class_2680 state, class_2350 dir, class_2680 neighbour,
                                         class_1936 level, class_2338 pos, class_2338 neighbourPos) {
            scheduleFall(level, pos, this);
            return super.method_9559(state, dir, neighbour, level, pos, neighbourPos);
        }

        @Override
        protected void method_9588(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
            tickFall(state, level, pos);
        }

        protected class_9062 method_55765(class_1799 stack,
                                            class_2680 state, class_1937 level, class_2338 pos,
                                            class_1657 player, class_1268 hand, class_3965 hit) {
            return mortar(stack, state, level, pos, player, hand);
        }
    }

    /** Shared mortaring: an item from tough_environment's MORTARING_ITEMS tag swaps in the
     * mortared block and uses up one item unless the player is in creative. */
    public static class_9062 mortar(class_1799 stack, class_2680 state,
                                             class_1937 level, class_2338 pos, class_1657 player, class_1268 hand) {
        // Items outside the tag leave the block untouched and hand back field_47731.
        if (!stack.method_31573(ModTags.Items.MORTARING_ITEMS)) return class_9062.field_47731;
        // Only the server changes the block; the client side skips straight to the result.
        if (!level.field_9236) {
            class_2680 mortared = BlockMortarMapper.getReplacement(state);
            // getReplacement yields null when the state has no mortared form: then nothing is
            // placed or used up, but the hand still swings.
            if (mortared != null) {
                // Flag 3 both updates neighbours and sends the change to clients.
                level.method_8652(pos, mortared, 3);
                // A null player means the sound is played to everyone nearby, the user included.
                level.method_45447(null, pos, class_3417.field_14863, class_3419.field_15245);
                if (!player.method_31549().field_7477) stack.method_7934(1);
            }
            // Swing the hand.
            player.method_6104(hand);
        }
        // The result depends only on which side is running, not on whether a replacement was
        // found.
        return class_9062.method_55644(level.field_9236);
    }
}
