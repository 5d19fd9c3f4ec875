package org.btwr.bwt_hct.entity.block;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

/** Stand-in for the BWT hand-crank addon's ModernMillStoneBE: the mill stone's block entity. */
public class ModernMillStoneBE extends class_2586 {
    public static final class_2591<ModernMillStoneBE> TYPE = new class_2591<>(ModernMillStoneBE::new);

    public ModernMillStoneBE(class_2338 pos, class_2680 state) {
        super(TYPE, pos, state);
    }
}
