package net.minecraft;

/**
 * Stand-in for Minecraft's LootableContainerBlockEntity (class_2621): a container that may carry a loot table, rolled
 * into its slots when a player first opens it.
 */
public abstract class class_2621 extends class_2586 implements class_1263, class_3908 {
    private class_5321<class_52> lootTable;
    private long lootTableSeed;

    protected class_2621(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }

    /** getHeldStacks: the container's slots */
    protected abstract class_2371<class_1799> method_11282();

    /** size */
    @Override
    public int method_5439() {
        return method_11282().size();
    }

    /** getStack */
    @Override
    public class_1799 method_5438(int slot) {
        // Minecraft rolls a pending loot table before returning a slot; here the slot is read as
        // is.
        return method_11282().get(slot);
    }

    /** setStack */
    @Override
    public void method_5447(int slot, class_1799 stack) {
        // Setting a slot here neither rolls pending loot nor caps the stack's count, as Minecraft
        // does.
        method_11282().set(slot, stack);
        method_5431();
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

    /** readNbt: the loot table (and its seed) where the data names one, else the slots' items */
    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
        if (nbt.method_10545("LootTable")) {
            method_54867(class_5321.method_29179(class_7924.field_50079, class_2960.method_60654(nbt.method_10558("LootTable"))),
                    nbt.method_10537("LootTableSeed"));
        } else {
            class_1262.method_5429(nbt, method_11282(), registries);
        }
    }

    /** generateLoot(player): on a server, the loot table (then dropped) fills the slots with its seed */
    public void method_11289(class_1657 player) {
        if (lootTable != null && field_11863 instanceof class_3218 world) {
            class_52 table = world.method_8503().method_58576().method_58295(lootTable);
            lootTable = null;
            table.method_329(this, new class_8567(world), lootTableSeed);
        }
    }

    /** createMenu: the loot is rolled first, then the container's menu */
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        method_11289(player);
        return method_5465(syncId, playerInventory);
    }

    /** createScreenHandler(syncId, playerInventory): a chest menu of as many rows of nine as the container holds */
    protected class_1703 method_5465(int syncId, class_1661 playerInventory) {
        return new class_1707(null, syncId, playerInventory, this, method_5439() / 9);
    }

    /** getDisplayName */
    @Override
    public class_2561 method_5476() {
        // Always the chest title, with no custom name; Minecraft's containers use their own.
        return class_2561.method_43471("container.chest");
    }
}
