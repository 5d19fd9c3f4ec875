package me.shedaniel.rei.api.client.gui.widgets;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.shedaniel.math.Point;
import net.minecraft.class_2561;

/** Stand-in for REI's Tooltip: lines at a point; queued tooltips are kept until taken. */
public final class Tooltip {
    private static final List<Tooltip> QUEUE = new ArrayList<>();

    private final Point point;
    private final List<class_2561> lines;

    private Tooltip(Point point, List<class_2561> lines) {
        this.point = point;
        this.lines = lines;
    }

    public static Tooltip create(Point point, class_2561... lines) {
        return new Tooltip(point, List.of(lines));
    }

    public static Tooltip create(Point point, List<class_2561> lines) {
        return new Tooltip(point, List.copyOf(lines));
    }

    public Point getPoint() {
        return point;
    }

    public List<class_2561> getText() {
        return lines;
    }

    /** Queues this tooltip to be drawn after the screen. */
    public void queue() {
        QUEUE.add(this);
    }

    /** The queued tooltips, oldest first, and empties the queue. */
    public static List<Tooltip> takeQueued() {
        List<Tooltip> out = new ArrayList<>(QUEUE);
        QUEUE.clear();
        return Collections.unmodifiableList(out);
    }
}
