package org.btwr.self_sustainable.entity.handler;

import net.minecraft.class_1542;
import net.minecraft.class_1799;
import org.btwr.self_sustainable.block.utils.TorchFireState;
import org.btwr.self_sustainable.item.items.CrudeTorchBlockItem;

/** Stand-in for Self Sustainable's TorchItemEntityHandler: dropped lit crude torches burn their fuel. */
public final class TorchItemEntityHandler {
    private TorchItemEntityHandler() {
    }

    public static boolean isCrudeLitTorch(class_1799 stack) {
        return stack.method_7909() instanceof CrudeTorchBlockItem item && item.getFireState() == TorchFireState.LIT;
    }

    /** One tick of a dropped torch: a lit crude torch loses one fuel. */
    public static void tickTorchFuel(class_1542 entity) {
        class_1799 stack = entity.method_6983();
        if (isCrudeLitTorch(stack)) {
            entity.method_6979(CrudeTorchBlockItem.addFuel(stack, entity.method_37908(), -1));
        }
    }
}
