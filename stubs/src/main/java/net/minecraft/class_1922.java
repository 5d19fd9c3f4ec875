package net.minecraft;

import java.util.Optional;

/** Stand-in for Minecraft's BlockView (class_1922): read access to block states and block entities. */
public interface class_1922 {
    /** getBlockState */
    class_2680 method_8320(class_2338 pos);

    /** getBlockEntity */
    class_2586 method_8321(class_2338 pos);

    /** getMaxLightLevel */
    default int method_8315() {
        return 15;
    }

    /** getLuminance(pos) */
    default int method_8317(class_2338 pos) {
        return method_8320(pos).method_26213();
    }

    /** getBottomY */
    default int method_31607() {
        // Fixed at -64 and a height of 384 here, unlike the game, where each world takes its
        // bottom and height from its dimension type.
        return -64;
    }

    /** getHeight */
    default int method_31605() {
        return 384;
    }

    /** getTopY */
    default int method_31600() {
        return method_31607() + method_31605();
    }

    /** getBottomSectionCoord */
    default int method_32891() {
        return method_31607() >> 4;
    }

    /** getTopSectionCoord: one past the highest section */
    default int method_31597() {
        return ((method_31600() - 1) >> 4) + 1;
    }

    /** sectionCoordToIndex(coord) */
    default int method_31603(int sectionCoord) {
        return sectionCoord - method_32891();
    }

    /** isOutOfHeightLimit(pos) */
    default boolean method_31606(class_2338 pos) {
        return pos.method_10264() < method_31607() || pos.method_10264() >= method_31600();
    }

    /** getBlockEntity(pos, type): present only when the block entity there is of that type */
    @SuppressWarnings("unchecked")
    default <T extends class_2586> Optional<T> method_35230(class_2338 pos, class_2591<T> type) {
        class_2586 be = method_8321(pos);
        return be != null && be.method_11017() == type ? Optional.of((T) be) : Optional.empty();
    }

    /** getFluidState(pos): the fluid of the block state there */
    default class_3610 method_8316(class_2338 pos) {
        return method_8320(pos).method_26227();
    }
}
