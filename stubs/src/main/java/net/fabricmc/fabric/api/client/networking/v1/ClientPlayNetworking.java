package net.fabricmc.fabric.api.client.networking.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_8710;

/**
 * Stand-in for Fabric API's ClientPlayNetworking: keeps the client's payload receivers, delivers
 * payloads handed to {@link #receive} and records what is sent. There is no connection, so a
 * payload type can be sent only once the stand-in is told the server accepts it.
 */
public final class ClientPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();
    private static final List<class_8710.class_9154<?>> ACCEPTED = new ArrayList<>();
    /** Every payload sent, in order (stand-in record). */
    public static final List<class_8710> SENT = new ArrayList<>();

    private ClientPlayNetworking() {
    }

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type, handler) == null;
    }

    public static boolean canSend(class_8710.class_9154<?> type) {
        return ACCEPTED.contains(type);
    }

    public static void send(class_8710 payload) {
        SENT.add(payload);
    }

    /** Marks {@code type} as accepted by the server (stand-in setter). */
    public static void accept(class_8710.class_9154<?> type) {
        if (!ACCEPTED.contains(type)) {
            ACCEPTED.add(type);
        }
    }

    /** Hands {@code payload} to its receiver as if it arrived; false without one (stand-in). */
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
