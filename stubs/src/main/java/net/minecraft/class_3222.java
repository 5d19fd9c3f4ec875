package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's ServerPlayerEntity (class_3222): a player on the server, with game mode and connection. */
public class class_3222 extends class_1657 {
    /** server */
    public final MinecraftServer field_13995;
    /** interactionManager */
    public final class_3225 field_13974;
    /** networkHandler */
    public class_3244 field_13987;
    private final List<class_2561> messages = new ArrayList<>();
    private class_5321<class_1937> spawnPointDimension = class_1937.field_25179;
    private class_2338 spawnPointPosition;
    private float spawnAngle;
    private boolean spawnForced;

    public class_3222(MinecraftServer server, class_3218 world, String name) {
        super(world, name);
        this.field_13995 = server;
        this.field_13974 = new class_3225(this);
        // A network handler is made here at once, so field_13987 is set from the start; in
        // Minecraft it stays unset until the player manager sets up the player's connection.
        this.field_13987 = new class_3244(this);
    }

    /** statHandler */
    private final class_3442 field_13966 = new class_3442();

    /** getStatHandler */
    public class_3442 method_14248() {
        return field_13966;
    }

    @Override
    public void method_7342(class_3445<?> stat, int amount) {
        field_13966.method_15022(this, stat, amount);
    }

    /**
     * onDeath(source): a player's own, which runs each time it is called (a living entity's runs once): the killer is
     * credited, the player drops its whole inventory unless a spectator, then AFTER_DEATH fires
     */
    @Override
    public void method_6078(class_1282 source) {
        if (source.method_5529() instanceof class_1657 killer) {
            killer.method_7259(class_3468.field_15403.method_14956(method_5864()));
        }
        if (!method_7325()) {
            method_16080(source);
        }
        net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
    }

    /** tick: as a player's; then the interaction manager's update (the held attack's progress); the open menu sends its changes */
    @Override
    public void method_5773() {
        super.method_5773();
        field_13974.method_14264();
        if (field_7512 != null) {
            field_7512.method_7623();
        }
    }

    /**
     * openHandledScreen(factory): as a player's; a client at the other end of the connection opens the screen for the
     * menu's type, with the factory's title (the open-screen packet, as its handler takes it), and the menu's slots and
     * properties are sent to the client's copy from then on.
     */
    @Override
    public java.util.OptionalInt method_17355(class_3908 factory) {
        java.util.OptionalInt syncId = super.method_17355(factory);
        if (syncId.isPresent() && field_13987.client != null) {
            class_3929.method_17541(field_7512.method_17358(), field_13987.client, syncId.getAsInt(), factory.method_5476());
            field_7512.syncTo(field_13987.client.method_1562());
        }
        return syncId;
    }

    /** getServerWorld */
    public class_3218 method_51469() {
        return (class_3218) method_37908();
    }

    @Override
    public MinecraftServer method_5682() {
        return field_13995;
    }

    @Override
    public boolean method_7337() {
        return field_13974.method_14257() == class_1934.field_9220;
    }

    @Override
    public boolean method_7325() {
        return field_13974.method_14257() == class_1934.field_9219;
    }

    /** changeGameMode */
    public boolean method_7336(class_1934 mode) {
        return field_13974.method_30118(mode);
    }

    /** getSpawnPointPosition: null when the player has no respawn point */
    public class_2338 method_26280() {
        return spawnPointPosition;
    }

    /** getSpawnPointDimension */
    public class_5321<class_1937> method_26281() {
        return spawnPointDimension;
    }

    /** setSpawnPoint(dimension, pos, angle, forced, sendMessage); a null pos clears it */
    public void method_26284(class_5321<class_1937> dimension, class_2338 pos, float angle, boolean forced, boolean sendMessage) {
        // The sendMessage argument is ignored here; in Minecraft, when it is true and the point
        // changes, the player is told that the respawn point was set.
        this.spawnPointDimension = pos == null ? class_1937.field_25179 : dimension;
        this.spawnPointPosition = pos;
        this.spawnAngle = angle;
        this.spawnForced = forced;
    }

    /** sendMessage(text, overlay): kept, as nothing is sent over a network here */
    @Override
    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message);
    }

    /** sendMessage(text) */
    @Override
    public void method_43496(class_2561 message) {
        method_7353(message, false);
    }

    /** Stand-in helper: the messages this player received, oldest first. */
    public List<class_2561> receivedMessages() {
        return messages;
    }
}
