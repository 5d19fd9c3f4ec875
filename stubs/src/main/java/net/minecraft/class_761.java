package net.minecraft;

/** Stand-in for Minecraft's WorldRenderer (class_761): only the light lookup the mod uses. */
public class class_761 {
    /**
     * getLightmapCoordinates: packed block and sky light at a position. There is no lighting
     * engine here, so every position is fully lit (15 block, 15 sky).
     */
    public static int method_23794(class_1937 world, class_2338 pos) {
        int sky = 15, block = 15;
        return sky << 20 | block << 4;
    }

    /**
     * render(tickCounter, camera): draws the client world; Fabric's after-entities listeners get the world, a fresh
     * pose and the buffers; no frustum here.
     */
    public void method_22710(class_9779 tickCounter, class_4184 camera) {
        class_638 world = class_310.method_1551().field_1687;
        class_4587 pose = new class_4587();
        class_4597 consumers = new class_4597.class_4598();
        net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents.AFTER_ENTITIES.invoker().afterEntities(
                new net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext() {
                    @Override public class_638 world() { return world; }
                    @Override public class_4587 matrixStack() { return pose; }
                    @Override public class_9779 tickCounter() { return tickCounter; }
                    @Override public class_4184 camera() { return camera; }
                    @Override public class_4604 frustum() { return null; }
                    @Override public class_4597 consumers() { return consumers; }
                });
    }

    /** drawEntityOutlinesFramebuffer: nothing is outlined here. */
    public void method_3254() {
    }

    /** Every box drawn by drawBox (stand-in record). */
    public static final java.util.List<class_238> BOXES = new java.util.ArrayList<>();

    /** drawBox(matrices, consumer, box, red, green, blue, alpha): recorded. */
    public static void method_22982(class_4587 matrices, class_4588 consumer, class_238 box, float red, float green,
                                    float blue, float alpha) {
        BOXES.add(box);
    }
}
