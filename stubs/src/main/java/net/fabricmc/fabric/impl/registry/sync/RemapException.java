package net.fabricmc.fabric.impl.registry.sync;

/** Stand-in for Fabric API's RemapException: a registry could not be remapped to the ids asked for. */
public class RemapException extends Exception {
    public RemapException(String message) {
        super(message);
    }
}
