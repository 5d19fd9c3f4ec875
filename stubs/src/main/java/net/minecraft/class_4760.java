package net.minecraft;

/** Stand-in for Minecraft's HoglinEntity (class_4760): a hoglin, a hostile breedable animal. */
public class class_4760 extends class_1429 implements class_1569 {
    /**
     * Only a constructor; the game's hoglin also has its own attributes, AI and attacks.
     */
    public class_4760(class_1299<? extends class_4760> type, class_1937 world) {
        super(type, world);
    }
}
