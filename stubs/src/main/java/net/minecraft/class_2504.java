package net.minecraft;

/** Stand-in for Minecraft's StainedGlassPaneBlock (class_2504): a dyed glass pane. */
public class class_2504 extends class_2389 {
    /**
     * No dye colour is taken, unlike the game's constructor.
     */
    public class_2504(class_4970.class_2251 settings) {
        super(settings);
    }
}
