/*
 * Tickets only go into a list and load nothing, unlike the game, where a ticket keeps chunks
 * loaded; chunks come straight from the world.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's ServerChunkManager (class_3215): records the tickets it is given (every chunk is loaded). */
public class class_3215 {
    private final List<Ticket<?>> tickets = new ArrayList<>();
    private final class_3218 world;
    private final class_2794 chunkGenerator = new class_2794() {
    };

    public class_3215() {
        this(null);
    }

    /** A chunk manager serving the chunks of the given world. */
    public class_3215(class_3218 world) {
        this.world = world;
        this.field_17254 = world == null ? null : new class_3898(world);
    }

    /** getWorldChunk(chunkX, chunkZ): the loaded chunk, null when this manager has no world */
    public class_2818 method_21730(int chunkX, int chunkZ) {
        return world == null || !world.method_8393(chunkX, chunkZ) ? null : world.method_8497(chunkX, chunkZ);
    }

    /** threadedAnvilChunkStorage: the entity trackers (none without a world) */
    public final class_3898 field_17254;

    /** getChunkGenerator */
    public class_2794 method_12129() {
        return chunkGenerator;
    }

    /** addTicket */
    public <T> void method_17297(class_3230<T> type, class_1923 pos, int radius, T argument) {
        tickets.add(new Ticket<>(type, pos, radius, argument));
    }

    /** The tickets added so far (stand-in accessor). */
    public List<Ticket<?>> tickets() {
        return List.copyOf(tickets);
    }

    /** One added ticket (stand-in record). */
    public record Ticket<T>(class_3230<T> type, class_1923 pos, int radius, T argument) {
    }
}
