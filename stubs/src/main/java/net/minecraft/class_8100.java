package net.minecraft;

/** Stand-in for Minecraft's WorldCreator (class_8100): the world-creation screen state. */
public class class_8100 {
    private class_1267 difficulty = class_1267.field_5802;
    /**
     * A plain flag here; the game reports hardcore from the chosen game mode.
     */
    private boolean hardcore;

    /** setDifficulty */
    public void method_48696(class_1267 difficulty) {
        this.difficulty = difficulty;
    }

    /** getDifficulty */
    public class_1267 method_48722() {
        return difficulty;
    }

    /** isHardcore */
    public boolean method_48723() {
        return hardcore;
    }

    /** Stand-in setter for the hardcore flag. */
    public void setHardcore(boolean hardcore) {
        this.hardcore = hardcore;
    }
}
