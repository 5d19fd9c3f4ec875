package net.minecraft;

/** Stand-in for Minecraft's Inventory (class_1263): numbered item slots. */
public interface class_1263 {
    /** setStack */
    void method_5447(int slot, class_1799 stack);

    /** size: the number of slots. */
    int method_5439();

    /** getStack */
    class_1799 method_5438(int slot);

    /** isEmpty: every slot holds an empty stack. */
    default boolean method_5442() {
        // isEmpty, removeStack, clear and markDirty get default bodies here; in Minecraft's
        // Inventory each implementing class must supply them.
        for (int i = 0; i < method_5439(); i++) {
            if (!method_5438(i).method_7960()) return false;
        }
        return true;
    }

    /** getMaxCountPerStack */
    default int method_5444() {
        return 99;
    }

    /** removeStack(slot, amount) */
    default class_1799 method_5434(int slot, int amount) {
        class_1799 stack = method_5438(slot);
        if (stack.method_7960() || amount <= 0) {
            return class_1799.field_8037;
        }
        class_1799 taken = stack.method_7971(amount);
        // markDirty does nothing unless overridden, whereas Minecraft leaves it to each inventory
        // to define.
        method_5431();
        return taken;
    }

    /** removeStack(slot) */
    default class_1799 method_5441(int slot) {
        class_1799 stack = method_5438(slot);
        method_5447(slot, class_1799.field_8037);
        return stack;
    }

    /** markDirty */
    default void method_5431() {
    }

    /** canPlayerUse(player) */
    default boolean method_5443(class_1657 player) {
        // Always true here; Minecraft's Inventory gives canPlayerUse no default, so each inventory
        // supplies its own check.
        return true;
    }

    /** onOpen(player) */
    default void method_5435(class_1657 player) {
    }

    /** onClose(player) */
    default void method_5432(class_1657 player) {
    }

    /** isValid(slot, stack) */
    default boolean method_5437(int slot, class_1799 stack) {
        return true;
    }

    /** canTransferTo(hopperInventory, slot, stack): whether a hopper may take the stack out of the slot */
    default boolean method_49104(class_1263 hopperInventory, int slot, class_1799 stack) {
        return true;
    }

    /** clear */
    default void method_5448() {
        for (int i = 0; i < method_5439(); i++) {
            method_5447(i, class_1799.field_8037);
        }
    }

    /** canPlayerUse(blockEntity, player): the block entity is still there and within 8 blocks */
    static boolean method_49105(class_2586 blockEntity, class_1657 player) {
        class_1937 world = blockEntity.method_10997();
        class_2338 pos = blockEntity.method_11016();
        if (world == null || world.method_8321(pos) != blockEntity) {
            return false;
        }
        return player.method_5649(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5) <= 64.0;
    }
}
