package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft's Path (class_11): a found route's cells, the target it was searched for and whether it reaches it. */
public class class_11 {
    private final List<class_2338> nodes;
    private final class_2338 target;
    private final boolean reachesTarget;

    /**
     * Nodes are block positions here, where Minecraft's Path holds path nodes.
     */
    public class_11(List<class_2338> nodes, class_2338 target, boolean reachesTarget) {
        this.nodes = nodes;
        this.target = target;
        this.reachesTarget = reachesTarget;
    }

    /** reachesTarget */
    public boolean method_21655() {
        return reachesTarget;
    }

    /** getTarget */
    public class_2338 method_48() {
        return target;
    }

    /** The cells walked, from the mob's own to the path's end (stand-in accessor). */
    public List<class_2338> nodes() {
        return nodes;
    }
}
