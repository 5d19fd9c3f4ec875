package net.minecraft;

/** Stand-in for Minecraft's SaveProperties (class_5219): the saved settings of a world. */
public interface class_5219 {
    /** getDifficulty */
    class_1267 method_207();

    /** setDifficulty */
    void method_208(class_1267 difficulty);

    /** isDifficultyLocked */
    boolean method_197();

    /** setDifficultyLocked */
    void method_186(boolean locked);
}
