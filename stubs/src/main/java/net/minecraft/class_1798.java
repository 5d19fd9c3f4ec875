/*
 * No translation-key override here, unlike Minecraft's AliasedBlockItem, which names the item by
 * its own key instead of its block's.
 */
package net.minecraft;

/** Stand-in for Minecraft's AliasedBlockItem (class_1798): an item named for itself that places a block (like seeds). */
public class class_1798 extends class_1747 {
    public class_1798(class_2248 block, class_1792.class_1793 settings) {
        super(block, settings);
    }
}
