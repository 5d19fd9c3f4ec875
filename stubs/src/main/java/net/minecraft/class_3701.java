package net.minecraft;

/** Stand-in for Minecraft's OcelotEntity (class_3701): an ocelot. */
public class class_3701 extends class_1429 {
    public class_3701(class_1299<? extends class_3701> type, class_1937 world) {
        super(type, world);
    }

    private boolean trusting;

    /** isTrusting */
    private boolean method_16099() {
        return trusting;
    }

    /** setTrusting */
    private void method_16102(boolean trusting) {
        this.trusting = trusting;
    }
}
