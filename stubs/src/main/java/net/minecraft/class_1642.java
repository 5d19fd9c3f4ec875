package net.minecraft;

/** Stand-in for Minecraft's ZombieEntity (class_1642): a zombie. */
public class class_1642 extends class_1588 {
    public class_1642(class_1299<? extends class_1642> type, class_1937 world) {
        super(type, world);
    }

    /** initGoals: targets a player and attacks its target in melee */
    @Override
    protected void method_5959() {
        // Only two goals here; Minecraft's zombie also attacks villagers, iron golems and turtles
        // and strikes back when hurt.
        field_6201.method_6277(2, new class_1366(this, 1.0, false));
        field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    /** tickMovement */
    @Override
    public void method_6007() {
        super.method_6007();
    }

    /** initialize(world, difficulty, spawnReason, entityData): the zombie rolls its equipment */
    @Override
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, class_1315 entityData) {
        class_1315 data = super.method_5943(world, difficulty, spawnReason, entityData);
        // Only equipment is rolled here; Minecraft's zombie also decides baby and chicken-jockey
        // spawning, loot pickup and door breaking, and applies attribute bonuses.
        method_5964(world.method_8409(), difficulty);
        return data;
    }

    /** initEquipment(random, difficulty): as a plain mob's */
    @Override
    protected void method_5964(class_5819 random, class_1266 difficulty) {
        super.method_5964(random, difficulty);
    }

    private boolean canBreakDoors;

    /** canBreakDoors */
    public boolean method_7211() {
        return canBreakDoors;
    }

    /** setCanBreakDoors */
    public void method_7201(boolean canBreakDoors) {
        this.canBreakDoors = canBreakDoors;
    }

    private boolean baby;

    /** isBaby */
    @Override
    public boolean method_6109() {
        return baby;
    }

    /** setBaby */
    @Override
    public void method_7217(boolean baby) {
        this.baby = baby;
    }

    /** Stand-in for ZombieEntity.ZombieData (class_1644): whether a spawned zombie is a baby and may ride a chicken. */
    public static class class_1644 implements class_1315 {
        private final boolean baby;
        private final boolean tryChickenJockey;

        public class_1644(boolean baby, boolean tryChickenJockey) {
            this.baby = baby;
            this.tryChickenJockey = tryChickenJockey;
        }

        /** Whether the zombie is a baby (stand-in accessor). */
        public boolean baby() {
            return baby;
        }

        /** Whether the zombie may ride a chicken (stand-in accessor). */
        public boolean tryChickenJockey() {
            return tryChickenJockey;
        }
    }
}
