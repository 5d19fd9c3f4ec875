package net.minecraft;

/** Stand-in for Minecraft's AxeItem (class_1743): a mining tool for the blocks of #minecraft:mineable/axe. */
public class class_1743 extends class_1766 {
    /**
     * Unlike Minecraft, this axe strips nothing on use.
     */
    public class_1743(class_1832 material, class_1792.class_1793 settings) {
        super(material, class_3481.field_33713, settings);
    }
}
