/*
 * Entities, block entities and event listeners all get the same light from method_23794, whatever
 * the world and position.
 */
package net.minecraft;

/**
 * Stand-in for Minecraft's WorldRenderer (class_761): draws the client world's entities and block entities; the light
 * lookup the mod uses.
 */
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
     * render(tickCounter, camera): draws the client world: each entity its renderer says is near enough the camera (not
     * the camera's own entity in first person), by its renderer; then Fabric's after-entities listeners get the world,
     * a fresh pose and the buffers; then each block entity with a renderer in the chunks within 64 blocks round the
     * camera goes through the block entity render dispatcher. No blocks are drawn and there is no frustum here.
     */
    public void method_22710(class_9779 tickCounter, class_4184 camera) {
        class_638 world = class_310.method_1551().field_1687;
        class_4587 pose = new class_4587();
        class_4597 consumers = new class_4597.class_4598();
        class_898 dispatcher = class_310.method_1551().method_1561();
        class_243 cam = camera.method_19326();
        float tickDelta = tickCounter.method_60637(false);
        for (class_1297 entity : world.method_18112()) {
            if ((entity != camera.method_19331() || camera.method_19333())
                    && dispatcher.method_3950(entity, null, cam.field_1352, cam.field_1351, cam.field_1350)) {
                dispatcher.method_3954(entity, entity.method_23317() - cam.field_1352, entity.method_23318() - cam.field_1351,
                        entity.method_23321() - cam.field_1350, entity.method_36454(), tickDelta, pose, consumers,
                        method_23794(world, entity.method_24515()));
            }
        }
        net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents.AFTER_ENTITIES.invoker().afterEntities(
                new net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext() {
                    @Override public class_638 world() { return world; }
                    @Override public class_4587 matrixStack() { return pose; }
                    @Override public class_9779 tickCounter() { return tickCounter; }
                    @Override public class_4184 camera() { return camera; }
                    @Override public class_4604 frustum() { return null; }
                    @Override public class_4597 consumers() { return consumers; }
                });
        class_824 blockEntities = class_310.method_1551().method_31975();
        int chunkX = class_3532.method_15357(cam.field_1352) >> 4;
        int chunkZ = class_3532.method_15357(cam.field_1350) >> 4;
        for (int dx = -4; dx <= 4; dx++) {
            for (int dz = -4; dz <= 4; dz++) {
                for (class_2586 blockEntity : world.blockEntitiesInChunk(chunkX + dx, chunkZ + dz).values()) {
                    if (blockEntities.method_3550(blockEntity) != null) {
                        blockEntities.method_3555(blockEntity, tickDelta, pose, consumers);
                    }
                }
            }
        }
    }

    /** drawEntityOutlinesFramebuffer: nothing is outlined here. */
    public void method_3254() {
    }

    /** Every box drawn by drawBox (stand-in record). */
    public static final java.util.List<class_238> BOXES = new java.util.ArrayList<>();

    /** drawBox(matrices, consumer, box, red, green, blue, alpha): recorded. */
    public static void method_22982(class_4587 matrices, class_4588 consumer, class_238 box, float red, float green,
                                    float blue, float alpha) {
        // Only the box is kept; the matrices, consumer and colour are ignored, whereas the game
        // writes the box's edges as line vertices to the consumer.
        BOXES.add(box);
    }
}
