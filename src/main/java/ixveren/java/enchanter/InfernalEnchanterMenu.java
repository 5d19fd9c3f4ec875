/*
 * Any change to the two input slots marks the inventory dirty. That calls the content-changed
 * hook, which through the level context calls update; update counts shelves and writes shelves,
 * level and cost into the three synced data values the screen reads. The button handler reads
 * those values back, applies the enchantment inside the context, charges for it and marks the
 * inputs dirty again, so the offer is worked out again. On the client the context is the empty
 * one, so update and the button's effects run only where a level and position exist.
 */
package ixveren.java.enchanter;

import ixveren.java.ArcaneScrolls;

import java.util.Optional;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3913;
import net.minecraft.class_3914;
import net.minecraft.class_3919;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

/**
 * The Infernal Enchanter's menu: an item slot and an Arcane Scroll slot. The scroll offers its
 * enchantment one level above what the item already has, if the item takes it. Bookshelves
 * around the table (counted as for an enchanting table, with air between) raise the highest
 * level offered: level 1 with none, one more per {@value #SHELVES_PER_LEVEL} shelves. Pressing the
 * button costs {@value #LEVELS_PER_ENCHANT_LEVEL} experience levels per enchantment level and the
 * scroll.
 */
public class InfernalEnchanterMenu extends class_1703 {

    /**
     * Menu slot 0 is the item and 1 is the scroll; the 27 main-inventory slots follow as 2 to 28
     * and the hotbar as 29 to 37, which quickMove relies on.
     */
    public static final int ITEM_SLOT = 0;
    public static final int SCROLL_SLOT = 1;
    public static final int ITEM_X = 15;
    public static final int SCROLL_X = 35;
    public static final int INPUT_Y = 47;
    public static final int INVENTORY_Y = 84;
    public static final int HOTBAR_Y = 142;

    public static final int SHELVES_PER_LEVEL = 5;
    public static final int LEVELS_PER_ENCHANT_LEVEL = 5;

    /** Synced values: the cost in levels (0 when nothing is offered), the level offered, the shelves. */
    public static final int DATA_COST = 0;
    public static final int DATA_LEVEL = 1;
    public static final int DATA_SHELVES = 2;

    private final class_3914 context;
    /**
     * These are three ints indexed by the DATA_ constants; they are registered at the end of the
     * constructor so the server's values reach the client.
     */
    private final class_3913 data = new class_3919(3);
    /**
     * The dirty mark is overridden so every slot change, whether from clicks or from the button,
     * runs the content-changed hook again.
     */
    private final class_1277 inputs = new class_1277(2) {
        @Override
        public void method_5431() {
            super.method_5431();
            InfernalEnchanterMenu.this.method_7609(this);
        }
    };

    public InfernalEnchanterMenu(int syncId, class_1661 playerInventory) {
        // The empty context ignores the lambdas given to it, so this side never works out offers
        // itself.
        this(syncId, playerInventory, class_3914.field_17304);
    }

    public InfernalEnchanterMenu(int syncId, class_1661 playerInventory, class_3914 context) {
        super(EnchanterRegistry.INFERNAL_ENCHANTER_MENU, syncId);
        this.context = context;
        method_7621(new class_1735(inputs, ITEM_SLOT, ITEM_X, INPUT_Y) {
            @Override
            public int method_7675() {
                return 1;
            }
        });
        method_7621(new class_1735(inputs, SCROLL_SLOT, SCROLL_X, INPUT_Y) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return ArcaneScrolls.enchantForScroll(stack.method_7909()) != null;
            }
        });
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Inventory index col + row * 9 + 9 skips the hotbar's 0 to 8; for example, row 1,
                // col 2 is index 20, drawn at x 44, y 102.
                method_7621(new class_1735(playerInventory, col + row * 9 + 9, 8 + col * 18, INVENTORY_Y + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            method_7621(new class_1735(playerInventory, col, 8 + col * 18, HOTBAR_Y));
        }
        method_17360(data);
    }

    /** Experience levels the offered enchantment costs; 0 when none is offered. */
    public int getCost() {
        return data.method_17390(DATA_COST);
    }

    /** The enchantment level offered; 0 when none. */
    public int getOfferedLevel() {
        return data.method_17390(DATA_LEVEL);
    }

    /** Bookshelves the table reaches. */
    public int getShelves() {
        return data.method_17390(DATA_SHELVES);
    }

    /** The enchantment id of the scroll in its slot, or null. */
    public String getScrollEnchant() {
        return ArcaneScrolls.enchantForScroll(inputs.method_5438(SCROLL_SLOT).method_7909());
    }

    /** Bookshelves reachable from the table at {@code pos}, as for an enchanting table. */
    public static int countShelves(class_1937 level, class_2338 pos) {
        // The ring two blocks out on the table's level and the one above, with air in between.
        int shelves = 0;
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                // This skips the inner 3 by 3 square, so each layer tests the 16 positions of the
                // 5 by 5 ring, and two layers give at most 32 shelves.
                if (Math.abs(dx) < 2 && Math.abs(dz) < 2) {
                    continue;
                }
                for (int dy = 0; dy <= 1; dy++) {
                    class_2338 shelf = pos.method_10069(dx, dy, dz);
                    // Integer division steps halfway toward the table: dx 2, dz 1 checks the block
                    // at offset (1, dy, 0), and the corner dx -2, dz -2 checks (-1, dy, -1).
                    class_2338 between = pos.method_10069(dx / 2, dy, dz / 2);
                    if (level.method_8320(shelf).method_27852(class_2246.field_10504) && level.method_22347(between)) {
                        shelves++;
                    }
                }
            }
        }
        return shelves;
    }

    /** Highest enchantment level the shelves allow. */
    public static int maxLevelFor(int shelves) {
        // For example, 0 shelves give 1, 9 give 2, 15 give 4, and the full 32 give 7.
        return 1 + shelves / SHELVES_PER_LEVEL;
    }

    private static Optional<class_6880.class_6883<class_1887>> enchantment(class_1937 level, String id) {
        // The id is looked up as a key in the level's enchantment registry; an unknown id gives an
        // empty Optional, and both update and the button then do nothing.
        return level.method_30349().method_30530(class_7924.field_41265)
                .method_40264(class_5321.method_29179(class_7924.field_41265, class_2960.method_60656(id)));
    }

    @Override
    public void method_7609(class_1263 changed) {
        super.method_7609(changed);
        if (changed == inputs) {
            context.method_17393((level, pos) -> update(level, pos));
        }
    }

    private void update(class_1937 level, class_2338 pos) {
        int shelves = countShelves(level, pos);
        data.method_17391(DATA_SHELVES, shelves);
        // Cost and level are cleared before any check, so every early return below leaves nothing
        // offered while the shelf count stays current.
        data.method_17391(DATA_COST, 0);
        data.method_17391(DATA_LEVEL, 0);
        class_1799 item = inputs.method_5438(ITEM_SLOT);
        String id = getScrollEnchant();
        if (item.method_7960() || id == null) {
            return;
        }
        enchantment(level, id).ifPresent(entry -> {
            class_1887 enchantment = entry.comp_349();
            if (!enchantment.method_8192(item)) {
                return;
            }
            // For example, an item that already has level 2 gets next 3, which is offered only if
            // the enchantment allows level 3 and at least 10 shelves make maxLevelFor return 3;
            // the cost is then 15 levels.
            int next = class_1890.method_8225(entry, item) + 1;
            if (next > enchantment.method_8183() || next > maxLevelFor(shelves)) {
                return;
            }
            data.method_17391(DATA_LEVEL, next);
            data.method_17391(DATA_COST, next * LEVELS_PER_ENCHANT_LEVEL);
        });
        method_7623();
    }

    /** Button 0 applies the offered enchantment, paying its levels and the scroll. */
    @Override
    public boolean method_7604(class_1657 player, int id) {
        int cost = getCost();
        int level = getOfferedLevel();
        String enchant = getScrollEnchant();
        class_1799 item = inputs.method_5438(ITEM_SLOT);
        // All the values come from the last update, so the button acts only on what the screen was
        // offered; button ids other than 0 are ignored.
        if (id != 0 || cost <= 0 || enchant == null || item.method_7960()) {
            return false;
        }
        boolean creative = player.method_31549().field_7477;
        // Creative players skip the level check and, below, keep the scroll.
        if (!creative && player.field_7520 < cost) {
            return false;
        }
        context.method_17393((world, pos) -> enchantment(world, enchant).ifPresent(entry -> {
            // The offered level goes on the item and then the cost is charged; marking the inputs
            // dirty afterwards runs update again, so a level 3 result offers level 4 for 20 levels
            // next, if the enchantment and shelves allow it.
            item.method_7978(entry, level);
            player.method_7286(item, cost);
            if (!creative) {
                inputs.method_5438(SCROLL_SLOT).method_7934(1);
            }
            inputs.method_5431();
            world.method_8396(null, pos, net.minecraft.class_3417.field_15119, net.minecraft.class_3419.field_15245, 1.0F, 1.0F);
        }));
        return true;
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1799 moved = class_1799.field_8037;
        class_1735 slot = this.field_7761.get(index);
        if (slot == null || !slot.method_7681()) {
            return moved;
        }
        class_1799 stack = slot.method_7677();
        moved = stack.method_7972();
        // Inputs move to the player slots from 2 onward, filled from the end.
        if (index <= SCROLL_SLOT) {
            if (!method_7616(stack, 2, this.field_7761.size(), true)) {
                return class_1799.field_8037;
            }
        } else if (ArcaneScrolls.enchantForScroll(stack.method_7909()) != null) {
            if (!method_7616(stack, SCROLL_SLOT, SCROLL_SLOT + 1, false)) {
                return class_1799.field_8037;
            }
        } else {
            class_1735 itemSlot = this.field_7761.get(ITEM_SLOT);
            if (itemSlot.method_7681()) {
                return class_1799.field_8037;
            }
            // Any other item needs an empty item slot, and only one item of the stack moves there
            // to match the slot's limit of one; shift-clicking 16 sticks leaves 15 behind.
            itemSlot.method_48931(stack.method_7971(1));
        }
        if (stack.method_7960()) {
            slot.method_48931(class_1799.field_8037);
        } else {
            slot.method_7668();
        }
        return moved;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // The menu stays usable only while the player can still use the table block at the
        // context's position.
        return method_17695(context, player, EnchanterRegistry.INFERNAL_ENCHANTER_BLOCK);
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        // Both inputs go back to the player when the menu closes; with the client's empty context
        // this does nothing.
        context.method_17393((level, pos) -> method_7607(player, inputs));
    }
}
