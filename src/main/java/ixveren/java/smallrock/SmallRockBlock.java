/*
 * Defines the Small Rock block: a low pebble shape keyed by two state properties, a variant that
 * picks its rock item and a quarter-turn rotation. Placement and neighbour updates share one
 * support test, so a rock turns to air when the block beneath stops offering a sturdy top face.
 * Drops and the pick-block item both come from rockItem(). It resolves the Tough Environment item
 * by id on each call and yields nothing when that mod is absent.
 */
package ixveren.java.smallrock;

import com.mojang.serialization.MapCodec;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2754;
import net.minecraft.class_2758;
import net.minecraft.class_2960;
import net.minecraft.class_3726;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_7923;
import net.minecraft.class_8567;

/**
 * A Small Rock lying on a block: one Tough Environment rock, placed by {@link SmallRock}. It
 * remembers which rock it is ({@link #VARIANT}) and a random quarter turn ({@link #ROTATION}) so
 * rocks side by side do not look alike. It needs a sturdy top face below, pops off when that goes,
 * and gives back its rock item when broken or picked.
 */
public class SmallRockBlock extends class_2248 {
    public static final MapCodec<SmallRockBlock> CODEC = method_54094(SmallRockBlock::new);

    /** Which rock item this is. */
    public static final class_2754<RockVariant> VARIANT = class_2754.method_11850("variant", RockVariant.class);
    /** Quarter turns, 0-3, rolled at placement. */
    public static final class_2758 ROTATION = class_2758.method_11867("rotation", 0, 3);

    /** A low pebble in the middle of the cell: 5 to 11 across, 2 high. */
    private static final class_265 SHAPE = class_2248.method_9541(5.0, 0.0, 5.0, 11.0, 2.0, 11.0);

    public SmallRockBlock(class_4970.class_2251 settings) {
        super(settings);
        // The default state is stone with no turn, so a rock placed without setting these
        // properties shows and drops as stone.
        method_9590(field_10647.method_11664().method_11657(VARIANT, RockVariant.STONE).method_11657(ROTATION, 0));
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(VARIANT, ROTATION);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // The same box serves every variant and rotation, so turning a rock changes only how it is
        // drawn.
        return SHAPE;
    }

    /** Needs a sturdy top face directly below, the same rule {@link SmallRock} places by. */
    @Override
    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        // Only the top face of the block directly beneath counts; support from the sides or from
        // above never keeps the rock.
        class_2338 below = pos.method_10074();
        return world.method_8320(below).method_26206(world, below, class_2350.field_11036);
    }

    /** Losing the support below turns the rock into air (its drop is spilled by the break). */
    @Override
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world,
                                     class_2338 pos, class_2338 neighborPos) {
        // Only an update from below is checked; changes on the other sides fall through to the
        // default handling.
        if (direction == class_2350.field_11033 && !method_9558(state, world, pos)) {
            return class_2246.field_10124.method_9564();
        }
        return super.method_9559(state, direction, neighborState, world, pos, neighborPos);
    }

    /** The rock item of this variant, or an empty stack when Tough Environment is absent. */
    private static class_1799 rockItem(class_2680 state) {
        // Example: a TUFF state builds tough_environment:rock_tuff.
        class_2960 id = class_2960.method_60655("tough_environment", state.method_11654(VARIANT).itemPath());
        // Checked first so that an absent item gives an empty stack instead of a lookup of an
        // unknown id.
        if (!class_7923.field_41178.method_10250(id)) {
            return class_1799.field_8037;
        }
        return new class_1799(class_7923.field_41178.method_10223(id));
    }

    /** Breaking the rock gives back the one rock it was made from. */
    @Override
    protected List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
        class_1799 rock = rockItem(state);
        // An empty stack becomes an empty list, so a rock broken without Tough Environment drops
        // nothing rather than an empty entry.
        return rock.method_7960() ? List.of() : List.of(rock);
    }

    @Override
    public class_1799 method_9574(class_4538 world, class_2338 pos, class_2680 state) {
        // Pick-block returns the same rock item, which is empty without Tough Environment.
        return rockItem(state);
    }
}
