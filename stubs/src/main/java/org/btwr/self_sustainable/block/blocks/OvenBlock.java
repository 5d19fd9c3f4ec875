package org.btwr.self_sustainable.block.blocks;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_9062;
import org.btwr.self_sustainable.block.entity.OvenBE;

/**
 * Stand-in for Self Sustainable's brick oven block: a furnace fuel used on it is burnt, an item that an oven recipe
 * bakes is put in, and an empty hand takes out what it holds; its block entity bakes.
 */
public class OvenBlock extends class_2248 implements class_2343 {
    public OvenBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new OvenBE(pos, state);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        return world.method_8608() || type != OvenBE.TYPE ? null : (class_5558<T>) (class_5558<OvenBE>) OvenBE::tick;
    }

    /** onUseWithItem: fuel is burnt, a bakeable item goes in */
    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player,
            class_1268 hand, class_3965 hit) {
        if (!(world.method_8321(pos) instanceof OvenBE oven)) return class_9062.field_47731;
        if (world.method_8608()) return class_9062.field_47728;
        return oven.insert(stack, player) ? class_9062.field_47728 : class_9062.field_47731;
    }

    /** onUse: an empty hand takes out what the oven holds */
    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!(world.method_8321(pos) instanceof OvenBE oven) || oven.method_59987()) return class_1269.field_5811;
        if (!world.method_8608()) player.method_7270(oven.take());
        return class_1269.method_29236(world.method_8608());
    }
}
