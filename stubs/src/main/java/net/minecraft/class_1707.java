package net.minecraft;

/** Stand-in for Minecraft's GenericContainerScreenHandler (class_1707): a chest-like menu of rows of nine slots. */
public class class_1707 extends class_1703 {
    private final class_1263 inventory;
    private final int rows;

    public class_1707(class_3917<?> type, int syncId, class_1661 playerInventory, class_1263 inventory, int rows) {
        super(type, syncId);
        this.inventory = inventory;
        this.rows = rows;
        // Unlike the game, the container's size is not checked against rows times nine first.
        inventory.method_5435(playerInventory.field_7546);
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < 9; col++) {
                method_7621(new class_1735(inventory, col + row * 9, 8 + col * 18, 18 + row * 18));
            }
        }
        int offset = (rows - 4) * 18;
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                method_7621(new class_1735(playerInventory, col + row * 9 + 9, 8 + col * 18, 103 + row * 18 + offset));
            }
        }
        for (int col = 0; col < 9; col++) {
            method_7621(new class_1735(playerInventory, col, 8 + col * 18, 161 + offset));
        }
    }

    /** createGeneric9x3(syncId, playerInventory, inventory) */
    public static class_1707 method_19245(int syncId, class_1661 playerInventory, class_1263 inventory) {
        // The menu type is null here; the game passes its generic nine-by-three type.
        return new class_1707(null, syncId, playerInventory, inventory, 3);
    }

    /** getInventory */
    public class_1263 method_7629() {
        return inventory;
    }

    /** getRows */
    public int method_17388() {
        return rows;
    }

    /** quickMove: a container slot's stack goes to the player's inventory (from its end), a player's to the container */
    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1735 slot = method_7611(index);
        if (!slot.method_7681()) {
            return class_1799.field_8037;
        }
        class_1799 stack = slot.method_7677();
        class_1799 moved = stack.method_7972();
        int own = rows * 9;
        if (index < own ? !method_7616(stack, own, field_7761.size(), true) : !method_7616(stack, 0, own, false)) {
            return class_1799.field_8037;
        }
        slot.method_7673(stack.method_7960() ? class_1799.field_8037 : stack);
        return moved;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return inventory.method_5443(player);
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        inventory.method_5432(player);
    }
}
