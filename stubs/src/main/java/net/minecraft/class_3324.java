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
