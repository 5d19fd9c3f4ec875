package net.minecraft;

/**
 * Stand-in for Minecraft's ChunkRegion (class_3233): the world region a chunk's generation writes
 * through (here its structures and features when it loads); it hands everything on to the world.
 */
public class class_3233 implements class_5281 {
    private final class_3218 world;

    public class_3233(class_3218 world) {
        this.world = world;
    }

    /** setBlockState(pos, state, flags, maxUpdateDepth) */
    public boolean method_30092(class_2338 pos, class_2680 state, int flags, int maxUpdateDepth) {
        // maxUpdateDepth is dropped and every write goes to the live world with its usual updates;
        // Minecraft's region writes straight into its proto-chunks and refuses positions outside
        // the chunks it covers.
        return world.method_8652(pos, state, flags);
    }

    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        return method_30092(pos, state, flags, 512);
    }

    @Override
    public long method_8412() {
        return world.method_8412();
    }

    @Override
    public class_2791 method_22350(class_2338 pos) {
        return world.method_22350(pos);
    }

    @Override
    public class_5455 method_30349() {
        return world.method_30349();
    }

    @Override
    public class_3218 method_8410() {
        return world;
    }

    @Override
    public boolean method_8650(class_2338 pos, boolean move) {
        return world.method_8650(pos, move);
    }

    @Override
    public boolean method_8651(class_2338 pos, boolean drop, class_1297 breakingEntity, int maxUpdateDepth) {
        return world.method_8651(pos, drop, breakingEntity, maxUpdateDepth);
    }

    @Override
    public boolean method_8649(class_1297 entity) {
        return world.method_8649(entity);
    }

    @Override
    public class_5819 method_8409() {
        return world.method_8409();
    }

    @Override
    public net.minecraft.server.MinecraftServer method_8503() {
        return world.method_8503();
    }

    @Override
    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        world.method_8396(except, pos, sound, category, volume, pitch);
    }

    @Override
    public void method_43276(class_6880<class_5712> event, class_2338 pos, class_5712.class_7397 emitter) {
        world.method_43276(event, pos, emitter);
    }

    @Override
    public boolean method_8608() {
        return false;
    }

    @Override
    public boolean method_8311(class_2338 pos) {
        return world.method_8311(pos);
    }

    @Override
    public int method_22335(class_2338 pos, int ambientDarkness) {
        return world.method_22335(pos, ambientDarkness);
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return world.method_8320(pos);
    }

    @Override
    public class_2586 method_8321(class_2338 pos) {
        return world.method_8321(pos);
    }
}
