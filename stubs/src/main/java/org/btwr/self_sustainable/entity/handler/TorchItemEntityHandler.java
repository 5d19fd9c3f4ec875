package org.btwr.self_sustainable.entity.handler;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import org.btwr.self_sustainable.block.utils.TorchFireState;
import org.btwr.self_sustainable.item.items.CrudeTorchBlockItem;

/** Stand-in for Self Sustainable's TorchItemEntityHandler: dropped lit crude torches burn their fuel. */
public final class TorchItemEntityHandler {
    private TorchItemEntityHandler() {
    }

    static {
        // the mod's hook into the dropped items' tick: each server world tick, each dropped item there takes its fuel tick
        ServerTickEvents.END_WORLD_TICK.register(level -> {
            for (class_1297 entity : level.method_27909()) {
                if (entity instanceof class_1542 item && !item.method_31481()) tickTorchFuel(item);
            }
        });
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
