package net.minecraft;

/** Stand-in for Minecraft's LocalDifficulty (class_1266): the difficulty at a place and time. */
public class class_1266 {
    private final class_1267 globalDifficulty;

    public class_1266(class_1267 difficulty, long timeOfDay, long inhabitedTime, float moonSize) {
        // Unlike Minecraft, the time, inhabited time and moon size are ignored.
        this.globalDifficulty = difficulty;
    }

    public class_1267 method_5457() {
        return globalDifficulty;
    }
}
