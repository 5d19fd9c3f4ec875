/*
 * Holds a trade's fixed buy items, sold stack, use limit and merchant experience; unlike the
 * game's TradeOffer, it keeps no use count, so nothing records or disables a used offer.
 */
package net.minecraft;

import java.util.Optional;

/** Stand-in for Minecraft's TradeOffer (class_1914): what a merchant asks, what it sells, and how often. */
public class class_1914 {
    private final class_9306 firstBuy;
    private final Optional<class_9306> secondBuy;
    private final class_1799 sell;
    private final int maxUses;
    private final int merchantExperience;
    private final float priceMultiplier;

    public class_1914(class_9306 firstBuy, class_1799 sell, int maxUses, int merchantExperience, float priceMultiplier) {
        this(firstBuy, Optional.empty(), sell, maxUses, merchantExperience, priceMultiplier);
    }

    public class_1914(class_9306 firstBuy, Optional<class_9306> secondBuy, class_1799 sell, int maxUses,
                      int merchantExperience, float priceMultiplier) {
        this.firstBuy = firstBuy;
        this.secondBuy = secondBuy;
        this.sell = sell;
        this.maxUses = maxUses;
        this.merchantExperience = merchantExperience;
        this.priceMultiplier = priceMultiplier;
    }

    /** getFirstBuyItem */
    public class_9306 method_57556() {
        return firstBuy;
    }

    /** getSecondBuyItem */
    public Optional<class_9306> method_57557() {
        return secondBuy;
    }

    /** getSellItem */
    public class_1799 method_8250() {
        return sell;
    }

    /** getMaxUses */
    public int method_8248() {
        return maxUses;
    }

    /** getMerchantExperience */
    public int method_19279() {
        return merchantExperience;
    }
}
