/*
 * A hoe here is only a mining tool for its block tag and adds no tilling on use, unlike
 * Minecraft's HoeItem, which turns dirt and grass into farmland.
 */
package net.minecraft;

/** Stand-in for Minecraft's HoeItem (class_1794): a mining tool of one tier whose tool component mines the hoe's blocks. */
public class class_1794 extends class_1766 {
    public class_1794(class_1832 material, class_1792.class_1793 settings) {
        super(material, class_3481.field_33714, settings);
    }
}
