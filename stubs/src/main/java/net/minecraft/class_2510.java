package net.minecraft;

/** Stand-in for Minecraft's StairsBlock (class_2510): only its type is used here (no shape is modelled). */
public class class_2510 extends class_2248 {
    public class_2510(class_4970.class_2251 settings) {
        super(settings);
    }

    /** StairsBlock(baseBlockState, settings): stairs made from the given block */
    public class_2510(class_2680 baseBlockState, class_4970.class_2251 settings) {
        super(settings);
    }
}
