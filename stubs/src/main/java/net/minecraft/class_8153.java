package net.minecraft;

/** Stand-in for Minecraft's SnifferEntity (class_8153): a large sniffing animal. */
public class class_8153 extends class_1429 {
    public class_8153(class_1299<? extends class_8153> type, class_1937 world) {
        super(type, world);
    }

    /**
     * A plain flag here; the game reads this from the sniffer's tracked state.
     */
    private boolean digging;

    /** isDiggingOrSearching: busy sniffing out or digging up seeds */
    public boolean method_51158() {
        return digging;
    }

    /** Stand-in only: starts or stops the sniffer's digging. */
    public void setDigging(boolean digging) {
        this.digging = digging;
    }
}
