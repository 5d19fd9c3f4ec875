package com.jagrosh.discordipc;

import com.jagrosh.discordipc.entities.RichPresence;

/** Stand-in for the Discord IPC library's IPCClient: the link to the Discord app; keeps the last presence sent. */
public class IPCClient {
    private RichPresence presence;

    public void sendRichPresence(RichPresence presence) {
        // Only stored here; the library sends it to Discord.
        this.presence = presence;
    }

    /** The presence last sent, or null (stand-in view). */
    public RichPresence lastPresence() {
        return presence;
    }
}
