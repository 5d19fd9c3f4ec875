package net.minecraft;

/** Stand-in for Minecraft's LevelProperties (class_31): holds the difficulty and its lock. */
public class class_31 implements class_5219 {
    private class_1267 difficulty;
    private boolean difficultyLocked;

    public class_31(class_1267 difficulty, boolean difficultyLocked) {
        this.difficulty = difficulty;
        this.difficultyLocked = difficultyLocked;
    }

    @Override
    public class_1267 method_207() {
        return difficulty;
    }

    @Override
    public void method_208(class_1267 difficulty) {
        this.difficulty = difficulty;
    }

    @Override
    public boolean method_197() {
        return difficultyLocked;
    }

    @Override
    public void method_186(boolean locked) {
        this.difficultyLocked = locked;
    }
}
