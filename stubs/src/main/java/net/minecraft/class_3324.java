package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's PlayerManager (class_3324): the players on a server. */
public class class_3324 {
    private final MinecraftServer server;
    /** players */
    private final List<class_3222> field_14351 = new ArrayList<>();

    public class_3324(MinecraftServer server) {
        this.server = server;
    }

    /** getServer */
    public MinecraftServer method_14561() {
        return server;
    }

    /**
     * Stand-in for onPlayerConnect(connection, player, clientData): the player joins the list and spawns in its world;
     * once its connection is ready, Fabric's ServerPlayConnectionEvents.JOIN fires (no packet sender here).
     */
    public void connect(class_3222 player) {
        field_14351.add(player);
        player.method_37908().method_8649(player);
        net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, null, server);
    }

    /** getPlayerList (the live list) */
    public List<class_3222> method_14571() {
        return field_14351;
    }

    /** getPlayer(uuid) */
    public class_3222 method_14602(UUID uuid) {
        for (class_3222 p : field_14351) {
            if (p.method_5667().equals(uuid)) {
                return p;
            }
        }
        return null;
    }

    /** getPlayer(name), case-insensitive */
    public class_3222 method_14566(String name) {
        for (class_3222 p : field_14351) {
            if (p.method_5820().equalsIgnoreCase(name)) {
                return p;
            }
        }
        return null;
    }

    /**
     * respawnPlayer(player, alive, reason): a new player with the same id and name takes the old one's place, at its
     * spawn point or else at the overworld's spawn; after leaving the End ({@code alive}) it keeps the inventory. It
     * takes the old one's connection; the local player's new server half stays out of its world's entities (as at the
     * join), and its client gets the respawn. A respawn at a charged anchor (not after the End) uses one charge.
     * AFTER_RESPAWN then fires.
     */
    public class_3222 method_14556(class_3222 player, boolean alive, class_1297.class_5529 reason) {
        class_3218 world = player.method_26280() == null ? null : server.method_3847(player.method_26281());
        if (world == null) {
            world = server.method_30002();
        }
        // The stored point is used even when no bed or charged anchor is left there; in that case
        // Minecraft falls back to the world spawn.
        class_2338 pos = player.method_26280() == null || world != server.method_3847(player.method_26281())
                ? world.method_43126() : player.method_26280();
        class_2680 anchor = world.method_8320(pos);
        if (!alive && pos == player.method_26280() && anchor.method_26204() instanceof class_4969 && class_4969.method_27353(world)
                && anchor.method_11654(class_4969.field_23153) > 0) {
            world.method_8652(pos, anchor.method_11657(class_4969.field_23153, anchor.method_11654(class_4969.field_23153) - 1), 3);
        }
        class_3222 fresh = new class_3222(server, world, player.method_5820());
        fresh.method_5826(player.method_5667());
        // The spawn angle and forced flag are reset and the game mode is not carried over, while
        // Minecraft keeps all three; Minecraft also keeps the inventory after a death under
        // keepInventory or for a spectator, which here happens only when alive.
        fresh.method_26284(player.method_26281(), player.method_26280(), 0.0F, false, false);
        fresh.method_5808(pos.method_10263() + 0.5, pos.method_10264() + 1.0, pos.method_10260() + 0.5, 0.0F, 0.0F);
        if (alive) {
            fresh.method_31548().method_7377(player.method_31548());
        }
        player.method_5650(reason);
        fresh.field_13987 = player.field_13987;
        fresh.field_13987.field_14140 = fresh;
        int index = field_14351.indexOf(player);
        if (index >= 0) {
            field_14351.set(index, fresh);
        }
        if (fresh.field_13987.client == null) {
            world.method_8649(fresh);
        } else {
            fresh.field_13987.client.method_1562().respawned(fresh);
        }
        net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(player, fresh, alive);
        return fresh;
    }

    /** getCurrentPlayerCount */
    public int method_14574() {
        return field_14351.size();
    }

    /** broadcast(message, overlay) */
    public void method_43514(class_2561 message, boolean overlay) {
        for (class_3222 p : field_14351) {
            p.method_7353(message, overlay);
        }
    }

    private int simulationDistance = 10;

    /** getSimulationDistance */
    public int method_38651() {
        return simulationDistance;
    }

    /** setSimulationDistance */
    public void method_38650(int distance) {
        this.simulationDistance = distance;
    }
}
