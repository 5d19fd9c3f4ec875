package net.minecraft;

/** Stand-in for Minecraft's PassiveEntity (class_1296): a mob with a breeding age; negative age means a baby. */
public abstract class class_1296 extends class_1314 {
    private int breedingAge;

    protected class_1296(class_1299<? extends class_1296> type, class_1937 world) {
        super(type, world);
    }

    /** getBreedingAge */
    public int method_5618() {
        return breedingAge;
    }

    /** setBreedingAge */
    public void method_5614(int age) {
        this.breedingAge = age;
    }

    /** growUp(seconds): the breeding age moves that many seconds toward 0, never past it */
    public void method_5615(int seconds) {
        this.breedingAge = Math.min(0, breedingAge + seconds * 20);
    }

    /** isBaby: a negative breeding age */
    @Override
    public boolean method_6109() {
        return breedingAge < 0;
    }
}
