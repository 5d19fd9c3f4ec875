package org.btwr.tough_environment.block.blocks;

import com.mojang.serialization.MapCodec;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2346;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_9062;
import org.btwr.tough_environment.tag.ModTags;
import org.btwr.tough_environment.util.BlockMortarMapper;

/**
 * Stand-in for Tough Environment's MortarReceiverBlock: a loose block that falls like sand until mortared; a mortaring
 * item used on it (as on the loose pillars, slabs and stairs) sets the block {@link BlockMortarMapper} names.
 */
public class MortarReceiverBlock extends class_2346 {
    public static final MapCodec<MortarReceiverBlock> CODEC = method_54094(MortarReceiverBlock::new);

    public MortarReceiverBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected MapCodec<? extends class_2346> method_53969() {
        return CODEC;
    }

    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player,
            class_1268 hand, class_3965 hit) {
        return mortar(stack, state, world, pos, player);
    }

    /** A mortaring item on a loose block with a mortared form: the server sets that block and uses one item (not in creative). */
    public static class_9062 mortar(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player) {
        class_2680 mortared = stack.method_31573(ModTags.Items.MORTARING_ITEMS) ? BlockMortarMapper.getReplacement(state) : null;
        if (mortared == null) {
            return class_9062.field_47731;
        }
        if (!world.field_9236) {
            world.method_8652(pos, mortared, 3);
            if (!player.method_31549().field_7477) {
                stack.method_7934(1);
            }
        }
        return class_9062.method_55644(world.field_9236);
    }
}
