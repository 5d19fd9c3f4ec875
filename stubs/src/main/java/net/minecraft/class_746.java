package net.minecraft;

/** Stand-in for Minecraft's ClientPlayerEntity (class_746): the local player. */
public class class_746 extends class_742 {
    private final class_310 client;
    private boolean spectator;

    public class_746(class_310 client, class_638 world, String name) {
        super(world, name);
        this.client = client;
    }

    /** isCreative: follows the creative-mode ability flag here. */
    @Override
    public boolean method_7337() {
        return method_31549().field_7477;
    }

    @Override
    public boolean method_7325() {
        return spectator;
    }

    /** Makes the player a spectator or not (stand-in setter). */
    public void setSpectator(boolean spectator) {
        this.spectator = spectator;
    }
}
