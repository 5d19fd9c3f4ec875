package org.btwr.self_sustainable.block.entity;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import org.btwr.self_sustainable.block.blocks.AbstractCrudeTorchBlock;
import org.btwr.self_sustainable.block.utils.TorchFireState;

/**
 * Stand-in for Self Sustainable's TorchBE: the block entity of its burning torches. Rain puts a lit torch to a
 * smoulder (one chance in 200 a tick) and a smouldering one out (one chance in 3).
 */
public class TorchBE extends class_2586 {
    public static final class_2591<TorchBE> TYPE = new class_2591<>(TorchBE::new);

    public TorchBE(class_2338 pos, class_2680 state) {
        super(TYPE, pos, state);
    }

    /** One server tick of a torch, by its fire state. */
    public static void tick(class_1937 level, class_2338 pos, class_2680 state, TorchBE torch) {
        if (!(state.method_26204() instanceof AbstractCrudeTorchBlock block)) return;
        if (block.getFireState() == TorchFireState.LIT) tickLit(level, pos, state);
        else if (block.getFireState() == TorchFireState.SMOULDER) tickSmoldering(level, pos, state);
    }

    private static void tickLit(class_1937 level, class_2338 pos, class_2680 state) {
        if (level.method_8520(pos) && level.field_9229.method_43048(200) == 0) setFireState(level, pos, state, TorchFireState.SMOULDER);
    }

    private static void tickSmoldering(class_1937 level, class_2338 pos, class_2680 state) {
        if (level.method_8520(pos) && level.field_9229.method_43048(3) == 0) setFireState(level, pos, state, TorchFireState.BURNED_OUT);
    }

    /** Swaps the torch for its sibling of another fire state (same id, other state suffix), keeping its facing. */
    private static void setFireState(class_1937 level, class_2338 pos, class_2680 state, TorchFireState to) {
        class_2960 id = class_7923.field_41175.method_10221(state.method_26204());
        String from = ((AbstractCrudeTorchBlock) state.method_26204()).getFireState().method_15434();
        String path = id.method_12832();
        if (!path.endsWith("_" + from)) return;
        class_2248 next = class_7923.field_41175.method_10223(class_2960.method_60655(id.method_12836(),
                path.substring(0, path.length() - from.length()) + to.method_15434()));
        if (next instanceof AbstractCrudeTorchBlock) level.method_8652(pos, next.method_34725(state), 3);
    }
}
