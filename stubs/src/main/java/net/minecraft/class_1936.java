package net.minecraft;

/** Stand-in for Minecraft's WorldAccess (class_1936): a world that can change blocks and hold entities. */
public interface class_1936 extends class_4538 {
    /** setBlockState(pos, state, flags) */
    boolean method_8652(class_2338 pos, class_2680 state, int flags);

    /** removeBlock(pos, move) */
    boolean method_8650(class_2338 pos, boolean move);

    /** breakBlock(pos, drop, breakingEntity, maxUpdateDepth) */
    boolean method_8651(class_2338 pos, boolean drop, class_1297 breakingEntity, int maxUpdateDepth);

    /** breakBlock(pos, drop) */
    default boolean method_22352(class_2338 pos, boolean drop) {
        return method_8651(pos, drop, null, 512);
    }

    /** breakBlock(pos, drop, breakingEntity) */
    default boolean method_8651(class_2338 pos, boolean drop, class_1297 breakingEntity) {
        return method_8651(pos, drop, breakingEntity, 512);
    }

    /** spawnEntity */
    boolean method_8649(class_1297 entity);

    /** scheduleBlockTick(pos, block, delay): worlds that run block ticks keep it (ServerWorld); others drop it */
    default void method_39279(class_2338 pos, class_2248 block, int delay) {
    }

    /** scheduleFluidTick(pos, fluid, delay): fluids do not spread here, so the tick is dropped */
    default void method_39281(class_2338 pos, class_3611 fluid, int delay) {
    }

    /** getRandom */
    class_5819 method_8409();

    /** getServer */
    net.minecraft.server.MinecraftServer method_8503();

    /** playSound(except, pos, sound, category, volume, pitch): no sound is played here */
    void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch);

    /** emitGameEvent(event, pos, emitter) */
    void method_43276(class_6880<class_5712> event, class_2338 pos, class_5712.class_7397 emitter);

    /** emitGameEvent(entity, event, pos) */
    default void method_33596(class_1297 entity, class_6880<class_5712> event, class_2338 pos) {
        method_43276(event, pos, class_5712.class_7397.method_43285(entity));
    }
}
