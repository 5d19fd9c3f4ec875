package net.minecraft;

/**
 * Stand-in for Minecraft's ClientWorld (class_638): the client's copy of a world; it has no server. In the
 * single-player game that copy is kept in step with the integrated server's world by packets; here, plainly, it is a
 * view of the joined server's level: its blocks, block entities, entities (its own player in place of the server's),
 * clocks, biome and registries are read from there, and the client keeps no blocks of its own.
 */
public class class_638 extends class_1937 {
    /** The joined server's level that this world shows. */
    private final class_3218 server;
    /** The server's half of the local player, shown on the client as the client's own player. */
    private final class_1297 serverPlayer;

    public class_638(class_3218 server, class_1297 serverPlayer) {
        super(true);
        this.server = server;
        this.serverPlayer = serverPlayer;
    }

    /** getServer: none on the client. */
    @Override
    public net.minecraft.server.MinecraftServer method_8503() {
        return null;
    }

    /** tick(shouldKeepTicking): the client's own entities (its player) tick; the server ticks the rest. */
    public void method_8441(java.util.function.BooleanSupplier shouldKeepTicking) {
        // The game's tick only advances the border and clocks, and entities tick in a separate
        // tickEntities, not here.
        for (class_1297 entity : new java.util.ArrayList<>(super.entityList())) {
            entity.method_5773();
        }
    }

    /**
     * The display ticks of a client tick round the local player at {@code center}: blocks at random positions in a box
     * round it (an offset of up to 15 blocks on each axis, nearer ones likelier, then as many up to 31) get their
     * block's display tick (randomDisplayTick) in this world.
     */
    public void displayTicks(class_2338 center) {
        // Runs all 667 picks at 16 and then at 32; the game alternates one of each per pass, so
        // the random draws differ.
        for (int radius = 16; radius <= 32; radius *= 2) {
            for (int i = 0; i < 667; i++) {
                class_2338 pos = center.method_10069(field_9229.method_43048(radius) - field_9229.method_43048(radius),
                        field_9229.method_43048(radius) - field_9229.method_43048(radius),
                        field_9229.method_43048(radius) - field_9229.method_43048(radius));
                class_2680 state = method_8320(pos);
                // Only the block's display tick runs; the game's also ticks fluids and adds biome
                // and dripping particles.
                state.method_26204().method_9496(state, this, pos, field_9229);
            }
        }
    }

    /** playSound(x, y, z, sound, category, volume, pitch, useDistance): the client's sound manager plays it there. */
    @Override
    public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume,
                            float pitch, boolean useDistance) {
        // useDistance is ignored and the sound plays at once; the game delays a distant sound when
        // it is set.
        class_310.method_1551().method_1483().method_4873(new class_1109(sound, category, volume, pitch, field_9229, x, y, z));
    }

    private final class_1863 recipeManager = new class_1863();

    /** getRecipeManager: the recipes the server sent. */
    public class_1863 method_8433() {
        return recipeManager;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return server.method_8320(pos);
    }

    /** setBlockState: the blocks are the server's; nothing is kept on the client. */
    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        return false;
    }

    @Override
    public class_2586 method_8321(class_2338 pos) {
        return server.method_8321(pos);
    }

    /** The server's entities but its half of the local player, and the client's own (its player). */
    @Override
    protected java.util.List<class_1297> entityList() {
        java.util.List<class_1297> out = new java.util.ArrayList<>(super.entityList());
        for (class_1297 entity : server.entityList()) {
            if (entity != serverPlayer) out.add(entity);
        }
        return out;
    }

    /** getEntities */
    public Iterable<class_1297> method_18112() {
        return entityList();
    }

    @Override
    java.util.Map<class_2338, class_2586> blockEntitiesInChunk(int chunkX, int chunkZ) {
        return server.blockEntitiesInChunk(chunkX, chunkZ);
    }

    @Override
    public class_2791 method_8402(int chunkX, int chunkZ, class_2806 leastStatus, boolean create) {
        return server.method_8402(chunkX, chunkZ, leastStatus, create);
    }

    @Override
    public class_2818 method_8497(int chunkX, int chunkZ) {
        return server.method_8497(chunkX, chunkZ);
    }

    @Override
    public boolean method_8311(class_2338 pos) {
        return server.method_8311(pos);
    }

    @Override
    public int method_22335(class_2338 pos, int ambientDarkness) {
        return server.method_22335(pos, ambientDarkness);
    }

    @Override
    public long method_8510() {
        return server.method_8510();
    }

    @Override
    public long method_8532() {
        return server.method_8532();
    }

    @Override
    public int method_8594() {
        return server.method_8594();
    }

    @Override
    public float method_8430(float delta) {
        return server.method_8430(delta);
    }

    @Override
    public class_6880<class_1959> method_23753(class_2338 pos) {
        return server.method_23753(pos);
    }

    @Override
    public class_5321<class_1937> method_27983() {
        return server.method_27983();
    }

    @Override
    public class_5455 method_30349() {
        return server.method_30349();
    }

    @Override
    public class_1267 method_8407() {
        return server.method_8407();
    }
}
