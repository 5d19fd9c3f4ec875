package net.minecraft;

/**
 * Stand-in for Minecraft's ClientPlayNetworkHandler (class_634): the client's side of a connection. Joined to the
 * integrated server, its other end is the local player's server half: what the client's player sends (its moves,
 * menu clicks and closes) reaches that player as the server's handler would apply it, and what the server keeps for
 * the player (health, food, abilities, inventory slots, its open menu's slots and properties) comes back as the game's
 * update packets would bring it; block entity updates arrive as packets.
 */
public class class_634 implements class_2602 {
    private class_3222 serverPlayer;
    /** The data of the last block entity update received at each position (stand-in record). */
    public final java.util.Map<class_2338, class_2487> blockEntityUpdates = new java.util.HashMap<>();

    public class_634(class_3222 serverPlayer) {
        this.serverPlayer = serverPlayer;
    }

    /** The local player's server half at the other end (stand-in view). */
    public class_3222 serverPlayer() {
        return serverPlayer;
    }

    /** The respawn packet, as received: the new server half is the other end, and the client enters its level. */
    void respawned(class_3222 fresh) {
        serverPlayer = fresh;
        class_310.method_1551().enterWorld(fresh);
    }

    /** The client status packet asking to respawn, as received: the server respawns its player if it is dead. */
    void requestRespawn() {
        if (serverPlayer.method_29504()) {
            serverPlayer.field_13995.method_3760().method_14556(serverPlayer, false, class_1297.class_5529.field_26998);
        }
    }

    /**
     * onBlockEntityUpdate(packet): the client world's block entity there, if of the packet's type, reads the packet's
     * data. That block entity is the server's (the client world is a view of the server's level), so it reads the data
     * as the client's copy would, in the client world.
     */
    @Override
    public void method_11094(class_2622 packet) {
        class_638 world = class_310.method_1551().field_1687;
        class_2586 blockEntity = world == null ? null : world.method_8321(packet.method_11293());
        if (blockEntity == null || blockEntity.method_11017() != packet.method_11291()) {
            return;
        }
        blockEntityUpdates.put(packet.method_11293(), packet.method_11290());
        class_1937 own = blockEntity.method_10997();
        blockEntity.method_31662(world);
        // Read even when the data is empty; the game's handler skips an empty compound.
        blockEntity.method_58690(packet.method_11290(), world.method_30349());
        blockEntity.method_31662(own);
    }

    /** sendMovementPackets, as received: the server player takes the client player's place, look, sneak and sprint. */
    void sendMovement(class_746 player) {
        // Placed directly, with none of the movement checks the game's server makes.
        serverPlayer.method_5808(player.method_23317(), player.method_23318(), player.method_23321(),
                player.method_36454(), player.method_36455());
        serverPlayer.method_5660(player.method_5715());
        serverPlayer.method_5728(player.method_5624());
        serverPlayer.method_31548().field_7545 = player.method_31548().field_7545;
    }

    /** The client player's open menu if it has that sync id, else null. */
    private static class_1703 openMenu(int syncId) {
        class_746 player = class_310.method_1551().field_1724;
        class_1703 menu = player == null ? null : player.field_7512;
        return menu != null && menu.field_7763 == syncId ? menu : null;
    }

    /** A menu slot update, as received: the client's open menu of that sync id sets the slot's stack. */
    void slotUpdate(int syncId, int slot, class_1799 stack) {
        class_1703 menu = openMenu(syncId);
        if (menu != null) {
            menu.method_7611(slot).method_48931(stack);
        }
    }

    /** A menu property update, as received: the client's open menu of that sync id sets the property. */
    void propertyUpdate(int syncId, int property, int value) {
        class_1703 menu = openMenu(syncId);
        if (menu != null) {
            menu.method_7606(property, value);
        }
    }

    /** The server player's open menu if it has that sync id and the player may still use it, else null. */
    private class_1703 serverMenu(int syncId) {
        class_1703 menu = serverPlayer.field_7512;
        return menu != null && menu.field_7763 == syncId && menu.method_7597(serverPlayer) ? menu : null;
    }

    /** The click-slot packet, as received: the server's menu takes the click, then sends its changes. */
    void clickSlot(int syncId, int slot, int button, class_1713 action) {
        // No spectator or slot-index check here; the game's server drops a spectator's click and a
        // click at a slot outside the menu.
        class_1703 menu = serverMenu(syncId);
        if (menu != null) {
            menu.method_7593(slot, button, action, serverPlayer);
            menu.method_7623();
        }
    }

    /** The button-click packet, as received: the server's menu takes the button (onButtonClick) and sends its changes. */
    void clickButton(int syncId, int button) {
        class_1703 menu = serverMenu(syncId);
        // No spectator check here, unlike the game's server.
        if (menu != null && menu.method_7604(serverPlayer, button)) {
            menu.method_7623();
        }
    }

    /** The close-screen packet, as received: the server player's open menu closes (onClosed), leaving none open. */
    void closeScreen() {
        if (serverPlayer.field_7512 != null) {
            serverPlayer.field_7512.method_7595(serverPlayer);
            // Left null here; in the game the player's own inventory menu becomes the open one
            // again.
            serverPlayer.field_7512 = null;
        }
    }

    /**
     * The server's updates for its player, as received: health and food, game mode (spectator) and abilities, experience
     * level, and each inventory slot the client's copy differs in.
     */
    void receiveUpdates(class_746 player) {
        player.setSpectator(serverPlayer.method_7325());
        player.method_6033(serverPlayer.method_6032());
        // Saturation is not copied, though the game's health update carries it.
        player.method_7344().method_7580(serverPlayer.method_7344().method_7586());
        player.method_31549().field_7477 = serverPlayer.method_31549().field_7477;
        player.method_31549().field_7478 = serverPlayer.method_31549().field_7478;
        player.field_7520 = serverPlayer.field_7520;
        class_1661 own = player.method_31548();
        class_1661 server = serverPlayer.method_31548();
        for (int slot = 0; slot < server.method_5439(); slot++) {
            if (!class_1799.method_7973(own.method_5438(slot), server.method_5438(slot))) {
                own.method_5447(slot, server.method_5438(slot).method_7972());
            }
        }
    }
}
