package net.fabricmc.fabric.api.networking.v1;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_8710;

/** Stand-in for Fabric API's PacketSender: sends payloads over one connection (here it only records them). */
public class PacketSender {
    private final List<class_8710> sent = new ArrayList<>();

    public void sendPacket(class_8710 payload) {
        // Only recorded here; Fabric API's sender transmits the payload.
        sent.add(payload);
    }

    /** The payloads sent so far (for the stand-in host and tests). */
    public List<class_8710> sent() {
        return List.copyOf(sent);
    }
}
