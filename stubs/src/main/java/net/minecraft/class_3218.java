package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's ServerWorld (class_3218): a server-side world of one dimension. */
public class class_3218 extends class_1937 implements class_5281 {
    private final MinecraftServer server;
    private final class_5321<class_1937> worldKey;

    public class_3218(MinecraftServer server, class_5321<class_1937> worldKey) {
        super(false);
        this.server = server;
        this.worldKey = worldKey;
    }

    @Override
    public MinecraftServer method_8503() {
        return server;
    }

    @Override
    public class_3218 method_8410() {
        return this;
    }

    /** getRegistryKey */
    @Override
    public class_5321<class_1937> method_27983() {
        return worldKey;
    }

    /** getPlayers */
    @Override
    public List<class_3222> method_18456() {
        List<class_3222> out = new ArrayList<>();
        for (class_1297 e : entityList()) {
            if (e instanceof class_3222 p) {
                out.add(p);
            }
        }
        return out;
    }

    /** spawnParticles(effect, x, y, z, count, dx, dy, dz, speed): nothing is drawn; returns how many players would see them */
    public <T extends class_2394> int method_14199(T effect, double x, double y, double z, int count, double dx, double dy,
            double dz, double speed) {
        return method_18456().size();
    }

    /** tick(shouldKeepTicking): advances the clocks and ticks the entities */
    public void method_18765(BooleanSupplier shouldKeepTicking) {
        tickTime();
        for (class_1297 e : new ArrayList<>(entityList())) {
            e.method_5773();
        }
    }

    @Override
    public String toString() {
        return "ServerLevel[" + worldKey.method_29177() + "]";
    }

    private long seed;
    private final class_3215 chunkManager = new class_3215();

    /** getSeed */
    @Override
    public long method_8412() {
        return seed;
    }

    /** Stand-in only: sets the world seed (no world generation uses it here). */
    public void setSeed(long seed) {
        this.seed = seed;
    }

    /** getChunkManager */
    public class_3215 method_14178() {
        return chunkManager;
    }
}
