package net.minecraft;

/**
 * Stand-in for Minecraft's MerchantScreenHandler (class_1728): the trading menu, with two payment slots (0, 1), the
 * result slot (2) holding what the merchant's first offer that the payment covers sells, and the player's inventory;
 * taking the result pays the offer's price out of the payment slots.
 */
public class class_1728 extends class_1703 {
    private final class_3988 merchant;
    private final class_1277 payment = new class_1277(2) {
        @Override
        public void method_5431() {
            class_1728.this.method_7609(this);
        }
    };
    private final class_1277 result = new class_1277(1);
    private class_1914 offer;

    public class_1728(int syncId, class_1661 playerInventory) {
        this(syncId, playerInventory, null);
    }

    public class_1728(int syncId, class_1661 playerInventory, class_3988 merchant) {
        super(null, syncId);
        this.merchant = merchant;
        method_7621(new class_1735(payment, 0, 136, 37));
        method_7621(new class_1735(payment, 1, 162, 37));
        method_7621(new class_1735(result, 0, 220, 37) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return false;
            }

            @Override
            public void method_7667(class_1657 player, class_1799 stack) {
                class_1914 made = offer;
                // Taking the result here only takes the price out of the payment slots. Minecraft
                // also has the merchant record the trade, which counts a use of the offer.
                payment.method_5434(0, made.method_57556().comp_2425());
                made.method_57557().ifPresent(second -> payment.method_5434(1, second.comp_2425()));
                super.method_7667(player, stack);
            }
        });
        for (int i = 0; i < 36; i++) {
            method_7621(new class_1735(playerInventory, (i + 9) % 36, 108 + i % 9 * 18, i < 27 ? 84 + i / 9 * 18 : 142));
        }
    }

    /** onContentChanged: a changed payment picks the first offer it covers, whose sold stack shows in the result */
    @Override
    public void method_7609(class_1263 inventory) {
        if (inventory == payment && merchant != null) {
            // Minecraft tries the offer the player selected before the others.
            offer = merchant.method_8264().stream().filter(o -> covers(payment.method_5438(0), o.method_57556())
                    && o.method_57557().map(second -> covers(payment.method_5438(1), second)).orElse(true)).findFirst().orElse(null);
            result.method_5447(0, offer == null ? class_1799.field_8037 : offer.method_8250().method_7972());
        }
        super.method_7609(inventory);
    }

    private static boolean covers(class_1799 paid, class_9306 price) {
        return paid.method_31574(price.comp_2424().comp_349()) && paid.method_7947() >= price.comp_2425();
    }
}
