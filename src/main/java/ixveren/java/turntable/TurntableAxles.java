package ixveren.java.turntable;

import com.bwt.blocks.axles.AxleBlock;
import com.bwt.blocks.turntable.CanRotateHelper;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;

/**
 * Registers axles with the turntable rotation helper using the {@code FALSE} predicate.
 */
public final class TurntableAxles {

    /**
     * Holds only static methods, so it is never instantiated.
     */
    private TurntableAxles() { }

    public static void register() {
        // Applied at once as well, so the FALSE predicate holds before any server starts.
        lock();

        // Registered again every time a server starts.
        ServerLifecycleEvents.SERVER_STARTING.register(server -> lock());
    }

    private static void lock() {
        CanRotateHelper.register(AxleBlock.class, CanRotateHelper.CanRotatePredicate.FALSE);
    }

}
