package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's ServerChunkManager (class_3215): records the tickets it is given (every chunk is loaded). */
public class class_3215 {
    private final List<Ticket<?>> tickets = new ArrayList<>();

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
