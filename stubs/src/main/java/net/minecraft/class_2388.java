package net.minecraft;

/** Stand-in for Minecraft's BlockStateParticleEffect (class_2388): a particle showing a block state. */
public class class_2388 implements class_2394 {
    private final class_2396<class_2388> type;
    private final class_2680 blockState;

    public class_2388(class_2396<class_2388> type, class_2680 blockState) {
        this.type = type;
        this.blockState = blockState;
    }

    @Override
    public class_2396<class_2388> method_10295() {
        return type;
    }

    /** getBlockState */
    public class_2680 method_10278() {
        return blockState;
    }
}
