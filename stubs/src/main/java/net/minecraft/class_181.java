package net.minecraft;

/** Stand-in for Minecraft's LootContextParameters (class_181): the loot parameters used here. */
public final class class_181 {
    /** ORIGIN */
    public static final class_169<class_243> field_24424 = new class_169<>(class_2960.method_60656("origin"));

    /** BLOCK_STATE */
    public static final class_169<class_2680> field_1224 = new class_169<>(class_2960.method_60656("block_state"));

    private class_181() {
    }
}
