/*
 * Keeps only the camera perspective, with no other options.
 */
package net.minecraft;

/** Stand-in for Minecraft's GameOptions (class_315): only the perspective. */
public class class_315 {
    private class_5498 perspective = class_5498.field_26664;

    /** getPerspective */
    public class_5498 method_31044() {
        return perspective;
    }

    /** setPerspective */
    public void method_31043(class_5498 perspective) {
        this.perspective = perspective;
    }
}
