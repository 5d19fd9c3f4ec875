package net.minecraft;

/** Stand-in for Minecraft's TooltipComponent (class_5684): a drawn block inside a tooltip. */
public interface class_5684 {
    /** getHeight */
    int method_32661();

    /** getWidth */
    int method_32664(class_327 textRenderer);
}
