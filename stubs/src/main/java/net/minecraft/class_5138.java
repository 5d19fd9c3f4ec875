package net.minecraft;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;
import it.unimi.dsi.fastutil.longs.LongSet;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Minecraft's StructureAccessor (class_5138): the structure starts placed in one
 * level (nothing generates them here; the host or a test adds them).
 */
public class class_5138 {
    private final List<class_3449> starts = new ArrayList<>();
    private final class_1937 world;

    public class_5138() {
        this(null);
    }

    /** An accessor whose structure tags are read from the given world's registries. */
    public class_5138(class_1937 world) {
        this.world = world;
    }

    /**
     * getStructureContaining(pos, tag): the first start of a structure in the tag (looked up in the world's
     * structure registry) with a piece whose box holds pos, else an empty start
     */
    public class_3449 method_57560(class_2338 pos, class_6862<class_3195> tag) {
        for (class_3449 start : starts) {
            // A start with no structure, or an accessor made without a world, never matches here,
            // so the no-argument accessor always gives the empty start for a tag.
            if (start.method_16656() == null || world == null || !world.method_30349()
                    .<class_3195>method_30530(class_7924.field_41246).method_47983(start.method_16656()).method_40220(tag)) {
                continue;
            }
            for (class_3443 piece : start.method_14963()) {
                if (piece.method_14935().method_14662(pos)) {
                    return start;
                }
            }
        }
        return class_3449.field_16713;
    }

    /** Stand-in host hook: places a structure start. */
    public void addStart(class_3449 start) {
        starts.add(start);
    }

    /** The placed starts (for the stand-in host and tests). */
    public List<class_3449> starts() {
        return List.copyOf(starts);
    }

    /** getStructureAt(pos, structure): the start of that structure whose box holds pos, else an empty start */
    public class_3449 method_28388(class_2338 pos, class_3195 structure) {
        for (class_3449 start : starts) {
            if (start.method_16656() == structure && start.method_14969() != null && start.method_14969().method_14662(pos)) {
                return start;
            }
        }
        return class_3449.field_16713;
    }

    /** getStructureContaining(pos, structure): like getStructureAt, but a piece must hold pos too */
    public class_3449 method_38854(class_2338 pos, class_3195 structure) {
        for (class_3449 start : starts) {
            if (start.method_16656() != structure || start.method_14969() == null || !start.method_14969().method_14662(pos)) {
                continue;
            }
            for (class_3443 piece : start.method_14963()) {
                if (piece.method_14935().method_14662(pos)) {
                    return start;
                }
            }
        }
        return class_3449.field_16713;
    }

    /**
     * getStructureReferences(pos): the structures whose boxes reach into the chunk of pos, each
     * with the packed chunk positions of its starts' lowest corners
     */
    public Map<class_3195, LongSet> method_41037(class_2338 pos) {
        int cx = pos.method_10263() >> 4;
        int cz = pos.method_10260() >> 4;
        Map<class_3195, LongSet> refs = new LinkedHashMap<>();
        for (class_3449 start : starts) {
            class_3341 box = start.method_14969();
            if (box == null) {
                continue;
            }
            if ((box.method_35415() >> 4) <= cx && cx <= (box.method_35418() >> 4)
                    && (box.method_35417() >> 4) <= cz && cz <= (box.method_35420() >> 4)) {
                // The key is the chunk of the box's lowest x and z corner, packed as
                // ChunkPos.toLong does (x low, z high); Minecraft keys references by the chunk
                // that owns the start, which can differ.
                long packed = ((long) (box.method_35415() >> 4) & 0xFFFFFFFFL) | (((long) (box.method_35417() >> 4) & 0xFFFFFFFFL) << 32);
                refs.computeIfAbsent(start.method_16656(), k -> new LongOpenHashSet()).add(packed);
            }
        }
        return refs;
    }
}
