/*
 * A block for a cauldron that holds 1 to 4 levels of membrane gel, built on class_5546 with
 * MembraneCoating.INTERACTIONS as its behaviour map. When an item is used on it,
 * MembraneCoating.canCoat is asked first; any other item goes to the super handler. On the server,
 * a coating removes one level and plays a sound and a game event, and removing the last level
 * replaces the block with class_2246.field_10593. The comparator output and the gel height both
 * follow LEVEL directly.
 */
package ixveren.java.coating;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5546;
import net.minecraft.class_5620;
import net.minecraft.class_5712;
import net.minecraft.class_9062;

/**
 * A cauldron of membrane gel, LEVEL 1 to 4 pours deep. Gel pours go through the cistern's
 * behaviour map ({@link MembraneCoating#INTERACTIONS}); dipping a coatable armour piece that is
 * not fully coated gives it a full coating and uses up one level, the last one leaving an empty
 * cauldron.
 */
public class MembraneCisternBlock extends class_5546 {

    public static final int MIN_LEVEL = 1;
    public static final int MAX_LEVEL = 4;
    /**
     * The range is 1 to 4 with no 0: an emptied cistern is a different block, not LEVEL 0.
     */
    public static final class_2758 LEVEL = class_2758.method_11867("level", MIN_LEVEL, MAX_LEVEL);

    /**
     * The codec always rebuilds the block with MembraneCoating.INTERACTIONS, whichever map the
     * constructor was given.
     */
    public static final MapCodec<MembraneCisternBlock> CODEC =
            method_54094(settings -> new MembraneCisternBlock(settings, MembraneCoating.INTERACTIONS));

    public MembraneCisternBlock(class_4970.class_2251 settings, class_5620.class_8821 behaviors) {
        super(settings, behaviors);
        // A newly placed cistern defaults to one level of gel.
        method_9590(field_10647.method_11664().method_11657(LEVEL, MIN_LEVEL));
    }

    @Override
    protected MapCodec<? extends class_5546> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(LEVEL);
    }

    @Override
    public boolean method_32766(class_2680 state) {
        // Full only at 4; levels 1 to 3 count as not full.
        return state.method_11654(LEVEL) == MAX_LEVEL;
    }

    /** Gel surface height, as for a water cauldron: 6/16 plus 2/16 per level. */
    @Override
    protected double method_31615(class_2680 state) {
        // Level 1 gives 8/16 = 0.5, and level 4 gives 14/16 = 0.875.
        return (6.0 + state.method_11654(LEVEL) * 2.0) / 16.0;
    }

    @Override
    protected int method_9572(class_2680 state, class_1937 level, class_2338 pos) {
        // The comparator output equals LEVEL, so it ranges from 1 to 4 and is never 0 while this
        // block stands.
        return state.method_11654(LEVEL);
    }

    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 level, class_2338 pos,
                                      class_1657 player, class_1268 hand, class_3965 hit) {
        // Items that cannot be coated keep the normal cauldron handling.
        if (!MembraneCoating.canCoat(stack)) {
            return super.method_55765(stack, state, level, pos, player, hand, hit);
        }
        // Only the server changes the stack and the block. The client changes nothing and just
        // returns its result.
        if (!level.method_8608()) {
            MembraneCoating.coat(stack);
            // At LEVEL 1, left is 0, which is below MIN_LEVEL, so the block becomes the empty
            // cauldron instead of an invalid LEVEL 0 state.
            int left = state.method_11654(LEVEL) - 1;
            level.method_8501(pos, left < MIN_LEVEL ? class_2246.field_10593.method_9564() : state.method_11657(LEVEL, left));
            // The sound is played with a null player, so everyone nearby hears it, the user
            // included.
            level.method_8396(null, pos, class_3417.field_14826, class_3419.field_15245, 1.0F, 1.0F);
            level.method_33596(null, class_5712.field_28166, pos);
        }
        // The result depends only on which side this runs on.
        return class_9062.method_55644(level.method_8608());
    }
}
