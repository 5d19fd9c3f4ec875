/*
 * Keeps, for each server level, a set of packed block positions of Hearts of the Sea. The set is
 * filled by add calls and by scanChunk as chunks load, and is read through contains, size and
 * nearest. Every instance method locks its registry and the static get locks the class, so calls
 * from different threads do not interleave.
 */
package ixveren.java.reef;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.class_2338;
import net.minecraft.class_2818;
import net.minecraft.class_2826;
import net.minecraft.class_3218;
import net.minecraft.class_4076;

/**
 * The Hearts of the Sea known in one server level. {@link HeartOfTheSeaBlock} adds a heart when
 * it appears and removes it when it goes; {@link #scanChunk} finds the hearts of a chunk as it
 * loads, so hearts placed in an earlier session are known again. {@link ReefGuide} reads it.
 */
public final class HeartRegistry
{
    /** One registry per level. */
    private static final Map<class_3218, HeartRegistry> BY_LEVEL = new WeakHashMap<>();

    /** Packed positions of the hearts. */
    private final Set<Long> hearts = new HashSet<>();

    private HeartRegistry() {}

    /** The registry of {@code level}, made empty on first use. */
    public static synchronized HeartRegistry get(class_3218 level)
    {
        // The map holds levels weakly, so a level's registry goes once the level is no longer
        // referenced elsewhere. A new registry keeps no reference to its level.
        return BY_LEVEL.computeIfAbsent(level, l -> new HeartRegistry());
    }

    public synchronized void add(class_2338 pos)
    {
        // Equal positions pack to the same long, so adding a heart twice keeps one entry, and a
        // single remove clears it.
        hearts.add(pos.method_10063());
    }

    public synchronized void remove(class_2338 pos)
    {
        hearts.remove(pos.method_10063());
    }

    public synchronized boolean contains(class_2338 pos)
    {
        return hearts.contains(pos.method_10063());
    }

    public synchronized int size()
    {
        return hearts.size();
    }

    /** The known heart nearest to {@code from}, or null when none is known. */
    public synchronized class_2338 nearest(class_2338 from)
    {
        class_2338 best = null;
        double bestDistance = Double.MAX_VALUE;
        // An empty set returns null. Only a strictly smaller distance replaces the best, so on a
        // tie the first heart met in set order stays.
        for (long packed : hearts)
        {
            class_2338 pos = class_2338.method_10092(packed);
            double distance = pos.method_10262(from);
            if (distance < bestDistance)
            {
                bestDistance = distance;
                best = pos;
            }
        }
        return best;
    }

    /** Adds every heart in a loaded chunk; sections whose palette holds no heart are skipped. */
    public static void scanChunk(class_3218 level, class_2818 chunk)
    {
        // Until the heart block exists nothing can match, so the scan does nothing.
        if (ReefContent.HEART_OF_THE_SEA == null)
        {
            return;
        }
        HeartRegistry registry = get(level);
        int baseX = chunk.method_12004().method_8326();
        int baseZ = chunk.method_12004().method_8328();
        class_2826[] sections = chunk.method_12006();
        for (int i = 0; i < sections.length; i++)
        {
            class_2826 section = sections[i];
            // The palette test rejects a section cheaply. Only a section that holds a heart
            // somewhere pays for the 4096 block reads below.
            if (section == null || section.method_38292()
                    || !section.method_19523(s -> s.method_27852(ReefContent.HEART_OF_THE_SEA)))
            {
                continue;
            }
            // Section index i maps to a section coordinate, which is turned into its lowest block
            // y.
            int baseY = class_4076.method_18688(chunk.method_31604(i));
            // Local offsets from 0 to 15 are added to the chunk's base, so local x 5 in a chunk
            // whose base x is 32 gives x 37.
            for (int x = 0; x < 16; x++)
                for (int y = 0; y < 16; y++)
                    for (int z = 0; z < 16; z++)
                        if (section.method_12254(x, y, z).method_27852(ReefContent.HEART_OF_THE_SEA))
                            registry.add(new class_2338(baseX + x, baseY + y, baseZ + z));
        }
    }
}
