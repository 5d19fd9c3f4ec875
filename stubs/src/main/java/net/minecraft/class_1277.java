package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for Minecraft's SimpleInventory (class_1277): a fixed number of slots in a list. */
public class class_1277 implements class_1263 {
    private final List<class_1799> stacks;

    public class_1277(int size) {
        this.stacks = new ArrayList<>(Collections.nCopies(size, class_1799.field_8037));
    }

    @Override
    public int method_5439() {
        return stacks.size();
    }

    @Override
    public class_1799 method_5438(int slot) {
        return slot >= 0 && slot < stacks.size() ? stacks.get(slot) : class_1799.field_8037;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        // Minecraft's setStack also caps the stack's count and marks the inventory dirty; here the
        // stack is stored as given.
        stacks.set(slot, stack);
    }

    /** toNbtList(registries): the non-empty stacks in slot order */
    public class_2499 method_7660(class_7225.class_7874 registries) {
        class_2499 list = new class_2499();
        for (int i = 0; i < method_5439(); i++) {
            class_1799 stack = method_5438(i);
            if (!stack.method_7960()) {
                list.add(stack.method_57358(registries));
            }
        }
        return list;
    }

    /** readNbtList(list, registries): fills slots from the first on */
    public void method_7659(class_2499 list, class_7225.class_7874 registries) {
        for (int i = 0; i < method_5439(); i++) {
            method_5447(i, class_1799.field_8037);
        }
        for (int i = 0; i < list.size() && i < method_5439(); i++) {
            method_5447(i, class_1799.method_57359(registries, list.get(i)).orElse(class_1799.field_8037));
        }
    }
}
