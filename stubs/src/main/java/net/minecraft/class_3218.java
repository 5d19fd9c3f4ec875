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

    /** spawnParticles(effect, x, y, z, count, dx, dy, dz, speed): nothing is drawn; the call is recorded; returns how many players would see them */
    public <T extends class_2394> int method_14199(T effect, double x, double y, double z, int count, double dx, double dy,
            double dz, double speed) {
        spawnedParticles.add(effect.method_10295() + " " + x + " " + y + " " + z + " " + count + " " + dx + " " + dy + " " + dz + " " + speed);
        return method_18456().size();
    }

    private final List<String> spawnedParticles = new ArrayList<>();

    /** Stand-in only: the particles sent so far, as "type x y z count dx dy dz speed". */
    public List<String> spawnedParticles() {
        return spawnedParticles;
    }

    /** tick(shouldKeepTicking): advances the clocks and ticks the entities */
    public void method_18765(BooleanSupplier shouldKeepTicking) {
        tickTime();
        runScheduledBlockTicks();
        runScheduledFluidTicks();
        for (class_1297 e : new ArrayList<>(entityList())) {
            e.method_5773();
        }
        method_18471();
        net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(this);
    }

    /** block ticks waiting for their time: position, block, due time */
    private final List<Object[]> scheduledBlockTicks = new ArrayList<>();

    /** scheduleBlockTick(pos, block, delay): runs the block's scheduled tick after delay world ticks */
    @Override
    public void method_39279(class_2338 pos, class_2248 block, int delay) {
        scheduledBlockTicks.add(new Object[] {pos.method_10062(), block, method_8510() + delay});
    }

    /** fluid ticks waiting for their time: position, fluid, due time */
    private final List<Object[]> scheduledFluidTicks = new ArrayList<>();

    /** scheduleFluidTick(pos, fluid, delay): runs the fluid's scheduled tick after delay world ticks */
    @Override
    public void method_39281(class_2338 pos, class_3611 fluid, int delay) {
        scheduledFluidTicks.add(new Object[] {pos.method_10062(), fluid, method_8510() + delay});
    }

    /** Stand-in only: runs the due fluid ticks whose fluid is still in place. */
    private void runScheduledFluidTicks() {
        List<Object[]> due = new ArrayList<>();
        scheduledFluidTicks.removeIf(t -> (long) t[2] <= method_8510() && due.add(t));
        for (Object[] t : due) {
            class_2338 pos = (class_2338) t[0];
            class_3610 state = method_8316(pos);
            if (state.method_15772() == t[1] && state.method_15772() instanceof class_3609 flowable) {
                flowable.method_15778(this, pos, state);
            }
        }
    }

    /** Stand-in only: runs the due block ticks whose block is still in place. */
    private void runScheduledBlockTicks() {
        List<Object[]> due = new ArrayList<>();
        scheduledBlockTicks.removeIf(t -> (long) t[2] <= method_8510() && due.add(t));
        for (Object[] t : due) {
            class_2338 pos = (class_2338) t[0];
            class_2680 state = method_8320(pos);
            if (state.method_27852((class_2248) t[1])) {
                state.method_26202(this, pos, field_9229);
            }
        }
    }

    @Override
    public String toString() {
        return "ServerLevel[" + worldKey.method_29177() + "]";
    }

    private long seed;
    private final class_3215 chunkManager = new class_3215(this);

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

    /** iterateEntities: every entity of this world that is not removed */
    public Iterable<class_1297> method_27909() {
        return new ArrayList<>(entityList());
    }

    /** getEntitiesByType(type, predicate): the live entities of that type that pass the predicate */
    @SuppressWarnings("unchecked")
    public <T extends class_1297> List<? extends T> method_18198(class_1299<T> type, java.util.function.Predicate<? super T> predicate) {
        List<T> out = new ArrayList<>();
        for (class_1297 e : new ArrayList<>(entityList())) {
            if (e.method_5864() == type && predicate.test((T) e)) {
                out.add((T) e);
            }
        }
        return out;
    }

    /** shouldTickEntity(pos): every loaded position ticks here */
    public boolean method_37118(class_2338 pos) {
        return method_8477(pos);
    }

    /** spawnEntityAndPassengers */
    public void method_30771(class_1297 entity) {
        method_8649(entity);
    }

    private final class_5138 structureAccessor = new class_5138(this);

    /** getStructureAccessor */
    public class_5138 method_27056() {
        return structureAccessor;
    }

    private class_26 persistentStateManager;

    /** getPersistentStateManager */
    public class_26 method_17983() {
        if (persistentStateManager == null) {
            persistentStateManager = new class_26(method_30349());
        }
        return persistentStateManager;
    }

    /** getRecipeManager: the server's */
    public class_1863 method_8433() {
        return method_8503().method_3772();
    }

    /** the chunks kept loaded by setChunkForced, packed as ChunkPos longs */
    private final it.unimi.dsi.fastutil.longs.LongSet forcedChunks = new it.unimi.dsi.fastutil.longs.LongOpenHashSet();

    /** setChunkForced(x, z, forced): whether that changed anything */
    public boolean method_17988(int chunkX, int chunkZ, boolean forced) {
        long packed = ((long) chunkX & 0xFFFFFFFFL) | (((long) chunkZ & 0xFFFFFFFFL) << 32);
        return forced ? forcedChunks.add(packed) : forcedChunks.remove(packed);
    }

    /** getForcedChunks */
    public it.unimi.dsi.fastutil.longs.LongSet method_17984() {
        return it.unimi.dsi.fastutil.longs.LongSets.unmodifiable(forcedChunks);
    }

    /**
     * locateStructure(tag, pos, radius, skipReferencedStructures): the centre of the nearest placed structure in the
     * tag whose centre lies within radius chunks of pos (horizontally), or null
     */
    public class_2338 method_8487(class_6862<class_3195> structureTag, class_2338 pos, int radius, boolean skipReferencedStructures) {
        class_2378<class_3195> structures = method_30349().method_30530(class_7924.field_41246);
        class_2338 best = null;
        long bestDist = Long.MAX_VALUE;
        for (class_3449 start : structureAccessor.starts()) {
            if (start.method_16656() == null || start.method_14969() == null
                    || !structures.method_47983(start.method_16656()).method_40220(structureTag)) {
                continue;
            }
            class_2338 centre = start.method_14969().method_22874();
            int dx = (centre.method_10263() >> 4) - (pos.method_10263() >> 4);
            int dz = (centre.method_10260() >> 4) - (pos.method_10260() >> 4);
            if (Math.abs(dx) > radius || Math.abs(dz) > radius) {
                continue;
            }
            long dist = (long) dx * dx + (long) dz * dz;
            if (dist < bestDist) {
                bestDist = dist;
                best = centre;
            }
        }
        return best;
    }
}
