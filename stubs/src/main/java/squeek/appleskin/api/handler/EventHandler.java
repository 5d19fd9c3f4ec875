package squeek.appleskin.api.handler;

/** Stand-in for AppleSkin's EventHandler: a listener for one of its events. */
@FunctionalInterface
public interface EventHandler<T> {
    void interact(T event);
}
