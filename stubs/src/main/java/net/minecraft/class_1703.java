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

    /** canUse(player) */
    public boolean method_7597(class_1657 player) {
        return true;
    }

    /** onButtonClick(player, id) */
    public boolean method_7604(class_1657 player, int id) {
        return false;
    }

    /** onClosed(player) */
    public void method_7595(class_1657 player) {
    }

    /** onContentChanged(inventory): the stand-in just pushes updates */
    public void method_7609(class_1263 inventory) {
        method_7623();
    }

    /** sendContentUpdates: there are no clients to send to */
    public void method_7623() {
    }

    /** dropInventory(player, inventory): the stacks go back to the player, or drop at their feet */
    protected void method_7607(class_1657 player, class_1263 inventory) {
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5441(i);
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
