package net.minecraft;

/** Stand-in for Minecraft's BarrelBlockEntity (class_3719): 27 item slots. */
public class class_3719 extends class_2621 implements class_3908 {
    /** inventory */
    private class_2371<class_1799> field_16410 = class_2371.method_10213(27, class_1799.field_8037);

    /**
     * No viewers are counted, so opening plays no sound and sets no open state, unlike Minecraft.
     */
    public class_3719(class_2338 pos, class_2680 state) {
        super(class_2591.field_16411, pos, state);
    }

    @Override
    protected class_2371<class_1799> method_11282() {
        return field_16410;
    }

    /** size */
    @Override
    public int method_5439() {
        return field_16410.size();
    }

    /** getStack */
    @Override
    public class_1799 method_5438(int slot) {
        return field_16410.get(slot);
    }

    /** setStack */
    @Override
    public void method_5447(int slot, class_1799 stack) {
        field_16410.set(slot, stack);
        method_5431();
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43471("container.barrel");
    }

    /** createScreenHandler(syncId, playerInventory): a three-row chest menu */
    @Override
    protected class_1703 method_5465(int syncId, class_1661 playerInventory) {
        return class_1707.method_19245(syncId, playerInventory, this);
    }

    /** readNbt: the slots as saved */
    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11014(nbt, registries);
        field_16410 = class_2371.method_10213(27, class_1799.field_8037);
        // Slots load even when a loot table is set; Minecraft skips them in that case.
        class_1262.method_5429(nbt, field_16410, registries);
    }

    /** writeNbt */
    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11007(nbt, registries);
        class_1262.method_5426(nbt, field_16410, registries);
    }
}
