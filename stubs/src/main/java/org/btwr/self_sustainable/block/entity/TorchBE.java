package org.btwr.self_sustainable.block.entity;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

/** Stand-in for Self Sustainable's TorchBE: the block entity of its burning torches. */
public class TorchBE extends class_2586 {
    public static final class_2591<TorchBE> TYPE = new class_2591<>(TorchBE::new);

    public TorchBE(class_2338 pos, class_2680 state) {
        super(TYPE, pos, state);
    }
}
