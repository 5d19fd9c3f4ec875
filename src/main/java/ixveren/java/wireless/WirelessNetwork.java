/*
 * Keeps the set of wireless transmitter positions for each server level and works out, every
 * UPDATE_TICKS ticks, which of them are powered. Positions arrive from chunk scans and from add().
 * update() copies them under the lock, drops those whose block is no longer a transmitter, runs a
 * breadth-first search from the transmitters fed from behind, and writes POWERED into each loaded
 * transmitter only when it changes. Transmitters in unloaded chunks are neither removed nor
 * counted, so power does not hop through them.
 */
package ixveren.java.wireless;

import ixveren.java.BetterThanWolvesTilling;

import com.bwt.blocks.MechPowerBlockBase;
import com.bwt.blocks.axles.AxleBlock;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_2818;
import net.minecraft.class_2826;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_4076;
import net.minecraft.class_7923;

/**
 * The wireless network of one level: every wireless transmitter in it. Each update, a transmitter
 * with a running mechanical source right behind it (a charged, unpaused generator, a turning axle
 * along its facing, or any mechanically powered block) feeds the network, and power hops from a
 * powered transmitter to every transmitter within {@link #RANGE} blocks, so transmitters chain.
 * Transmitters reached this way are {@code powered}; the rest are not.
 */
public final class WirelessNetwork {
    /** How far power hops between two transmitters, in blocks (straight-line). */
    public static final double RANGE = 16.0;
    /** Ticks between network updates. */
    private static final int UPDATE_TICKS = 10;

    private static final class_2960 GENERATOR = BetterThanWolvesTilling.id("generator");

    /**
     * Weak keys let a level's network be dropped along with the level. The map itself is not
     * synchronized, so get() is.
     */
    private static final Map<class_3218, WirelessNetwork> BY_LEVEL = new WeakHashMap<>();

    /** Packed positions of the transmitters. */
    private final Set<Long> transmitters = new HashSet<>();

    private WirelessNetwork() {
    }

    public static void register() {
        ServerChunkEvents.CHUNK_LOAD.register(WirelessNetwork::scanChunk);
        ServerTickEvents.END_WORLD_TICK.register(level -> {
            // Runs at the end of a level's tick whenever its time is a multiple of 10, so once
            // every tenth tick.
            if (level.method_8510() % UPDATE_TICKS == 0) {
                get(level).update(level);
            }
        });
    }

    /** The network of {@code level}, made empty on first use. */
    public static synchronized WirelessNetwork get(class_3218 level) {
        return BY_LEVEL.computeIfAbsent(level, l -> new WirelessNetwork());
    }

    public synchronized void add(class_2338 pos) {
        transmitters.add(pos.method_10063());
    }

    public synchronized void remove(class_2338 pos) {
        transmitters.remove(pos.method_10063());
    }

    public synchronized int size() {
        return transmitters.size();
    }

    /** Recomputes which transmitters are powered and writes it into their states. */
    public void update(class_3218 level) {
        List<class_2338> all = new ArrayList<>();
        synchronized (this) {
            // The copy is taken under the lock, so calls to add and remove elsewhere cannot change
            // the set during the search.
            for (long packed : transmitters) all.add(class_2338.method_10092(packed));
        }
        // Forget positions that no longer hold a transmitter; skip those not loaded.
        List<class_2338> live = new ArrayList<>();
        for (class_2338 pos : all) {
            // x >> 4 and z >> 4 give the chunk. A transmitter in an unloaded chunk stays in the
            // set but is left out of this update.
            if (!level.method_8393(pos.method_10263() >> 4, pos.method_10260() >> 4)) continue;
            if (level.method_8320(pos).method_26204() instanceof WirelessTransmitterBlock) {
                live.add(pos);
            } else {
                // remove() takes the lock itself. all is a copy, so removing while looping over it
                // is allowed.
                remove(pos);
            }
        }
        Set<class_2338> powered = new HashSet<>();
        Deque<class_2338> queue = new ArrayDeque<>();
        for (class_2338 pos : live) {
            // Every fed transmitter seeds the search, so several sources make one combined powered
            // set.
            if (isFed(level, pos)) {
                powered.add(pos);
                queue.add(pos);
            }
        }
        while (!queue.isEmpty()) {
            class_2338 from = queue.poll();
            for (class_2338 to : live) {
                // Distances are compared squared, so RANGE 16 allows up to 256. Transmitters 16
                // blocks apart along one axis link, while an offset of (10, 12, 5) gives 100 + 144
                // + 25 = 269 and does not. Each transmitter is marked before it is queued, so it
                // is queued only once.
                if (!powered.contains(to) && to.method_10262(from) <= RANGE * RANGE) {
                    powered.add(to);
                    queue.add(to);
                }
            }
        }
        for (class_2338 pos : live) {
            class_2680 state = level.method_8320(pos);
            boolean on = powered.contains(pos);
            // Writes only on change, with flag 3, so transmitters whose state is unchanged cause
            // no block update.
            if (state.method_11654(WirelessTransmitterBlock.POWERED) != on) {
                level.method_8652(pos, state.method_11657(WirelessTransmitterBlock.POWERED, on), 3);
            }
        }
    }

    /** True when the block behind the transmitter is a running mechanical source. */
    public static boolean isFed(class_3218 level, class_2338 pos) {
        // FACING is read from the state, so pos must hold a transmitter. update() passes only live
        // ones.
        class_2350 facing = level.method_8320(pos).method_11654(WirelessTransmitterBlock.FACING);
        // The source is the block on the side opposite the facing.
        class_2338 behind = pos.method_10093(facing.method_10153());
        class_2680 source = level.method_8320(behind);
        // The generator is recognised by registry id rather than by type, and its charge and
        // paused values are read by property name.
        if (GENERATOR.equals(class_7923.field_41175.method_10221(source.method_26204()))) {
            // A property the generator lacks reads as 0 or false, so it then does not feed.
            return intProperty(source, "charge") > 0 && !boolProperty(source, "paused");
        }
        if (source.method_26204() instanceof AxleBlock && source.method_28498(AxleBlock.MECH_POWER)) {
            // An axle feeds only when it is turning and its axis runs along the transmitter's
            // facing. This is the same test the vessel uses.
            return source.method_11654(AxleBlock.MECH_POWER) > 0
                    && source.method_11654(AxleBlock.field_11459) == facing.method_10166();
        }
        // Any other block feeds when it has MECH_POWERED and that property is true.
        return source.method_28498(MechPowerBlockBase.MECH_POWERED) && source.method_11654(MechPowerBlockBase.MECH_POWERED);
    }

    /** The value of the named int property, or 0 when the state has none. */
    private static int intProperty(class_2680 state, String name) {
        for (class_2769<?> property : state.method_28501()) {
            // Both the name and the boxed value type must match. A property with the same name but
            // another type is skipped.
            if (property.method_11899().equals(name) && state.method_11654(property) instanceof Integer value) {
                return value;
            }
        }
        return 0;
    }

    /** The value of the named boolean property, or false when the state has none. */
    private static boolean boolProperty(class_2680 state, String name) {
        for (class_2769<?> property : state.method_28501()) {
            if (property.method_11899().equals(name) && state.method_11654(property) instanceof Boolean value) {
                return value;
            }
        }
        return false;
    }

    /** Adds every transmitter in a loaded chunk, so those of earlier sessions are known again. */
    public static void scanChunk(class_3218 level, class_2818 chunk) {
        // If the transmitter block is not registered, there is nothing to look for.
        if (WirelessContent.WIRELESS_TRANSMITTER == null) {
            return;
        }
        WirelessNetwork network = get(level);
        // method_8326 and method_8328 give the chunk's lowest block x and z.
        int baseX = chunk.method_12004().method_8326();
        int baseZ = chunk.method_12004().method_8328();
        class_2826[] sections = chunk.method_12006();
        for (int i = 0; i < sections.length; i++) {
            class_2826 section = sections[i];
            // Empty sections, and sections whose contents hold no transmitter, are skipped before
            // the 4096-cell scan.
            if (section == null || section.method_38292()
                    || !section.method_19523(s -> s.method_27852(WirelessContent.WIRELESS_TRANSMITTER))) {
                continue;
            }
            // Section index i becomes a section Y, and then the block Y of that section's bottom
            // layer.
            int baseY = class_4076.method_18688(chunk.method_31604(i));
            // add() puts positions into a set, so reloading a chunk adds no duplicates.
            for (int x = 0; x < 16; x++)
                for (int y = 0; y < 16; y++)
                    for (int z = 0; z < 16; z++)
                        if (section.method_12254(x, y, z).method_27852(WirelessContent.WIRELESS_TRANSMITTER))
                            network.add(new class_2338(baseX + x, baseY + y, baseZ + z));
        }
    }
}
