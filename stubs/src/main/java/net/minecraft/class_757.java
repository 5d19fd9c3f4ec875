package net.minecraft;

/** Stand-in for Minecraft's GameRenderer (class_757): owns the camera and renders each frame. */
public class class_757 {
    private final class_4184 camera = new class_4184();
    /** blurPostProcessor: the screen blur chain, loaded with the resources */
    private class_279 field_49567 = new class_279();

    /** The blur chain (stand-in reader). */
    public class_279 blur() {
        return field_49567;
    }

    /** render(tickCounter, tick): with a world loaded, the camera follows the player, the world is drawn, then its entity outlines. */
    public void method_3192(class_9779 tickCounter, boolean tick) {
        class_310 client = class_310.method_1551();
        if (tick && client.field_1687 != null) {
            if (client.field_1724 != null) {
                camera.method_19321(client.field_1687, client.field_1724, false, false, tickCounter.method_60637(true));
            }
            client.field_1769.method_22710(tickCounter, camera);
            client.field_1769.method_3254();
        }
    }

    /** getCamera */
    public class_4184 method_19418() {
        return camera;
    }
}
