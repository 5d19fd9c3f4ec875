package net.minecraft;

/** Stand-in for Minecraft's VillagerEntity (class_1646): a villager. */
public class class_1646 extends class_3988 {
    public class_1646(class_1299<? extends class_1646> type, class_1937 world) {
        super(type, world);
    }

    /** tick: every 100 ticks a villager on a server sees whether its neighbours call for a golem */
    @Override
    public void method_5773() {
        super.method_5773();
        if (field_6012 % 100 == 0 && method_37908() instanceof class_3218 level) {
            method_20688(level, level.method_8510(), 5);
        }
    }

    /** summonGolem(world, time, minVillagers): with enough villagers around and no golem near, one iron golem appears */
    public void method_20688(class_3218 world, long time, int minVillagerAmount) {
        class_238 near = method_5829().method_1014(10.0);
        if (world.method_18467(class_1646.class, near).size() >= minVillagerAmount
                && world.method_18467(class_1439.class, near.method_1014(6.0)).isEmpty()) {
            class_1439 golem = class_1299.field_6147.method_5883(world);
            if (golem != null) {
                // This stub places the golem on the villager itself with no search for room, while
                // the game tries several nearby spots.
                golem.method_5814(method_23317(), method_23318(), method_23321());
                world.method_8649(golem);
            }
        }
    }
}
