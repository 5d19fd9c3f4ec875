package net.minecraft;

/** Stand-in for Minecraft's EnderChestBlockEntity (class_2611): an ender chest that counts who has it open. */
public class class_2611 extends class_2586 {
    private int viewers;

    public class_2611(class_2338 pos, class_2680 state) {
        super(null, pos, state);
    }

    /** onOpen(player) */
    public void method_11219(class_1657 player) {
        // Counts spectators too, whereas Minecraft's ender chest skips them.
        viewers++;
    }

    /** onClose(player) */
    public void method_11220(class_1657 player) {
        viewers = Math.max(0, viewers - 1);
    }

    /** Stand-in only: players viewing the chest now. */
    public int viewers() {
        return viewers;
    }
}
