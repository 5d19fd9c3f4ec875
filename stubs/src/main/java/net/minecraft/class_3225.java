package net.minecraft;

/** Stand-in for Minecraft's ServerPlayerInteractionManager (class_3225): a server player's game mode. */
public class class_3225 {
    /** player */
    protected final class_3222 field_14008;
    private class_1934 gameMode = class_1934.field_9215;

    public class_3225(class_3222 player) {
        this.field_14008 = player;
    }

    /** getGameMode */
    public class_1934 method_14257() {
        return gameMode;
    }

    /** changeGameMode: false when it was already that mode */
    public boolean method_30118(class_1934 mode) {
        if (mode == gameMode) {
            return false;
        }
        gameMode = mode;
        field_14008.method_31549().field_7477 = mode.method_8386();
        field_14008.method_31549().field_7478 = mode.method_8386() || mode == class_1934.field_9219;
        return true;
    }

    /** isCreative */
    public boolean method_14267() {
        return gameMode.method_8386();
    }
}
