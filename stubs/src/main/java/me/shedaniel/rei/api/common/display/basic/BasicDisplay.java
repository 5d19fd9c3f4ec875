package me.shedaniel.rei.api.common.display.basic;

import java.util.List;

import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import net.minecraft.class_310;
import net.minecraft.class_7225;

/** Stand-in for REI's BasicDisplay: a display that keeps its input and output ingredients. */
public abstract class BasicDisplay implements Display {
    protected final List<EntryIngredient> inputs;
    protected final List<EntryIngredient> outputs;

    protected BasicDisplay(List<EntryIngredient> inputs, List<EntryIngredient> outputs) {
        this.inputs = List.copyOf(inputs);
        this.outputs = List.copyOf(outputs);
    }

    /** The registry access displays are built with: the loaded world's, or null without one. */
    public static class_7225.class_7874 registryAccess() {
        class_310 client = class_310.method_1551();
        return client.field_1687 == null ? null : client.field_1687.method_30349();
    }

    @Override
    public List<EntryIngredient> getInputEntries() {
        return inputs;
    }

    @Override
    public List<EntryIngredient> getOutputEntries() {
        return outputs;
    }
}
