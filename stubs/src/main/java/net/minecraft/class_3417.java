package net.minecraft;

/** Stand-in for Minecraft's SoundEvents (class_3417): the built-in sounds, registered by id. */
public final class class_3417 {
    /** BLOCK_SWEET_BERRY_BUSH_PLACE */
    public static final class_3414 field_17616 = register("block.sweet_berry_bush.place");
    /** BLOCK_SWEET_BERRY_BUSH_PICK_BERRIES */
    public static final class_3414 field_17617 = register("block.sweet_berry_bush.pick_berries");
    /** ITEM_FIRECHARGE_USE */
    public static final class_3414 field_15013 = register("item.firecharge.use");
    /** the sound the mod plays when obsidian starts to weep (vanilla name assumed: block.respawn_anchor.charge) */
    public static final class_3414 field_14566 = register("block.respawn_anchor.charge");

    private class_3417() {
    }

    private static class_3414 register(String id) {
        class_2960 key = class_2960.method_60656(id);
        return class_2378.method_10230(class_7923.field_41172, key, class_3414.method_47908(key));
    }
}
