package net.minecraft;

/** Stand-in for Minecraft's ScreenHandlerFactory (class_1270): makes the menu a player opens. */
@FunctionalInterface
public interface class_1270 {
    /** createMenu(syncId, playerInventory, player) */
    class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player);
}
