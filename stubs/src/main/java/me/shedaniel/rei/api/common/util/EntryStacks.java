/*
 * Wraps an item stack, or an item as a new stack, as an entry.
 */
package me.shedaniel.rei.api.common.util;

import me.shedaniel.rei.api.common.entry.EntryStack;
import net.minecraft.class_1799;
import net.minecraft.class_1935;

/** Stand-in for REI's EntryStacks: item stacks as entries. */
public final class EntryStacks {
    private EntryStacks() {
    }

    public static EntryStack<class_1799> of(class_1799 stack) {
        return EntryStack.of(stack);
    }

    public static EntryStack<class_1799> of(class_1935 item) {
        return EntryStack.of(new class_1799(item));
    }
}
