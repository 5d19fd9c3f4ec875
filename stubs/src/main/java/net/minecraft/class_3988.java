package net.minecraft;

/** Stand-in for Minecraft's MerchantEntity (class_3988): a mob that trades. */
public abstract class class_3988 extends class_1296 {
    protected class_3988(class_1299<? extends class_3988> type, class_1937 world) {
        super(type, world);
    }

    /** offers */
    protected class_1916 field_17721;

    /** getOffers: made and filled on first use */
    public class_1916 method_8264() {
        if (field_17721 == null) {
            field_17721 = new class_1916();
            // Minecraft's fillRecipes is abstract, and each merchant adds its own trades; the
            // empty one here leaves the offers empty.
            method_7237();
        }
        return field_17721;
    }

    /** interactMob: a grown merchant with offers opens its trading menu to the player */
    @Override
    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        if (method_6109() || method_8264().isEmpty()) {
            return super.method_5992(player, hand);
        }
        if (!method_37908().field_9236) {
            player.method_17355(new class_747((syncId, inventory, p) -> new class_1728(syncId, inventory, this), method_5476()));
        }
        return class_1269.method_29236(method_37908().field_9236);
    }

    /** fillRecipes: adds this merchant's offers (none in the plain stand-in) */
    protected void method_7237() {
    }
}
