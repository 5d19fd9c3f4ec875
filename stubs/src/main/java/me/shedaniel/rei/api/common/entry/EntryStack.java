package me.shedaniel.rei.api.common.entry;

import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.client.gui.Renderer;
import net.minecraft.class_1799;
import net.minecraft.class_332;

/** Stand-in for REI's EntryStack: one entry (here an item stack or any other value) that can draw itself. */
public abstract class EntryStack<T> implements Renderer {
    private static final EntryStack<Object> EMPTY = of(null);

    private final T value;

    protected EntryStack(T value) {
        this.value = value;
    }

    public static <T> EntryStack<T> of(T value) {
        return new me.shedaniel.rei.impl.common.entry.AbstractEntryStack<>(value);
    }

    /** The namespace of the mod the entry comes from, or null. */
    public abstract String getContainingNamespace();

    @SuppressWarnings("unchecked")
    public static <T> EntryStack<T> empty() {
        return (EntryStack<T>) EMPTY;
    }

    public T getValue() {
        return value;
    }

    public boolean isEmpty() {
        return value == null || (value instanceof class_1799 stack && stack.method_7960());
    }

    /** Draws an item stack's icon at the bounds' corner; other values draw nothing. */
    @Override
    public void render(class_332 graphics, Rectangle bounds, int mouseX, int mouseY, float delta) {
        // Only item stacks draw here; REI draws every entry type, fluids included, through that
        // type's own renderer.
        if (value instanceof class_1799 stack && !stack.method_7960()) {
            graphics.method_51427(stack, bounds.x, bounds.y);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EntryStack<?> e && java.util.Objects.equals(e.value, value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return "EntryStack[" + value + "]";
    }
}
