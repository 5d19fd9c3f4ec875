package org.btwr.bwt_hct.entity.block;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

/** Stand-in for the BWT hand-crank addon's ModernMillStoneBE: the mill stone's block entity, saved with its grind progress. */
public class ModernMillStoneBE extends class_2586 {
    public static final class_2591<ModernMillStoneBE> TYPE = new class_2591<>(ModernMillStoneBE::new);

    /** Ticks spent grinding the current load. */
    protected int grindProgressTime;

    public ModernMillStoneBE(class_2338 pos, class_2680 state) {
        super(TYPE, pos, state);
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
        nbt.method_10569("grindProgressTime", grindProgressTime);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
        grindProgressTime = nbt.method_10550("grindProgressTime");
    }
}
