package net.minecraft;

/** Stand-in for Minecraft's BlockPosLookTarget (class_4099): a look target at a block position. */
public class class_4099 implements class_4115 {
    private final class_2338 pos;

    public class_4099(class_2338 pos) {
        this.pos = pos.method_10062();
    }

    /** getBlockPos */
    @Override
    public class_2338 method_18989() {
        return pos;
    }
}
