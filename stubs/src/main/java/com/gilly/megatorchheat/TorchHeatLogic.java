package com.gilly.megatorchheat;

import net.minecraft.class_2246;
import net.minecraft.class_2680;

/** Stand-in for Mega Torch Heat's TorchHeatLogic: which blocks count as torches that give off heat (the lit vanilla ones). */
public final class TorchHeatLogic {
    private TorchHeatLogic() {
    }

    public static boolean isHeatedTorch(class_2680 state) {
        return state.method_27852(class_2246.field_10336) || state.method_27852(class_2246.field_10099);
    }
}
