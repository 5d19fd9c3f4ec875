package net.minecraft;

/** Stand-in for Minecraft's WitherEntity (class_1528): the wither. */
public class class_1528 extends class_1588 {
    public class_1528(class_1299<? extends class_1528> type, class_1937 world) {
        super(type, world);
    }

    private int invulTimer;

    /** setInvulTimer(ticks) */
    public void method_6875(int ticks) {
        // The value is only stored; nothing here counts it down.
        this.invulTimer = ticks;
    }
}
