package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Stand-in for Fabric API's Event: keeps its listeners in registration order and hands out an
 * invoker that calls them all.
 */
public class Event<T> {
    private final List<T> handlers = new ArrayList<>();
    private final Function<T[], T> invokerFactory;
    private final Class<? super T> type;
    private T invoker;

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

    /** The object that calls every registered listener. */
    public T invoker() {
        return invoker;
    }

    /** The listeners registered so far (for the stand-in host and tests). */
    public List<T> listeners() {
        return List.copyOf(handlers);
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        T[] array = handlers.toArray((T[]) java.lang.reflect.Array.newInstance(type, 0));
        invoker = invokerFactory.apply(array);
    }
}
