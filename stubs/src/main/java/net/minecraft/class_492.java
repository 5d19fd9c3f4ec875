package net.minecraft;

/** Stand-in for Minecraft's MerchantScreen (class_492): the trading screen of a merchant menu. */
public class class_492 extends class_465<class_1728> {
    public class_492(class_1728 handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        this.field_2792 = 276;
    }

    /**
     * Draws nothing, unlike the game, which draws the trading screen's background texture.
     */
    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
    }
}
