package net.minecraft;

/** Stand-in for Minecraft's LightningEntity (class_1538): a lightning bolt. */
public class class_1538 extends class_1297 {
    private boolean cosmetic;

    public class_1538(class_1299<? extends class_1538> type, class_1937 world) {
        super(type, world);
    }

    /** setCosmetic: a cosmetic bolt only shows, it sets no fire and deals no damage */
    public void method_29498(boolean cosmetic) {
        // The flag is only stored; no fire or damage happens here either way.
        this.cosmetic = cosmetic;
    }
}
