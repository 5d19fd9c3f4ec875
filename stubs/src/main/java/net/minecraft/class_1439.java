package net.minecraft;

/** Stand-in for Minecraft's IronGolemEntity (class_1439): an iron golem, built by players or not. */
public class class_1439 extends class_1314 {
    private boolean playerCreated;

    public class_1439(class_1299<? extends class_1439> type, class_1937 world) {
        super(type, world);
    }

    /** isPlayerCreated */
    public boolean method_6496() {
        return playerCreated;
    }

    /** setPlayerCreated */
    public void method_6499(boolean playerCreated) {
        this.playerCreated = playerCreated;
    }
}
