package net.minecraft;

/** Stand-in for Minecraft's Inventories (class_1262): reading and writing slot lists as NBT. */
public final class class_1262 {
    private class_1262() {
    }

    /** writeNbt(nbt, stacks, registries): the non-empty stacks under "Items", each with its "Slot" */
    public static class_2487 method_5426(class_2487 nbt, class_2371<class_1799> stacks, class_7225.class_7874 registries) {
        class_2499 items = new class_2499();
        for (int i = 0; i < stacks.size(); i++) {
            class_1799 stack = stacks.get(i);
            if (!stack.method_7960()) {
                class_2487 entry = new class_2487();
                entry.method_10567("Slot", (byte) i);
                class_2487 encoded = (class_2487) stack.method_57358(registries);
                for (String key : encoded.method_10541()) {
                    entry.method_10566(key, encoded.method_10580(key));
                }
                items.add(entry);
            }
        }
        nbt.method_10566("Items", items);
        return nbt;
    }

    /** readNbt(nbt, stacks, registries): fills the slots named in "Items" */
    public static void method_5429(class_2487 nbt, class_2371<class_1799> stacks, class_7225.class_7874 registries) {
        class_2499 items = nbt.method_10554("Items", class_2520.field_33260);
        for (int i = 0; i < items.size(); i++) {
            class_2487 entry = items.method_10602(i);
            int slot = entry.method_10571("Slot") & 255;
            if (slot < stacks.size()) {
                stacks.set(slot, class_1799.method_57359(registries, entry).orElse(class_1799.field_8037));
            }
        }
    }

    /** splitStack(stacks, slot, amount) */
    public static class_1799 method_5430(java.util.List<class_1799> stacks, int slot, int amount) {
        return slot >= 0 && slot < stacks.size() && !stacks.get(slot).method_7960() && amount > 0
                ? stacks.get(slot).method_7971(amount) : class_1799.field_8037;
    }

    /** removeStack(stacks, slot) */
    public static class_1799 method_5428(java.util.List<class_1799> stacks, int slot) {
        if (slot < 0 || slot >= stacks.size()) {
            return class_1799.field_8037;
        }
        return stacks.set(slot, class_1799.field_8037);
    }
}
