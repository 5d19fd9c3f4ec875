package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import net.minecraft.class_8710;

/**
 * Stand-in for Fabric API's ClientPlayNetworking: keeps the client's payload receivers. Joined to the single-player
 * game's server, a payload the server sends reaches its receiver as it is, and the client may send a kind the server
 * has a receiver for, which then gets it with the local player's server half.
 */
public final class ClientPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    private ClientPlayNetworking() {
    }

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type, handler) == null;
    }

    /** canSend: joined to a server that receives this kind. */
    public static boolean canSend(class_8710.class_9154<?> type) {
        return class_310.method_1551().method_1562() != null && ServerPlayNetworking.receiver(type) != null;
    }

    /** send: the server's receiver gets the payload with the local player's server half. */
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void send(T payload) {
        // Fabric API's send throws only when not in game and otherwise sends the packet, while
        // this stub also throws when the server has no receiver for the kind.
        if (!canSend(payload.method_56479())) {
            throw new IllegalStateException("Cannot send packet " + payload.method_56479().comp_2242());
        }
        class_3222 player = class_310.method_1551().method_1562().serverPlayer();
        // The server receiver runs here at once, on the calling thread, not later on the server
        // thread as in Fabric API.
        ServerPlayNetworking.<T>receiver((class_8710.class_9154<T>) payload.method_56479()).receive(payload,
                new ServerPlayNetworking.Context() {
                    @Override public class_3222 player() { return player; }
                    @Override public net.minecraft.server.MinecraftServer server() { return player.field_13995; }
                });
    }

    /** A payload from the server arrives: its receiver, if any, gets it (stand-in helper of the connection). */
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> boolean receive(T payload) {
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.method_56479());
        if (handler == null) {
            return false;
        }
        class_310 client = class_310.method_1551();
        handler.receive(payload, new Context() {
            @Override
            public class_310 client() {
                return client;
            }

            @Override
            public class_746 player() {
                return client.field_1724;
            }
        });
        return true;
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        class_310 client();

        class_746 player();
    }
}
