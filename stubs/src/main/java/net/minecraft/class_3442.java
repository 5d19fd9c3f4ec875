package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's ServerStatHandler (class_3442): a player's statistics on the server; sending them to the client is only recorded. */
public class class_3442 extends class_3469 {
    /** Players the statistics were sent to, in order. */
    public final List<class_3222> sentTo = new ArrayList<>();

    /** sendStats(player) */
    public void method_14914(class_3222 player) {
        sentTo.add(player);
    }
}
