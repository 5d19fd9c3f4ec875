package net.minecraft;

/** Stand-in for Minecraft's ScreenHandler (class_1703): an open menu with its type and sync id. */
public abstract class class_1703 {
    private final class_3917<?> type;
    public final int field_7763;

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
    }

    /** getType */
    public class_3917<?> method_17358() {
        return type;
    }

    /** slots */
    public final class_2371<class_1735> field_7761 = class_2371.method_10211();
    private final java.util.List<class_3913> properties = new java.util.ArrayList<>();

    /** addSlot: numbers the slot by its place in the menu */
    protected class_1735 method_7621(class_1735 slot) {
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    /** getSlot(index) */
    public class_1735 method_7611(int index) {
        return field_7761.get(index);
    }

    /** addProperties(delegate) */
    protected void method_17360(class_3913 delegate) {
        properties.add(delegate);
    }

    /** quickMove(player, slot): moves nothing unless the menu says how */
    public class_1799 method_7601(class_1657 player, int slot) {
        return class_1799.field_8037;
    }

    private class_1799 cursorStack = class_1799.field_8037;

    /** getCursorStack */
    public class_1799 method_34255() {
        return cursorStack;
    }

    /**
     * onSlotClick(slotIndex, button, actionType, player): a shift-click moves the stack by quickMove while that moves
     * the same item; a pick-up click takes the slot's stack onto the cursor (half with the right button), or lays the
     * cursor's down (one with the right button), merging, swapping, or taking more of the same onto the cursor.
     */
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        class_1735 slot = method_7611(slotIndex);
        if (actionType == class_1713.field_7794) {
            class_1799 moved = method_7601(player, slotIndex);
            while (!moved.method_7960() && class_1799.method_7984(slot.method_7677(), moved)) {
                moved = method_7601(player, slotIndex);
            }
            return;
        }
        // Every other action type is taken as a plain pick-up here; the game gives swap, throw,
        // clone, drag and pick-all their own paths, and handles clicks outside the menu.
        class_1799 here = slot.method_7677();
        boolean same = !here.method_7960() && class_1799.method_31577(here, cursorStack);
        if (cursorStack.method_7960() || same && !slot.method_7680(cursorStack)) {
            int room = cursorStack.method_7960() ? here.method_7947() : cursorStack.method_7914() - cursorStack.method_7947();
            int amount = Math.min(room, button == 0 || same ? here.method_7947() : (here.method_7947() + 1) / 2);
            if (amount > 0) {
                class_1799 taken = slot.method_7671(amount);
                slot.method_7667(player, taken);
                cursorStack = cursorStack.method_7960() ? taken : cursorStack.method_46651(cursorStack.method_7947() + taken.method_7947());
            }
        } else if (slot.method_7680(cursorStack) && (here.method_7960() || same)) {
            int amount = Math.min(button == 0 ? cursorStack.method_7947() : 1, slot.method_7676(cursorStack) - here.method_7947());
            slot.method_7673(cursorStack.method_46651(here.method_7947() + amount));
            cursorStack.method_7934(amount);
        } else if (slot.method_7680(cursorStack)) {
            slot.method_7673(cursorStack);
            cursorStack = here;
        }
    }

    /** canUse(player) */
    public boolean method_7597(class_1657 player) {
        // Always true here; in the game each menu decides for itself.
        return true;
    }

    /** onButtonClick(player, id) */
    public boolean method_7604(class_1657 player, int id) {
        return false;
    }

    /** onClosed(player): on the server, the stack on the cursor goes back to the player, or drops at their feet */
    public void method_7595(class_1657 player) {
        if (player instanceof class_3222 && !cursorStack.method_7960()) {
            // Unlike the game, a dead or disconnected player is not set apart: the stack still
            // tries the inventory first.
            if (!player.method_31548().method_7394(cursorStack)) {
                player.method_7328(cursorStack, false);
            }
            cursorStack = class_1799.field_8037;
        }
    }

    /** onContentChanged(inventory): the stand-in just pushes updates */
    public void method_7609(class_1263 inventory) {
        method_7623();
    }

    /** The client whose copy of this menu gets its changes (the game's sync handler), or null. */
    private class_634 syncClient;
    private final java.util.List<class_1799> trackedStacks = new java.util.ArrayList<>();
    private final java.util.List<Integer> trackedProperties = new java.util.ArrayList<>();

    /** Stand-in for updateSyncHandler: the menu's slots and properties go to {@code client}'s copy, all of them first. */
    public void syncTo(class_634 client) {
        syncClient = client;
        trackedStacks.clear();
        trackedProperties.clear();
        method_7623();
    }

    /** sendContentUpdates: each slot and property changed since it was last sent goes to the client's copy, if any */
    public void method_7623() {
        if (syncClient == null) {
            return;
        }
        // Unlike the game, the cursor stack is never sent.
        for (int i = 0; i < field_7761.size(); i++) {
            class_1799 stack = field_7761.get(i).method_7677();
            if (i == trackedStacks.size()) {
                trackedStacks.add(null);
            }
            if (trackedStacks.get(i) == null || !class_1799.method_7973(trackedStacks.get(i), stack)) {
                trackedStacks.set(i, stack.method_7972());
                syncClient.slotUpdate(field_7763, i, stack.method_7972());
            }
        }
        int index = 0;
        for (class_3913 delegate : properties) {
            for (int i = 0; i < delegate.method_17389(); i++, index++) {
                Integer value = delegate.method_17390(i);
                if (index == trackedProperties.size()) {
                    trackedProperties.add(null);
                }
                if (!value.equals(trackedProperties.get(index))) {
                    trackedProperties.set(index, value);
                    syncClient.propertyUpdate(field_7763, index, value);
                }
            }
        }
    }

    /** setProperty(id, value): the id counts across the menu's property delegates */
    public void method_7606(int id, int value) {
        for (class_3913 delegate : properties) {
            if (id < delegate.method_17389()) {
                delegate.method_17391(id, value);
                return;
            }
            id -= delegate.method_17389();
        }
    }

    /** dropInventory(player, inventory): the stacks go back to the player, or drop at their feet */
    protected void method_7607(class_1657 player, class_1263 inventory) {
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5441(i);
            // As in onClosed, dead or disconnected players are not treated apart here, unlike the
            // game.
            if (!stack.method_7960() && !player.method_31548().method_7394(stack)) {
                player.method_7328(stack, false);
            }
        }
    }

    /** canUse(context, player, block): the block is still there and the player within 8 blocks */
    protected static boolean method_17695(class_3914 context, class_1657 player, class_2248 block) {
        return context.method_17396((world, pos) -> world.method_8320(pos).method_27852(block)
                && player.method_5649(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5) <= 64.0, true);
    }

    /** insertItem(stack, start, end, fromLast): merges into equal stacks, then fills empty slots; true if anything moved */
    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.method_7960(); pass++) {
            for (int n = 0; n < end - start && !stack.method_7960(); n++) {
                int i = fromLast ? end - 1 - n : start + n;
                class_1735 slot = field_7761.get(i);
                class_1799 here = slot.method_7677();
                if (pass == 0 && !here.method_7960() && class_1799.method_31577(here, stack)) {
                    int room = slot.method_7676(here) - here.method_7947();
                    int move = Math.min(room, stack.method_7947());
                    if (move > 0) {
                        here.method_7933(move);
                        stack.method_7934(move);
                        slot.method_7668();
                        moved = true;
                    }
                } else if (pass == 1 && here.method_7960() && slot.method_7680(stack)) {
                    int move = Math.min(slot.method_7676(stack), stack.method_7947());
                    slot.method_48931(stack.method_7971(move));
                    moved = true;
                }
            }
        }
        return moved;
    }
}
