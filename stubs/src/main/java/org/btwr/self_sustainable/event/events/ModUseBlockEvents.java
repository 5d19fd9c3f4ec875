package org.btwr.self_sustainable.event.events;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3922;
import net.minecraft.class_3965;
import org.btwr.self_sustainable.block.interfaces.IVariableCampfireBlock;
import org.btwr.self_sustainable.block.utils.CampfireState;

/**
 * Stand-in for Self Sustainable's ModUseBlockEvents: what using an item on its blocks does, registered on
 * UseBlockCallback when the mod loads. A stick fed to a campfire that has not burned out brings it back to a lit,
 * normal fire.
 */
public final class ModUseBlockEvents {
    static {
        UseBlockCallback.EVENT.register(ModUseBlockEvents::onUseCampfire);
    }

    private ModUseBlockEvents() {
    }

    public static class_1269 onUseCampfire(class_1657 player, class_1937 level, class_1268 hand, class_3965 hit) {
        class_2338 pos = hit.method_17777();
        class_2680 state = level.method_8320(pos);
        class_1799 held = player.method_5998(hand);
        if (!state.method_27852(class_2246.field_17350) || !held.method_31574(class_1802.field_8600)
                || !state.method_28498(IVariableCampfireBlock.FUEL_STATE)
                || state.method_11654(IVariableCampfireBlock.FUEL_STATE) == CampfireState.BURNED_OUT) {
            return class_1269.field_5811;
        }
        if (!level.method_8608()) {
            level.method_8652(pos, state.method_11657(IVariableCampfireBlock.FUEL_STATE, CampfireState.NORMAL)
                    .method_11657(class_3922.field_17352, true), 3);
            if (!player.method_31549().field_7477) held.method_7934(1);
        }
        return class_1269.method_29236(level.method_8608());
    }
}
