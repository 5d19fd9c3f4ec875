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
            method_7237();
        }
        return field_17721;
    }

    /** fillRecipes: adds this merchant's offers (none in the plain stand-in) */
    protected void method_7237() {
    }
}
