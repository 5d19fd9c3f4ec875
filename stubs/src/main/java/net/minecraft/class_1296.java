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

    /** setBreedingAge: crossing from baby to grown (or back) calls onGrowUp */
    public void method_5614(int age) {
        int old = breedingAge;
        this.breedingAge = age;
        if (old < 0 != age < 0) {
            method_5619();
        }
    }

    /** onGrowUp: nothing more for a plain passive entity */
    protected void method_5619() {
    }

    /** growUp(seconds): the breeding age moves that many seconds toward 0, never past it */
    public void method_5615(int seconds) {
        method_5614(Math.min(0, breedingAge + seconds * 20));
    }

    /** tickMovement: on the server the breeding age moves one tick toward 0 */
    @Override
    public void method_6007() {
        super.method_6007();
        if (!method_37908().method_8608() && breedingAge != 0) {
            method_5614(breedingAge < 0 ? breedingAge + 1 : breedingAge - 1);
        }
    }

    /** isBaby: a negative breeding age */
    @Override
    public boolean method_6109() {
        return breedingAge < 0;
    }
}
