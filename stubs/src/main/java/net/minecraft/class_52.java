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

    private java.util.List<?> pools = java.util.List.of();

    /**
     * Reads a loot table file: each pool rolls "rolls" times (a number or a uniform range) and each roll picks one of
     * its item entries by weight, with the count of a set_count function (1 without one); pools, entries and functions
     * apply only where their conditions hold.
     */
    @SuppressWarnings("unchecked")
    public static class_52 fromData(java.util.Map<String, Object> data) {
        class_52 table = new class_52();
        table.pools = (java.util.List<?>) data.getOrDefault("pools", java.util.List.of());
        for (Object pool : table.pools) {
            for (Object entry : (java.util.List<?>) ((java.util.Map<String, Object>) pool).get("entries")) {
                class_1799.fromData(java.util.Map.of("id", ((java.util.Map<String, Object>) entry).get("name")));
            }
        }
        return table;
    }

    /** generateLoot(parameters, seed): copies of the table's stacks in order, then what its pools roll with the seed */
    @SuppressWarnings("unchecked")
    public it.unimi.dsi.fastutil.objects.ObjectArrayList<class_1799> method_51879(class_8567 parameters, long seed) {
        // The fixed stacks come first on every call, ahead of anything rolled; Minecraft tables
        // have no such list.
        it.unimi.dsi.fastutil.objects.ObjectArrayList<class_1799> out = new it.unimi.dsi.fastutil.objects.ObjectArrayList<>();
        for (class_1799 stack : stacks) {
            out.add(stack.method_7972());
        }
        java.util.Random random = new java.util.Random(seed);
        for (Object pool : pools) {
            // Only block_state_property conditions are checked and every other condition counts as
            // holding, where Minecraft evaluates each one.
            if (!holds(((java.util.Map<String, Object>) pool).get("conditions"), parameters)) continue;
            java.util.List<java.util.Map<String, Object>> entries = ((java.util.List<java.util.Map<String, Object>>) ((java.util.Map<String, Object>) pool).get("entries"))
                    .stream().filter(e -> holds(e.get("conditions"), parameters)).toList();
            int total = entries.stream().mapToInt(e -> weight(e)).sum();
            // bonus_rolls and luck-based entry quality are not read here, unlike Minecraft.
            for (int rolls = total == 0 ? 0 : roll(((java.util.Map<String, Object>) pool).get("rolls"), random); rolls > 0; rolls--) {
                int pick = random.nextInt(total);
                for (java.util.Map<String, Object> entry : entries) {
                    if ((pick -= weight(entry)) < 0) {
                        int count = 1;
                        for (Object function : (java.util.List<?>) entry.getOrDefault("functions", java.util.List.of())) {
                            java.util.Map<String, Object> f = (java.util.Map<String, Object>) function;
                            // Only set_count is applied; every other item function is ignored.
                            if ("minecraft:set_count".equals(f.get("function")) && holds(f.get("conditions"), parameters)) count = roll(f.get("count"), random);
                        }
                        out.add(class_1799.fromData(java.util.Map.of("id", entry.get("name"), "count", count)));
                        break;
                    }
                }
            }
        }
        return out;
    }

    /**
     * Whether the conditions hold for the roll: a block_state_property condition needs the rolled block state of that
     * block, with each named property at its value (or within a {min, max} range); other conditions are not read here.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static boolean holds(Object conditions, class_8567 parameters) {
        for (Object c : conditions == null ? java.util.List.of() : (java.util.List<?>) conditions) {
            java.util.Map<String, Object> condition = (java.util.Map<String, Object>) c;
            if (!"minecraft:block_state_property".equals(condition.get("condition"))) continue;
            class_2680 state = parameters.method_51868(class_181.field_1224);
            if (state == null || !class_7923.field_41175.method_10221(state.method_26204()).toString().equals(condition.get("block"))) return false;
            for (java.util.Map.Entry<String, Object> wanted : ((java.util.Map<String, Object>) condition.getOrDefault("properties", java.util.Map.of())).entrySet()) {
                class_2769 property = state.method_28501().stream().filter(p -> p.method_11899().equals(wanted.getKey())).findFirst().orElse(null);
                if (property == null) return false;
                Comparable value = state.method_11654(property);
                if (wanted.getValue() instanceof java.util.Map<?, ?> range
                        ? value instanceof Integer i && (range.containsKey("min") && i < ((Number) range.get("min")).intValue()
                                || range.containsKey("max") && i > ((Number) range.get("max")).intValue())
                        : !property.method_11901(value).equals(wanted.getValue())) {
                    return false;
                }
            }
        }
        return true;
    }

    /** supplyInventory(inventory, parameters, seed): the rolled stacks go into the empty slots, in an order shuffled by the seed */
    public void method_329(class_1263 inventory, class_8567 parameters, long seed) {
        java.util.List<Integer> empty = new java.util.ArrayList<>();
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            if (inventory.method_5438(slot).method_7960()) empty.add(slot);
        }
        java.util.Collections.shuffle(empty, new java.util.Random(seed));
        java.util.Iterator<Integer> slots = empty.iterator();
        for (class_1799 stack : method_51879(parameters, seed)) {
            // Each stack takes one slot as it is, and stacks beyond the empty slots are left out
            // with no warning; Minecraft also splits stacks across spare slots and warns when a
            // container is over-filled.
            if (slots.hasNext()) inventory.method_5447(slots.next(), stack);
        }
    }

    private static int weight(java.util.Map<String, Object> entry) {
        return entry.containsKey("weight") ? ((Number) entry.get("weight")).intValue() : 1;
    }

    /** A number, or a uniform {min, max} range rolled with the random. */
    private static int roll(Object value, java.util.Random random) {
        if (value instanceof Number number) return number.intValue();
        java.util.Map<?, ?> range = (java.util.Map<?, ?>) value;
        int min = ((Number) range.get("min")).intValue();
        return min + random.nextInt(((Number) range.get("max")).intValue() - min + 1);
    }
}
