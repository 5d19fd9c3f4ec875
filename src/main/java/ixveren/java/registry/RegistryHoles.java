package ixveren.java.registry;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.mixin.registry.MappedRegistryHoleAccessor;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import net.minecraft.class_2370;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

/**
 * Fills empty raw-id slots in the built-in registries with placeholder entries
 * under our own namespace, and logs which registries had them.
 */
public final class RegistryHoles
{
    private RegistryHoles() {}

    /** Registries filled with placeholders in the current pass. */
    private static final Set<Object> PATCHED = Collections.newSetFromMap(new IdentityHashMap<>());

    /** When set, {@link #patchAll} fills nothing. */
    public static boolean disabled;

    /** Forgets the registries filled in the current pass. */
    public static void done()
    {
        PATCHED.clear();
    }

    /** Whether {@code registry} was filled in the current pass. */
    public static boolean skips(Object registry)
    {
        // A registry only counts if it was filled in the most recent patchAll pass; done() or a
        // new pass clears that.
        return !PATCHED.isEmpty() && PATCHED.contains(registry);
    }

    public static void patchAll()
    {
        // Cleared before the disabled check, so a disabled pass also leaves nothing marked.
        PATCHED.clear();
        if (disabled)
        {
            return;
        }
        for (class_2378<?> registry : class_7923.field_41167)
        {
            patch(registry);
        }
    }

    private static <T> void patch(class_2378<T> registry)
    {
        if (!(registry instanceof class_2370<T> mapped))
        {
            // Only mapped registries have a raw id list to fill.
            return;
        }

        ObjectList<class_6880.class_6883<T>> byId = ((MappedRegistryHoleAccessor) mapped).bto$byId();

        List<Integer> holes = new ArrayList<>();
        for (int id = 0; id < byId.size(); ++id)
        {
            // Each empty slot gets a reference named after its index: slot 7 becomes
            // better-than-ocelots:registry_hole_7.
            if (byId.get(id) == null)
            {
                holes.add(id);
                // A placeholder reference under our own namespace.
                byId.set(id, class_6880.class_6883.method_40234(mapped.method_46770(),
                        class_5321.method_29179(mapped.method_30517(),
                                class_2960.method_60655("better-than-ocelots",
                                        "registry_hole_" + id))));
            }
        }

        // Registries without holes are neither marked nor logged.
        if (holes.isEmpty())
        {
            return;
        }

        PATCHED.add(mapped);

        // Holes were filled above, so the neighbours logged are real entries; "-" only appears
        // when first is 0 or the last hole is the final slot. For holes at 3, 4 and 9 the log
        // names the entries at 2 and 10.
        int first = holes.get(0);
        BetterThanWolvesTilling.LOGGER.warn("[{}] Registry {} had {} empty id(s) when leaving the world "
                        + "(first {}, between {} and {}) - filled so Fabric can restore it instead of crashing.",
                "better-than-ocelots", mapped.method_30517().method_29177(),
                holes.size(), first,
                name(byId, first - 1), name(byId, holes.get(holes.size() - 1) + 1));
    }

    /** The id of the entry at {@code id}, for the log, or "-" if there is none. */
    private static <T> String name(ObjectList<class_6880.class_6883<T>> byId, int id)
    {
        if (id < 0 || id >= byId.size() || byId.get(id) == null)
        {
            return "-";
        }
        return byId.get(id).method_40237().method_29177().toString();
    }
}
