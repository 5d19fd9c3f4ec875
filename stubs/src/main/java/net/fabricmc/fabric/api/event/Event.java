package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.class_2960;

/**
 * Stand-in for Fabric API's Event: keeps its listeners in registration order, phase by phase, and
 * hands out an invoker that calls them all.
 */
public class Event<T> {
    private final List<T> handlers = new ArrayList<>();
    private final Function<T[], T> invokerFactory;
    private final Class<? super T> type;
    private T invoker;
    /** The phase that listeners registered without a phase go in. */
    public static final class_2960 DEFAULT_PHASE = class_2960.method_60655("fabric", "default");
    /** listeners of the phases other than the default one, by phase */
    private final Map<class_2960, List<T>> phaseHandlers = new LinkedHashMap<>();
    /** pairs of phases: the first runs before the second */
    private final List<class_2960[]> phaseOrderings = new ArrayList<>();
    /** every listener, phase by phase */
    private List<T> ordered = List.of();

    Event(Class<? super T> type, Function<T[], T> invokerFactory) {
        this.type = type;
        this.invokerFactory = invokerFactory;
        rebuild();
    }

    /** Adds a listener; the invoker calls it after those registered before it. */
    public void register(T listener) {
        handlers.add(listener);
        rebuild();
    }

    /** Adds a listener to a phase; phases run in the order given by addPhaseOrdering. */
    public void register(class_2960 phase, T listener) {
        // A null phase is accepted here and kept as a phase of its own, while Fabric API rejects
        // it.
        if (DEFAULT_PHASE.equals(phase)) {
            register(listener);
            return;
        }
        phaseHandlers.computeIfAbsent(phase, p -> new ArrayList<>()).add(listener);
        rebuild();
    }

    /** Makes the listeners of the first phase run before those of the second. */
    public void addPhaseOrdering(class_2960 firstPhase, class_2960 secondPhase) {
        if (firstPhase.equals(secondPhase)) {
            throw new IllegalArgumentException("Tried to add a phase that depends on itself.");
        }
        phaseOrderings.add(new class_2960[] {firstPhase, secondPhase});
        rebuild();
    }

    /** The object that calls every registered listener. */
    public T invoker() {
        return invoker;
    }

    /** The listeners registered so far (for the stand-in host and tests). */
    public List<T> listeners() {
        return ordered;
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        List<T> all = new ArrayList<>();
        for (class_2960 phase : sortedPhases()) {
            all.addAll(DEFAULT_PHASE.equals(phase) ? handlers : phaseHandlers.getOrDefault(phase, List.of()));
        }
        ordered = List.copyOf(all);
        T[] array = all.toArray((T[]) java.lang.reflect.Array.newInstance(type, 0));
        invoker = invokerFactory.apply(array);
    }

    /** The phases in run order: each after all phases ordered before it, otherwise in the order first named. */
    private List<class_2960> sortedPhases() {
        Set<class_2960> phases = new LinkedHashSet<>();
        phases.add(DEFAULT_PHASE);
        phases.addAll(phaseHandlers.keySet());
        for (class_2960[] pair : phaseOrderings) {
            phases.add(pair[0]);
            phases.add(pair[1]);
        }
        List<class_2960> result = new ArrayList<>();
        Set<class_2960> left = new LinkedHashSet<>(phases);
        while (!left.isEmpty()) {
            class_2960 next = null;
            for (class_2960 candidate : left) {
                boolean ready = true;
                for (class_2960[] pair : phaseOrderings) {
                    if (pair[1].equals(candidate) && left.contains(pair[0])) {
                        ready = false;
                        break;
                    }
                }
                if (ready) {
                    next = candidate;
                    break;
                }
            }
            // A cycle among the rest: they keep the order in which they were first named.
            if (next == null) {
                next = left.iterator().next();
            }
            left.remove(next);
            result.add(next);
        }
        return result;
    }
}
