package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for Minecraft's PlayerInventory (class_1661): 36 main slots, 4 armour slots and the off hand. */
public class class_1661 implements class_1263 {
    /** player */
    public final class_1657 field_7546;
    /** main */
    public final List<class_1799> field_7547 = filled(36);
    /** armor */
    public final List<class_1799> field_7548 = filled(4);
    /** offHand */
    public final List<class_1799> field_7544 = filled(1);
    /** selectedSlot */
    public int field_7545;

    public class_1661(class_1657 player) {
        this.field_7546 = player;
    }

    private static List<class_1799> filled(int size) {
        return new ArrayList<>(Collections.nCopies(size, class_1799.field_8037));
    }

    /** getMainHandStack */
    public class_1799 method_7391() {
        return field_7545 >= 0 && field_7545 < 9 ? field_7547.get(field_7545) : class_1799.field_8037;
    }

    @Override
    public int method_5439() {
        return field_7547.size() + field_7548.size() + field_7544.size();
    }

    @Override
    public class_1799 method_5438(int slot) {
        List<class_1799> list = listFor(slot);
        return list == null ? class_1799.field_8037 : list.get(indexIn(slot));
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        List<class_1799> list = listFor(slot);
        if (list != null) {
            list.set(indexIn(slot), stack);
        }
    }

    private List<class_1799> listFor(int slot) {
        if (slot < 0) {
            return null;
        }
        if (slot < 36) {
            return field_7547;
        }
        if (slot < 40) {
            return field_7548;
        }
        return slot == 40 ? field_7544 : null;
    }

    private static int indexIn(int slot) {
        return slot < 36 ? slot : slot < 40 ? slot - 36 : 0;
    }

    /** getEmptySlot: the first empty main slot, or -1 */
    public int method_7376() {
        for (int i = 0; i < field_7547.size(); i++) {
            if (field_7547.get(i).method_7960()) {
                return i;
            }
        }
        return -1;
    }

    /** getSlotWithStack: the first main slot holding the same item and components, or -1 */
    public int method_7395(class_1799 stack) {
        for (int i = 0; i < field_7547.size(); i++) {
            if (!field_7547.get(i).method_7960() && class_1799.method_31577(stack, field_7547.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /** insertStack(stack): merges into matching stacks, then empty slots; the stack shrinks by what went in */
    public boolean method_7394(class_1799 stack) {
        if (stack.method_7960()) {
            return false;
        }
        // Unlike the game, the held and off-hand stacks get no first turn, and the off hand is
        // never filled.
        for (int i = 0; i < field_7547.size() && !stack.method_7960(); i++) {
            class_1799 here = field_7547.get(i);
            if (!here.method_7960() && class_1799.method_31577(here, stack)) {
                int room = here.method_7914() - here.method_7947();
                int moved = Math.min(room, stack.method_7947());
                if (moved > 0) {
                    here.method_7933(moved);
                    stack.method_7934(moved);
                }
            }
        }
        while (!stack.method_7960()) {
            int empty = method_7376();
            if (empty < 0) {
                // The game empties a creative player's leftover and reports success; here it stays
                // and false is returned.
                return false;
            }
            int moved = Math.min(stack.method_7914(), stack.method_7947());
            field_7547.set(empty, stack.method_7971(moved));
        }
        return true;
    }

    /** offerOrDrop(stack): what does not fit in the inventory drops from the player */
    public void method_7398(class_1799 stack) {
        if (!method_7394(stack)) {
            field_7546.method_7328(stack, false);
        }
    }

    /** removeStack(slot, amount) */
    public class_1799 method_5434(int slot, int amount) {
        class_1799 stack = method_5438(slot);
        return stack.method_7960() ? class_1799.field_8037 : stack.method_7971(amount);
    }

    /** contains(stack): any slot holds the same item */
    public boolean method_7379(class_1799 stack) {
        for (int i = 0; i < method_5439(); i++) {
            class_1799 here = method_5438(i);
            if (!here.method_7960() && here.method_31574(stack.method_7909())) {
                return true;
            }
        }
        return false;
    }

    /** clear: empties every slot */
    public void method_5448() {
        for (List<class_1799> list : List.of(field_7547, field_7548, field_7544)) {
            for (int i = 0; i < list.size(); i++) {
                list.set(i, class_1799.field_8037);
            }
        }
    }

    /** clone(other): copies every slot of the other inventory */
    public void method_7377(class_1661 other) {
        for (int i = 0; i < field_7547.size(); i++) field_7547.set(i, other.field_7547.get(i).method_7972());
        for (int i = 0; i < field_7548.size(); i++) field_7548.set(i, other.field_7548.get(i).method_7972());
        for (int i = 0; i < field_7544.size(); i++) field_7544.set(i, other.field_7544.get(i).method_7972());
        field_7545 = other.field_7545;
    }

    /** updateItems: each stack's inventory tick, the selected hotbar slot marked */
    public void method_7381() {
        for (List<class_1799> list : List.of(field_7547, field_7548, field_7544)) {
            for (int i = 0; i < list.size(); i++) {
                class_1799 stack = list.get(i);
                if (!stack.method_7960()) {
                    stack.method_7909().method_7888(stack, field_7546.method_37908(), field_7546, i, list == field_7547 && i == field_7545);
                }
            }
        }
    }

    /** dropAll: throws every stack out of the player and empties the slots */
    public void method_7388() {
        for (List<class_1799> list : List.of(field_7547, field_7548, field_7544)) {
            for (int i = 0; i < list.size(); i++) {
                class_1799 stack = list.get(i);
                if (!stack.method_7960()) {
                    field_7546.method_7329(stack, true, false);
                    list.set(i, class_1799.field_8037);
                }
            }
        }
    }

    /** markDirty */
    public void method_5431() {
    }
}
