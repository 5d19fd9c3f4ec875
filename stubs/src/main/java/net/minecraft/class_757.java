/*
 * The camera here always follows the local player rather than the game's camera entity. Its
 * front-view flag is always false, so a front third-person view is drawn from behind.
 */
package net.minecraft;

/** Stand-in for Minecraft's GameRenderer (class_757): owns the camera and the hands, and renders each frame. */
public class class_757 {
    private final class_4184 camera = new class_4184();
    /** blurPostProcessor: the screen blur chain, loaded with the resources */
    private class_279 field_49567 = new class_279();
    /** firstPersonRenderer: the hands */
    public final class_759 field_4012 = new class_759();

    /** The blur chain (stand-in reader). */
    public class_279 blur() {
        return field_49567;
    }

    /** tick: the hands take the held stacks. */
    public void method_3182() {
        if (class_310.method_1551().field_1724 != null) {
            field_4012.method_3220();
        }
    }

    /**
     * render(tickCounter, tick): with a world loaded, the camera follows the player (third person unless the
     * perspective is first person), the world is drawn, then the hands, then its entity outlines.
     */
    public void method_3192(class_9779 tickCounter, boolean tick) {
        class_310 client = class_310.method_1551();
        if (tick && client.field_1687 != null) {
            float delta = tickCounter.method_60637(true);
            if (client.field_1724 != null) {
                camera.method_19321(client.field_1687, client.field_1724,
                        !client.field_1690.method_31044().method_31034(), false, delta);
            }
            client.field_1769.method_22710(tickCounter, camera);
            method_3172(camera, delta);
            client.field_1769.method_3254();
        }
    }

    /** renderHand(camera, tickDelta): in first person, the hands of a player who is not a spectator. */
    private void method_3172(class_4184 camera, float tickDelta) {
        class_746 player = class_310.method_1551().field_1724;
        if (player != null && !camera.method_19333() && !player.method_7325()) {
            field_4012.method_22976(tickDelta, new class_4587(), new class_4597.class_4598(), player,
                    class_761.method_23794(player.method_37908(), player.method_24515()));
        }
    }

    /** getCamera */
    public class_4184 method_19418() {
        return camera;
    }
}
