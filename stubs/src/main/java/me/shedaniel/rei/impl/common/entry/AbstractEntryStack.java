package me.shedaniel.rei.impl.common.entry;

import me.shedaniel.rei.api.common.entry.EntryStack;
import net.minecraft.class_1799;
import net.minecraft.class_7923;

/** Stand-in for REI's AbstractEntryStack: the entry implementation; an item stack's namespace is its item's. */
public class AbstractEntryStack<T> extends EntryStack<T> {
    public AbstractEntryStack(T value) {
        super(value);
    }

    @Override
    public String getContainingNamespace() {
        return getValue() instanceof class_1799 stack && !stack.method_7960()
                ? class_7923.field_41178.method_10221(stack.method_7909()).method_12836() : null;
    }
}
