package net.minecraft;

/** Stand-in for Minecraft's MerchantScreenHandler (class_1728): the trading menu. */
public class class_1728 extends class_1703 {
    public class_1728(int syncId, class_1661 playerInventory) {
        super(null, syncId);
    }
}
