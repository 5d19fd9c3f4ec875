package net.minecraft;

/** Stand-in for Minecraft's Enchantment (class_1887): a value of the enchantment registry. */
public final class class_1887 {

    private int maxLevel = 1;
    private java.util.function.Predicate<class_1799> acceptable = stack -> true;

    /** Stand-in constructor: the default enchantment goes to level 1 on any item. */
    public class_1887() {
    }

    /** Stand-in constructor: an enchantment with its highest level and the items it applies to. */
    public class_1887(int maxLevel, java.util.function.Predicate<class_1799> acceptable) {
        this.maxLevel = maxLevel;
        this.acceptable = acceptable;
    }

    /** getMaxLevel */
    public int method_8183() {
        return maxLevel;
    }

    /** isAcceptableItem(stack) */
    public boolean method_8192(class_1799 stack) {
        return acceptable.test(stack);
    }
}
