package net.minecraft;

/** Stand-in for Minecraft's ShovelItem (class_1821): a mining tool for the blocks of #minecraft:mineable/shovel. */
public class class_1821 extends class_1766 {
    public class_1821(class_1832 material, class_1792.class_1793 settings) {
        // Unlike Minecraft's ShovelItem, this stub has no useOnBlock of its own, so it makes no
        // paths.
        super(material, class_3481.field_33716, settings);
    }
}
