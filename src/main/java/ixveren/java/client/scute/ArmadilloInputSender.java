/*
 * Keeps the server informed whether the local player, wearing the full armadillo set, is holding
 * sneak. On every client tick the wanted flag is worked out, and a Payload is sent only when it
 * differs from the last one sent. A held key therefore costs one packet, and taking the set off
 * while sneaking sends false. register must run once at client start, registering the payload type
 * before the tick listener can send.
 */
package ixveren.java.client.scute;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.scute.ScuteContent;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2540;
import net.minecraft.class_746;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/**
 * Client-only. Sends the server the sneak input of a player wearing the full armadillo scale set
 * ({@link ScuteContent#hasFullArmadilloSet}): an {@link Payload} each time that input changes, and a
 * release when the set comes off. Nothing is sent to a server that does not accept the payload.
 */
@Environment(EnvType.CLIENT)
public final class ArmadilloInputSender {

    /** The sneak input of a player in the full armadillo set. */
    public record Payload(boolean sneaking) implements class_8710 {
        /**
         * The payload's id; the server must register a receiver under the same id.
         */
        public static final class_8710.class_9154<Payload> TYPE =
                new class_8710.class_9154<>(BetterThanWolvesTilling.id("armadillo_input"));
        /**
         * Encoded as one boolean; the reader must read in the same order the writer writes.
         */
        public static final class_9139<class_2540, Payload> CODEC = class_9139.method_56437(
                (buf, payload) -> buf.method_52964(payload.sneaking()),
                buf -> new Payload(buf.readBoolean()));

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return TYPE;
        }
    }

    /** The input last sent. */
    private static boolean sent;

    private ArmadilloInputSender() {}

    public static void register() {
        // The payload type is registered for client-to-server sending before the tick listener is
        // added.
        PayloadTypeRegistry.playC2S().register(Payload.TYPE, Payload.CODEC);
        ClientTickEvents.END_CLIENT_TICK.register(client -> tick(client.field_1724));
    }

    private static void tick(class_746 player) {
        // A missing player, as when no world is loaded, or an unregistered helmet gives false, so
        // leaving a world while sneaking reads as a release.
        boolean sneaking = player != null && ScuteContent.ARMADILLO_HELMET != null
                && ScuteContent.hasFullArmadilloSet(player) && player.method_5715();
        // sent changes only after a send, so while the server cannot take the payload the change
        // stays pending and goes out once it can. sent is static and is not reset when connections
        // change.
        if (sneaking != sent && ClientPlayNetworking.canSend(Payload.TYPE)) {
            ClientPlayNetworking.send(new Payload(sneaking));
            sent = sneaking;
        }
    }
}
