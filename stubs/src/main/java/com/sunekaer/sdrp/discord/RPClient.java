package com.sunekaer.sdrp.discord;

import com.jagrosh.discordipc.IPCClient;
import com.jagrosh.discordipc.entities.RichPresence;

import java.util.concurrent.ConcurrentLinkedQueue;

/** Stand-in for SDRP's rich-presence client: queues presence updates and sends them through its IPC client. */
public class RPClient {
    /** Presence updates waiting to be sent. */
    public final ConcurrentLinkedQueue<RichPresence> stateUpdateQueue = new ConcurrentLinkedQueue<>();
    private IPCClient client;

    /** The IPC client, or null before it connects. */
    public IPCClient getClient() {
        return client;
    }

    /** Sets the IPC client (stand-in setter). */
    public void setClient(IPCClient client) {
        this.client = client;
    }

    /** Sends {@code presence} now when connected, else queues it. */
    public void setState(RichPresence presence) {
        if (client != null) {
            client.sendRichPresence(presence);
        } else {
            stateUpdateQueue.add(presence);
        }
    }
}
