/*
 * Keeps a transmitter block's state and the level's WirelessNetwork membership in step. The state
 * holds a facing, taken from the clicked face when the block is placed, and a powered flag that
 * starts false. When the block first appears on a server level, its position is added to the
 * network. When it is replaced by a different block, the position is removed before the superclass
 * handling runs. Client-side levels never touch the network.
 */
package ixveren.java.wireless;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_3218;
import net.minecraft.class_4970;

/**
 * The wireless transmitter: it faces away from the block it is placed against ({@link #FACING})
 * and is {@link #POWERED} while the wireless network carries power to it, either from a running
 * mechanical source right behind it or from another powered transmitter in range (see
 * {@link WirelessNetwork}). A powered transmitter drives what sits in front of it.
 */
public class WirelessTransmitterBlock extends class_2248 {
    /**
     * The codec is built from the settings constructor, and it is what the codec getter below
     * returns.
     */
    public static final MapCodec<WirelessTransmitterBlock> CODEC = method_54094(WirelessTransmitterBlock::new);

    /** The side the transmitter drives; power is taken in from the opposite side. */
    public static final class_2753 FACING = class_2741.field_12525;
    /** True while the network powers this transmitter. */
    public static final class_2746 POWERED = class_2741.field_12484;

    public WirelessTransmitterBlock(class_4970.class_2251 settings) {
        super(settings);
        // The default state faces the same way as the first case of placement would allow and
        // starts unpowered; both values rely on the two properties appended in the builder method
        // below.
        method_9590(field_10647.method_11664().method_11657(FACING, class_2350.field_11036).method_11657(POWERED, false));
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Both properties must be declared here, or the default state and the placement state
        // could not set them.
        builder.method_11667(FACING, POWERED);
    }

    /** Faces away from the clicked face, so it sits on its source and points past it. */
    @Override
    public class_2680 method_9605(class_1750 context) {
        return method_9564().method_11657(FACING, context.method_8038());
    }

    @Override
    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        super.method_9615(state, world, pos, oldState, notify);
        // Adds the position only on a server level, and only when the old state was a different
        // block. A change within this block, such as POWERED flipping, therefore never re-adds a
        // position already held.
        if (world instanceof class_3218 level && !oldState.method_27852(this)) {
            WirelessNetwork.get(level).add(pos);
        }
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Removes the position only when the new state is a different block, so a change of facing
        // or power keeps the transmitter in the network. The removal runs before the superclass
        // call.
        if (world instanceof class_3218 level && !newState.method_27852(this)) {
            WirelessNetwork.get(level).remove(pos);
        }
        super.method_9536(state, world, pos, newState, moved);
    }
}
