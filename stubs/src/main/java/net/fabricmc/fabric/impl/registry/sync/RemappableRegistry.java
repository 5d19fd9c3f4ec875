package net.fabricmc.fabric.impl.registry.sync;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import net.minecraft.class_2960;

/** Stand-in for Fabric API's RemappableRegistry: a registry whose raw ids can be moved to a server's and back. */
public interface RemappableRegistry {
    /** Moves entries to the raw ids given by id. */
    void remap(String name, Object2IntMap<class_2960> remoteIndexedEntries, RemapMode mode) throws RemapException;

    /** Puts back the raw ids the registry had before its last remap. */
    void unmap(String name) throws RemapException;

    enum RemapMode {
        /** Local entries missing from the remote map may stay, after the remote ones. */
        AUTHORITATIVE,
        /** Remote ids unknown here are an error; local entries the remote map lacks are hidden. */
        REMOTE,
        /** The two maps must hold the same entries. */
        EXACT
    }
}
