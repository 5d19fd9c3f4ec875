package net.minecraft;

/** Stand-in for Minecraft's LootTable (class_52): the value type of loot table keys. */
public class class_52 {
    /** EMPTY */
    public static final class_52 field_948 = new class_52(java.util.List.of());

    private final java.util.List<class_1799> stacks;

    public class_52() {
        this(java.util.List.of());
    }

    /** Stand-in only: a table that always yields copies of these stacks (no pools, functions or conditions). */
    public class_52(java.util.List<class_1799> stacks) {
        this.stacks = java.util.List.copyOf(stacks);
    }

    /** generateLoot(parameters, seed): copies of the table's stacks, in order */
    public it.unimi.dsi.fastutil.objects.ObjectArrayList<class_1799> method_51879(class_8567 parameters, long seed) {
        it.unimi.dsi.fastutil.objects.ObjectArrayList<class_1799> out = new it.unimi.dsi.fastutil.objects.ObjectArrayList<>();
        for (class_1799 stack : stacks) {
            out.add(stack.method_7972());
        }
        return out;
    }
}
