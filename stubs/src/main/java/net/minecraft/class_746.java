/*
 * Sprinting here needs only the held key and canSprint, without the game's checks for forward
 * movement, item use and blindness.
 */
package net.minecraft;

/** Stand-in for Minecraft's ClientPlayerEntity (class_746): the local player. */
public class class_746 extends class_742 {
    private final class_310 client;
    private boolean spectator;
    /** networkHandler: the connection to the server */
    public final class_634 field_3944;
    /** Whether the sprint key is held (stand-in of the options' sprint key). */
    public boolean sprintKeyDown;

    public class_746(class_310 client, class_638 world, class_634 networkHandler, String name) {
        super(world, name);
        this.client = client;
        this.field_3944 = networkHandler;
    }

    /** tick: the server's updates for the player arrive, it ticks as a player, then sends its moves. */
    @Override
    public void method_5773() {
        field_3944.receiveUpdates(this);
        super.method_5773();
        field_3944.sendMovement(this);
    }

    /** requestRespawn: the death screen's respawn button asks the server to respawn the player. */
    public void method_7331() {
        field_3944.requestRespawn();
    }

    /** closeHandledScreen: the server is told the menu closed; the player then has no menu open, and no screen. */
    public void method_7346() {
        field_3944.closeScreen();
        field_7512 = null;
        client.method_1507(null);
    }

    /** tickMovement: starts sprinting with the sprint key held when it can sprint, stops when it cannot; then moves. */
    @Override
    public void method_6007() {
        boolean canSprint = method_46743();
        if (sprintKeyDown && canSprint) {
            method_5728(true);
        } else if (!canSprint) {
            method_5728(false);
        }
        super.method_6007();
    }

    /** isCreative: follows the creative-mode ability flag here. */
    @Override
    public boolean method_7337() {
        return method_31549().field_7477;
    }

    /** canSprint: riding, able to fly, or fed above six hunger points. */
    public boolean method_46743() {
        return method_5765() || method_7344().method_7586() > 6 || method_31549().field_7478;
    }

    /**
     * Reads a field set by setSpectator, whereas the game takes the game mode from the player list
     * entry.
     */
    @Override
    public boolean method_7325() {
        return spectator;
    }

    /** Makes the player a spectator or not (stand-in setter). */
    public void setSpectator(boolean spectator) {
        this.spectator = spectator;
    }
}
