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

    /** canSprint: riding, able to fly, or fed above six hunger points. */
    public boolean method_46743() {
        return method_5765() || method_7344().method_7586() > 6 || method_31549().field_7478;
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
