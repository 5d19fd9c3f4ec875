/*
 * A screen handler laying out 15 container slots, then 27 main-inventory slots and 9 hotbar slots,
 * so indices 0-14 are barrel, 15-41 inventory and 42-50 hotbar. Both constructors build the same
 * layout; the server passes the real container and the client a blank one. Shift-click moves
 * stacks between the two index ranges, and open and close are forwarded to the container.
 */
package ixveren.java.barrel;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

/**
 * The barrel's 3 by 5 menu: the first 15 barrel slots in three rows of five, above the player's
 * inventory. BarrelBlockEntityMixin opens it while the barrel holds nothing past slot 15; the
 * client builds it with an empty 15-slot container that the server fills.
 */
public class BarrelMenu extends class_1703 {

    public static final int ROWS = 3;
    public static final int COLUMNS = 5;
    /** Barrel slots shown: 15. */
    public static final int SIZE = ROWS * COLUMNS;

    /** Left edge of the first barrel slot: five 18px slots centred in a 176px panel. */
    public static final int GRID_X = 44;
    public static final int GRID_Y = 18;
    /** Top of the player's main inventory rows and of the hotbar, as in a three-row chest. */
    public static final int INVENTORY_Y = 85;
    public static final int HOTBAR_Y = 143;

    private final class_1263 container;

    /** Client side: the slots mirror a local container that the server keeps in sync. */
    public BarrelMenu(int syncId, class_1661 playerInventory) {
        this(syncId, playerInventory, new class_1277(SIZE));
    }

    public BarrelMenu(int syncId, class_1661 playerInventory, class_1263 container) {
        super(BarrelRegistry.BARREL_MENU, syncId);
        this.container = container;
        // The container is told the player opened it; method_7595 makes the matching close call.
        container.method_5435(playerInventory.field_7546);
        for (int row = 0; row < ROWS; row++) {
            for (int col = 0; col < COLUMNS; col++) {
                // Indices run row by row: row 1, column 2 is container index 7, placed at x 44 +
                // 36 = 80, y 18 + 18 = 36.
                method_7621(new class_1735(container, col + row * COLUMNS, GRID_X + col * 18, GRID_Y + row * 18));
            }
        }
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Player inventory indices 9-35 are the main rows, hence the + 9; the hotbar,
                // indices 0-8, is added last.
                method_7621(new class_1735(playerInventory, col + row * 9 + 9, 8 + col * 18, INVENTORY_Y + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            method_7621(new class_1735(playerInventory, col, 8 + col * 18, HOTBAR_Y));
        }
    }

    /** The barrel (or, on the client, the local copy) behind the first 15 slots. */
    public class_1263 getContainer() {
        return container;
    }

    /** Shift-click: barrel slots go to the player's inventory, the player's go into the barrel. */
    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1799 moved = class_1799.field_8037;
        // index is a menu slot index in 0-50 as laid out in the constructor.
        class_1735 slot = this.field_7761.get(index);
        if (slot != null && slot.method_7681()) {
            class_1799 stack = slot.method_7677();
            // A copy is taken before the move and returned, so the caller sees what the slot held.
            moved = stack.method_7972();
            if (index < SIZE) {
                // From the barrel, the stack is tried from the end of the player range backwards
                // (the true flag), so hotbar slots fill first. From the player, it fills barrel
                // slots 0-14 in order. Returning empty when nothing fits ends the caller's repeat.
                if (!method_7616(stack, SIZE, this.field_7761.size(), true)) {
                    return class_1799.field_8037;
                }
            } else if (!method_7616(stack, 0, SIZE, false)) {
                return class_1799.field_8037;
            }
            // The insert helper shrinks the stack in place, so an emptied stack clears the slot,
            // and a partial move only marks the slot changed.
            if (stack.method_7960()) {
                slot.method_48931(class_1799.field_8037);
            } else {
                slot.method_7668();
            }
        }
        return moved;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // Whether the menu stays open is the container's decision.
        return container.method_5443(player);
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        // The superclass close runs first, then the container's close hook for the same player.
        container.method_5432(player);
    }
}
