package org.btwr.self_sustainable.item.items;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1827;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2350;
import org.btwr.self_sustainable.block.utils.TorchFireState;
import org.btwr.self_sustainable.util.ModTorchHandler;

/** Stand-in for Self Sustainable's CrudeTorchBlockItem: a torch item of one fire state whose fuel is its damage. */
public class CrudeTorchBlockItem extends class_1827 {
    private final TorchFireState fireState;
    private final ModTorchHandler handler;

    public CrudeTorchBlockItem(class_2248 standing, class_2248 wall, class_1792.class_1793 settings,
            TorchFireState fireState, ModTorchHandler handler) {
        super(standing, wall, settings, class_2350.field_11033);
        this.fireState = fireState;
        this.handler = handler;
    }

    public TorchFireState getFireState() {
        return fireState;
    }

    public ModTorchHandler getHandler() {
        return handler;
    }

    /** Adds (or, when negative, drains) fuel: fuel left is max damage minus damage. */
    public static class_1799 addFuel(class_1799 stack, class_1937 level, int amount) {
        int max = stack.method_7936();
        if (max <= 0) {
            return stack;
        }
        stack.method_7974(Math.max(0, Math.min(max, stack.method_7919() - amount)));
        return stack;
    }
}
