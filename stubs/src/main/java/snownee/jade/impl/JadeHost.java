package snownee.jade.impl;

import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;

/**
 * Stand-in for Jade's plugin loading: each {@code jade} entrypoint the launcher hands over gets
 * {@code register} with the common registration, then {@code registerClient} with the client
 * registration. Both registrations are Jade's single ones and keep what every plugin registered.
 */
public final class JadeHost {
    private static final IWailaCommonRegistration COMMON = new IWailaCommonRegistration();
    private static final IWailaClientRegistration CLIENT = new IWailaClientRegistration();

    private JadeHost() {
    }

    /** Called by the launcher with a {@code jade} entrypoint. */
    public static void load(Object entrypoint) {
        IWailaPlugin plugin = (IWailaPlugin) entrypoint;
        plugin.register(COMMON);
        plugin.registerClient(CLIENT);
    }

    /** The server data providers registered so far. */
    public static IWailaCommonRegistration common() {
        return COMMON;
    }

    /** The tooltip components registered so far. */
    public static IWailaClientRegistration client() {
        return CLIENT;
    }
}
