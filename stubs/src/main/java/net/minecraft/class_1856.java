package net.minecraft;

/** Stand-in for Minecraft's Ingredient (class_1856): the item stacks that can fill one recipe slot. */
public final class class_1856 {
    private final class_1799[] stacks;

    private class_1856(class_1799[] stacks) {
        this.stacks = stacks;
    }

    /** ofStacks */
    public static class_1856 method_8091(class_1799... stacks) {
        return new class_1856(stacks.clone());
    }

    /** test(stack): whether the stack holds one of the ingredient's items */
    public boolean test(class_1799 stack) {
        // An ingredient with no stacks matches nothing in this stub, while Minecraft's empty
        // ingredient matches an empty stack.
        for (class_1799 option : stacks) {
            if (!stack.method_7960() && option.method_7909() == stack.method_7909()) return true;
        }
        return false;
    }

    /** Reads an ingredient of a recipe file: {"item": id}, {"tag": id} or a list of these; an unknown item or an empty tag fails. */
    public static class_1856 fromData(Object data) {
        java.util.List<class_1799> found = new java.util.ArrayList<>();
        for (Object entry : data instanceof java.util.List<?> list ? list : java.util.List.of(data)) {
            java.util.Map<?, ?> map = (java.util.Map<?, ?>) entry;
            if (map.containsKey("tag")) {
                class_6862<class_1792> tag = class_6862.method_40092(class_7924.field_41197, class_2960.method_60654((String) map.get("tag")));
                class_7923.field_41178.method_40260(tag).forEach(item -> found.add(new class_1799(item, 1)));
            } else {
                found.add(class_1799.fromData(java.util.Map.of("id", map.get("item"))));
            }
        }
        if (found.isEmpty()) throw new IllegalArgumentException("Empty ingredient " + data);
        return new class_1856(found.toArray(new class_1799[0]));
    }

    /** getMatchingStacks */
    public class_1799[] method_8105() {
        return stacks;
    }

    /** ofItems(items...) */
    public static class_1856 method_8091(class_1935... items) {
        class_1799[] stacks = new class_1799[items.length];
        for (int i = 0; i < items.length; i++) {
            stacks[i] = new class_1799(items[i]);
        }
        return new class_1856(stacks);
    }
}
