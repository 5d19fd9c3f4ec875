package net.minecraft;

/** Stand-in for Minecraft's BlockEntityProvider (class_2343): a block that makes a block entity. */
public interface class_2343 {
    /** createBlockEntity(pos, state) */
    class_2586 method_10123(class_2338 pos, class_2680 state);

    /** getTicker(world, state, type): none by default */
    default <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        return null;
    }
}
