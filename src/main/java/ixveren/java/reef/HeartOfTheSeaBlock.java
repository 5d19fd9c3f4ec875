/*
 * A waterloggable block with one small fixed shape for every state. It reports water as its fluid
 * while waterlogged, turns to air when an update from below finds its support gone, and keeps
 * HeartRegistry in step: a position is added when a heart first appears there and removed when
 * something else replaces it. The static place turns an item use into a placement, setting
 * WATERLOGGED from the target cell's fluid.
 */
package ixveren.java.reef;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1269;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1838;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
import net.minecraft.class_2498;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5712;

/**
 * Heart of the Sea as a placed, waterloggable block standing on a sturdy top face.
 */
public class HeartOfTheSeaBlock extends class_2248 implements class_3737
{
    /**
     * Built from the settings constructor; method_53969 hands it out.
     */
    public static final MapCodec<HeartOfTheSeaBlock> CODEC = method_54094(HeartOfTheSeaBlock::new);

    public static final class_2746 WATERLOGGED = class_2741.field_12508;

    /**
     * A 6-by-6 footprint centred in the cell, 6 units high, on the 16-unit grid that method_9541
     * takes.
     */
    private static final class_265 SHAPE = class_2248.method_9541(5.0, 0.0, 5.0, 11.0, 6.0, 11.0);

    public HeartOfTheSeaBlock(class_4970.class_2251 settings)
    {
        super(settings);
        // Defaults to the submerged variant, never the dry one.
        method_9590(field_10647.method_11664().method_11657(WATERLOGGED, true));
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969()
    {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder)
    {
        // WATERLOGGED is the only property; the constructor and place both set it, so it must be
        // declared here.
        builder.method_11667(WATERLOGGED);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context)
    {
        return SHAPE;
    }

    @Override
    protected class_2464 method_9604(class_2680 state)
    {
        return class_2464.field_11455;
    }

    @Override
    protected class_3610 method_9545(class_2680 state)
    {
        // Waterlogged states report field_15910's method_15729(false) state; dry ones fall back to
        // the parent's fluid.
        return state.method_11654(WATERLOGGED)
                ? class_3612.field_15910.method_15729(false)
                : super.method_9545(state);
    }

    /** Needs a sturdy top face directly below. */
    @Override
    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos)
    {
        class_2338 below = pos.method_10074();
        class_2680 support = world.method_8320(below);
        // The support test is whether the block below has a sturdy field_11036 face at its own
        // position.
        return support.method_26206(world, below, class_2350.field_11036);
    }

    @Override
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos)
    {
        if (state.method_11654(WATERLOGGED))
        {
            // Schedules a water tick at water's own delay so nearby water keeps reacting to this
            // waterlogged cell.
            world.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }

        // Support is only re-checked when the update comes from field_11033; returning air removes
        // the heart.
        if (direction == class_2350.field_11033 && !method_9558(state, world, pos))
        {
            return class_2246.field_10124.method_9564();
        }

        return super.method_9559(state, direction, neighborState, world, pos, neighborPos);
    }

    /** Adds the position to {@link HeartRegistry} when a heart first appears here. */
    @Override
    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean moved)
    {
        super.method_9615(state, world, pos, oldState, moved);
        // Skipped when the old state was already this block, so a waterlogged-to-dry change does
        // not add the position again; client worlds are ignored.
        if (world instanceof class_3218 serverWorld && !oldState.method_27852(this))
        {
            HeartRegistry.get(serverWorld).add(pos);
        }
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved)
    {
        // Mirrors method_9615: removal only happens when the new state belongs to another block,
        // before the parent runs.
        if (world instanceof class_3218 serverWorld && !newState.method_27852(this))
        {
            HeartRegistry.get(serverWorld).remove(pos);
        }
        super.method_9536(state, world, pos, newState, moved);
    }

    @Override
    public class_1799 method_9574(class_4538 world, class_2338 pos, class_2680 state)
    {
        // Returns field_8207 whatever the state.
        return new class_1799(class_1802.field_8207);
    }

    /**
     * Places a heart block where the used item points, waterlogged if that cell
     * holds water.
     */
    public static class_1269 place(class_1838 context)
    {
        class_1750 placing = new class_1750(context);
        class_1937 world = context.method_8045();
        class_2338 at = placing.method_8037();

        // Nothing is placed before ReefContent.register has set the block, or when
        // placing.method_7716 is false.
        if (ReefContent.HEART_OF_THE_SEA == null || !placing.method_7716())
        {
            return class_1269.field_5811;
        }

        // Example: using the item on a water cell gives WATERLOGGED true; an air cell gives false.
        class_2680 placed = ReefContent.HEART_OF_THE_SEA.method_9564()
                .method_11657(WATERLOGGED, world.method_8316(at).method_15772() == class_3612.field_15910);

        // Needs both a passing support check and no collision with entities at the target.
        if (!placed.method_26184(world, at) || !world.method_8628(placed, at, class_3726.method_16194()))
        {
            return class_1269.field_5811;
        }

        if (!world.method_8608())
        {
            // Flag 11 is the sum of flag bits 1, 2 and 8.
            world.method_8652(at, placed, 11);

            // Play the block's own place sound.
            class_2498 sounds = placed.method_26231();
            // Volume (v + 1) / 2 and pitch p × 0.8; a group with volume 1.0 and pitch 1.0 plays at
            // 1.0 and 0.8.
            world.method_8396(null, at, sounds.method_10598(), class_3419.field_15245,
                    (sounds.method_10597() + 1.0f) / 2.0f, sounds.method_10599() * 0.8f);
            world.method_43276(class_5712.field_28164, at,
                    class_5712.class_7397.method_43286(context.method_8036(), placed));

            // One item is taken from the used stack only on the server side.
            context.method_8041().method_57008(1, context.method_8036());
        }

        // The result depends on which side ran the placement.
        return class_1269.method_29236(world.method_8608());
    }
}
