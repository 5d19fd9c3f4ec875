/*
 * Each input change marks the inputs dirty, and the content-changed hook answers by writing
 * resultFor's stack into the one-slot output inventory. Taking the output, by click or
 * shift-click, runs consumeInputs before the take finishes, and that marks the inputs dirty again
 * so the output is built again from what remains. The static accepts and resultFor hold all the
 * recipe rules and read no menu state, so they can be called without a menu.
 */
package ixveren.java.fletching;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2960;
import net.minecraft.class_3914;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

/**
 * The fletching table's menu: four inputs (feather, stick, arrowhead, optional potion) and one
 * output. A feather, a stick and a flint make four arrows; a bwt broadhead in place of the flint
 * makes four broadhead arrows; a potion in the fourth slot tips flint arrows with its effects.
 * Taking the output uses up one of each input that went into it.
 */
public class FletchingMenu extends class_1703 {

    public static final int FEATHER_SLOT = 0;
    public static final int STICK_SLOT = 1;
    public static final int HEAD_SLOT = 2;
    public static final int POTION_SLOT = 3;
    public static final int INPUTS = 4;
    /** Menu index of the output slot; the player's slots follow it. */
    public static final int OUTPUT_SLOT = 4;

    /** Panel positions of the four input slots, by input index (read by the screen's hints). */
    public static final int[] INPUT_X = {98, 116, 98, 116};
    /**
     * Together with INPUT_X this makes a 2 by 2 grid: inputs 0 and 1 sit on the top row at y 26,
     * and 2 and 3 below them at y 44.
     */
    public static final int[] INPUT_Y = {26, 26, 44, 44};
    public static final int OUTPUT_X = 148;
    public static final int OUTPUT_Y = 35;
    /** The screen's player-inventory label sits at 94; the rows start below it. */
    public static final int INVENTORY_Y = 106;
    public static final int HOTBAR_Y = 164;

    /** Arrows made per craft. */
    public static final int ARROWS_PER_CRAFT = 4;

    public static final class_2960 BROADHEAD = class_2960.method_60655("bwt", "broadhead");
    public static final class_2960 BROADHEAD_ARROW = class_2960.method_60655("bwt", "broadhead_arrow");

    private final class_3914 context;
    private final class_1277 inputs = new class_1277(INPUTS) {
        @Override
        public void method_5431() {
            super.method_5431();
            FletchingMenu.this.method_7609(this);
        }
    };
    /**
     * It holds only the latest result, overwritten on every input change.
     */
    private final class_1277 output = new class_1277(1);

    /** Client side: not tied to a table. */
    public FletchingMenu(int syncId, class_1661 playerInventory) {
        this(syncId, playerInventory, class_3914.field_17304);
    }

    public FletchingMenu(int syncId, class_1661 playerInventory, class_3914 context) {
        super(FletchingRegistry.FLETCHING_MENU, syncId);
        this.context = context;
        for (int i = 0; i < INPUTS; i++) {
            final int input = i;
            method_7621(new class_1735(inputs, i, INPUT_X[i], INPUT_Y[i]) {
                @Override
                public boolean method_7680(class_1799 stack) {
                    // Each input slot filters through accepts with its own index, captured in
                    // input because i keeps changing.
                    return accepts(input, stack);
                }
            });
        }
        method_7621(new class_1735(output, 0, OUTPUT_X, OUTPUT_Y) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return false;
            }

            @Override
            public void method_7667(class_1657 player, class_1799 stack) {
                // This runs before the parent's take handling, and because it marks the inputs
                // dirty, the output slot gets a new result from what is left.
                consumeInputs();
                super.method_7667(player, stack);
            }
        });
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Menu slots 5 to 31 are the main inventory (indices 9 to 35), and 32 to 40 are
                // the hotbar.
                method_7621(new class_1735(playerInventory, col + row * 9 + 9, 8 + col * 18, INVENTORY_Y + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            method_7621(new class_1735(playerInventory, col, 8 + col * 18, HOTBAR_Y));
        }
    }

    /** Whether {@code stack} belongs in input {@code input}. */
    public static boolean accepts(int input, class_1799 stack) {
        return switch (input) {
            case FEATHER_SLOT -> stack.method_31574(class_1802.field_8153);
            case STICK_SLOT -> stack.method_31574(class_1802.field_8600);
            // Flint or the bwt broadhead fills the head slot, and the potion slot takes any stack
            // that carries the component the tipped arrows copy.
            case HEAD_SLOT -> stack.method_31574(class_1802.field_8145) || isItem(stack, BROADHEAD);
            case POTION_SLOT -> stack.method_57826(class_9334.field_49651);
            default -> false;
        };
    }

    private static boolean isItem(class_1799 stack, class_2960 id) {
        return !stack.method_7960() && id.equals(class_7923.field_41178.method_10221(stack.method_7909()));
    }

    /** What the inputs make, or an empty stack. */
    public static class_1799 resultFor(class_1799 feather, class_1799 stick, class_1799 head, class_1799 potion) {
        // Feather, stick and head are all required; a missing or wrong one gives the empty stack
        // even when a potion is present.
        if (!accepts(FEATHER_SLOT, feather) || !accepts(STICK_SLOT, stick) || !accepts(HEAD_SLOT, head)) {
            return class_1799.field_8037;
        }
        if (isItem(head, BROADHEAD)) {
            // Broadhead arrows take no potion, and need bwt's arrow to be registered.
            class_1792 arrow = class_7923.field_41178.method_10223(BROADHEAD_ARROW);
            // For example, a broadhead with any potion gives nothing, so the potion has to be
            // taken out first.
            if (!potion.method_7960() || arrow == null || arrow == class_1802.field_8162) {
                return class_1799.field_8037;
            }
            return new class_1799(arrow, ARROWS_PER_CRAFT);
        }
        if (potion.method_7960()) {
            // Flint with no potion gives plain arrows, four per craft.
            return new class_1799(class_1802.field_8107, ARROWS_PER_CRAFT);
        }
        if (!accepts(POTION_SLOT, potion)) {
            return class_1799.field_8037;
        }
        class_1799 tipped = new class_1799(class_1802.field_8087, ARROWS_PER_CRAFT);
        // The potion's component is copied onto the four tipped arrows so they carry its effects;
        // the potion stack itself is not changed here.
        tipped.method_57379(class_9334.field_49651, potion.method_57824(class_9334.field_49651));
        return tipped;
    }

    @Override
    public void method_7609(class_1263 changed) {
        super.method_7609(changed);
        if (changed == inputs) {
            // Only changes to the inputs rebuild the output.
            output.method_5447(0, resultFor(inputs.method_5438(FEATHER_SLOT), inputs.method_5438(STICK_SLOT),
                    inputs.method_5438(HEAD_SLOT), inputs.method_5438(POTION_SLOT)));
        }
    }

    /** Uses one of each filled input; the output is then worked out again from what is left. */
    private void consumeInputs() {
        for (int i = 0; i < INPUTS; i++) {
            if (!inputs.method_5438(i).method_7960()) {
                // One item is removed from each filled slot, the potion included; for example, 3
                // feathers, 5 sticks and 2 flint become 2, 4 and 1.
                inputs.method_5434(i, 1);
            }
        }
        inputs.method_5431();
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
        // Player slots start right after the output, at menu index 5.
        int playerStart = OUTPUT_SLOT + 1;
        if (index == OUTPUT_SLOT) {
            // One craft per shift-click: the output goes to the player and the inputs are used.
            if (!method_7616(stack, playerStart, this.field_7761.size(), true)) {
                return class_1799.field_8037;
            }
            // The take handler uses up the inputs and overwrites the output slot, so any part of
            // the old stack that did not fit is no longer in the slot and is added to the player
            // inventory directly.
            slot.method_7667(player, moved);
            if (!stack.method_7960()) {
                player.method_31548().method_7398(stack);
            }
            return moved;
        }
        if (index < INPUTS) {
            if (!method_7616(stack, playerStart, this.field_7761.size(), true)) {
                return class_1799.field_8037;
            }
        } else {
            boolean placed = false;
            // The inputs are tried in order, stopping at the first accepting slot that takes the
            // stack; for example, a flint goes only to slot 2, and a stack that no input accepts
            // stays where it was.
            for (int i = 0; i < INPUTS && !placed; i++) {
                if (accepts(i, stack)) {
                    placed = method_7616(stack, i, i + 1, false);
                }
            }
            if (!placed) {
                return class_1799.field_8037;
            }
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
        // The menu stays usable only while the context's block and reach checks pass.
        return method_17695(context, player, class_2246.field_16331);
    }

    /** The inputs go back to the player (or drop) when the menu closes; the output is never kept. */
    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        context.method_17393((level, pos) -> method_7607(player, inputs));
    }
}
