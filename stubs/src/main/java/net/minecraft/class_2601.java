package net.minecraft;

/** Stand-in for Minecraft's DispenserBlockEntity (class_2601): a dispenser's nine slots. */
public class class_2601 extends class_2621 {
    private final class_2371<class_1799> inventory = class_2371.method_10213(9, class_1799.field_8037);

    public class_2601(class_2338 pos, class_2680 state) {
        super(class_2591.field_11887, pos, state);
    }

    @Override
    protected class_2371<class_1799> method_11282() {
        return inventory;
    }

    /** chooseNonEmptySlot(random): one of the filled slots at random, -1 when all are empty */
    public int method_11076(class_5819 random) {
        // No loot is rolled first here, unlike Minecraft, which calls generateLoot before
        // choosing.
        int chosen = -1;
        for (int slot = 0, filled = 0; slot < inventory.size(); slot++) {
            if (!inventory.get(slot).method_7960() && random.method_43048(++filled) == 0) {
                chosen = slot;
            }
        }
        return chosen;
    }
}
