package net.minecraft;

/** Stand-in for Minecraft's BrushableBlockEntity (class_8174): keeps the loot table it will roll when brushed. */
public class class_8174 extends class_2586 {
    private class_5321<class_52> lootTable;
    private long lootTableSeed;

    public class_8174(class_2338 pos, class_2680 state) {
        super(class_2591.field_42780, pos, state);
    }

    /** setLootTable */
    public void method_49216(class_5321<class_52> lootTable, long seed) {
        this.lootTable = lootTable;
        this.lootTableSeed = seed;
    }

    /** The loot table set, or null (stand-in accessor). */
    public class_5321<class_52> lootTable() {
        return lootTable;
    }

    /** The seed set with the loot table (stand-in accessor). */
    public long lootTableSeed() {
        return lootTableSeed;
    }
}
