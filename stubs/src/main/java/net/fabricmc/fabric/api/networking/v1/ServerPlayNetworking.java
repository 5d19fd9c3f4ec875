package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_3222;
import net.minecraft.class_8710;

/**
 * Stand-in for Fabric API's ServerPlayNetworking: sends payloads to players and keeps the server's payload receivers.
 * Over the single-player game's local connection a payload reaches the client's receiver as it is (nothing is
 * encoded); other players' payloads are only recorded.
 */
public final class ServerPlayNetworking {
    private static final java.util.Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new java.util.HashMap<>();

    private ServerPlayNetworking() {
    }

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type, handler) == null;
    }

    /** The server's receiver of a payload kind, or null (stand-in helper for the client's sends). */
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> PlayPayloadHandler<T> receiver(class_8710.class_9154<T> type) {
        return (PlayPayloadHandler<T>) RECEIVERS.get(type);
    }

    /** Whether the payload kind may be sent: it must be registered for server-to-client play. */
    public static boolean canSend(class_3222 player, class_8710.class_9154<?> id) {
        // Here only the server-to-client registry is checked; Fabric API's canSend asks whether
        // the player's client said it can receive this payload.
        return player != null && PayloadTypeRegistry.playS2C().contains(id.comp_2242());
    }

    /** Sends a payload; refused when its kind is not registered. */
    public static void send(class_3222 player, class_8710 payload) {
        if (!canSend(player, payload.method_56479())) {
            throw new IllegalArgumentException("Payload " + payload.method_56479().comp_2242() + " is not registered for sending");
        }
        // Fabric API encodes and transmits the payload; this stub records it and hands a local
        // client the very same object.
        SENT.computeIfAbsent(player, p -> new java.util.ArrayList<>()).add(payload);
        if (player.field_13987.client != null) {
            net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking.receive(payload);
        }
    }

    /** What was sent to each player (recorded, as nothing travels here). */
    private static final java.util.Map<class_3222, java.util.List<class_8710>> SENT =
            java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    /** Stand-in only: the payloads sent to a player, oldest first. */
    public static java.util.List<class_8710> sent(class_3222 player) {
        return SENT.getOrDefault(player, java.util.List.of());
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        class_3222 player();

        net.minecraft.server.MinecraftServer server();
    }
}
