package net.minecraft;

/** Stand-in for Minecraft's LootableContainerBlockEntity (class_2621): a container that may carry a loot table. */
public abstract class class_2621 extends class_2586 implements class_1263 {
    private class_5321<class_52> lootTable;
    private long lootTableSeed;

    protected class_2621(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }

    /** setLootTable */
    public void method_54867(class_5321<class_52> lootTable, long seed) {
        this.lootTable = lootTable;
        this.lootTableSeed = seed;
    }

    /** getLootTable */
    public class_5321<class_52> method_54869() {
        return lootTable;
    }

    /** getLootTableSeed */
    public long method_54870() {
        return lootTableSeed;
    }
}
