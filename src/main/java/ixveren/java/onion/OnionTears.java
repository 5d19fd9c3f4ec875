package ixveren.java.onion;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.server.MinecraftServer;

/**
 * Crafting chopped onions makes nearby obsidian weep. The crafter is sent a tears payload, a sound
 * plays at the nearest obsidian block, and after {@link #DELAY} ticks every obsidian block found
 * around the crafter turns into crying obsidian.
 */
public final class OnionTears {

    private OnionTears() {
    }

    /** Search distance around the crafter, in blocks. */
    public static final int RADIUS = 3;

    /** Ticks until the found obsidian turns. */
    public static final int DELAY = 30;

    private record Pending(class_3218 level, List<class_2338> blocks, long due) {
    }

    /**
     * Holds level references, so it is emptied when the server stops and no entry outlives its
     * server.
     */
    private static final List<Pending> PENDING = new ArrayList<>();

    public static void register() {
        PayloadTypeRegistry.playS2C().register(OnionTearsPayload.TYPE, OnionTearsPayload.CODEC);
        ServerTickEvents.END_SERVER_TICK.register((MinecraftServer server) -> tick());
        ServerLifecycleEvents.SERVER_STOPPED.register((MinecraftServer server) -> PENDING.clear());
    }

    /**
     * Chopped onions were crafted by {@code player}. The obsidian around them is captured now and
     * converted once the delay has passed.
     */
    public static void onChopped(class_1937 level, class_1657 player) {
        // On the client nothing happens: no payload, no sound, no conversion.
        if (!(level instanceof class_3218 server)) {
            return;
        }
        // only the crafter receives the tears payload
        if (player instanceof class_3222 sp && ServerPlayNetworking.canSend(sp, OnionTearsPayload.TYPE)) {
            ServerPlayNetworking.send(sp, new OnionTearsPayload());
        }

        class_2338 centre = player.method_24515();
        List<class_2338> found = new ArrayList<>();
        // Only a strictly smaller distance replaces best, so on a tie the first block met in
        // iteration order stays nearest.
        class_2338 nearest = null;
        double best = Double.MAX_VALUE;
        // RADIUS blocks out and down, one block further up
        for (class_2338 p : class_2338.method_10097(centre.method_10069(-RADIUS, -RADIUS, -RADIUS),
                centre.method_10069(RADIUS, RADIUS + 1, RADIUS))) {
            if (server.method_8320(p).method_27852(class_2246.field_10540)) {
                class_2338 at = p.method_10062();
                found.add(at);
                double d = at.method_10262(centre);
                if (d < best) {
                    best = d;
                    nearest = at;
                }
            }
        }
        // The payload has already gone out, but with no obsidian no sound plays and nothing is
        // queued.
        if (nearest == null) return;                 // no obsidian nearby

        server.method_8396(null, nearest, class_3417.field_14566, class_3419.field_15245,
                1.0F, 0.8F + server.method_8409().method_43057() * 0.2F);
        // due is in this level's time, so conversion happens on the first server tick at or after
        // crafting time + 30.
        PENDING.add(new Pending(server, found, server.method_8510() + DELAY));
    }

    private static void tick() {
        Iterator<Pending> it = PENDING.iterator();
        while (it.hasNext()) {
            Pending p = it.next();
            // Each entry is compared with the time of its own level.
            if (p.level().method_8510() < p.due()) continue;

            // Removed before its blocks are touched, so each entry fires exactly once.
            it.remove();
            for (class_2338 pos : p.blocks()) {
                if (!p.level().method_8477(pos) || !p.level().method_8320(pos).method_27852(class_2246.field_10540)) {
                    continue;                         // unloaded or changed meanwhile: leave it be
                }
                p.level().method_8652(pos, class_2246.field_22423.method_9564(), 3);
                p.level().method_14199(class_2398.field_22447, pos.method_10263() + 0.5, pos.method_10264() + 0.5,
                        pos.method_10260() + 0.5, 6, 0.35, 0.35, 0.35, 0.0);
            }
        }
    }
}
