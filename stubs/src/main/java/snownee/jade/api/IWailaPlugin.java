package snownee.jade.api;

/** Stand-in for Jade's IWailaPlugin: registers common (server data) and client (tooltip) providers. */
public interface IWailaPlugin {
    default void register(IWailaCommonRegistration registration) {
    }

    default void registerClient(IWailaClientRegistration registration) {
    }
}
