package ixveren.java.hunger;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1428;
import net.minecraft.class_1451;
import net.minecraft.class_1463;

public final class CatHunting {

    /** Ticks of fullness a cat gains from fish. */
    public static final int FISH_GAIN = 12_000;

    /** Ticks of fullness a cat gains for killing a rabbit or a chicken. */
    public static final int CATCH_GAIN = 12_000;

    private CatHunting() {}

    /**
     * Call once. Each call adds another listener, which would grant the gain again for every kill.
     */
    public static void register() {
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            if (!(entity instanceof class_1463) && !(entity instanceof class_1428)) return;
            class_1297 attacker = source.method_5529();
            // The killer must be a cat that is still alive and subject to hunger; any other
            // attacker, or none, grants nothing.
            if (!(attacker instanceof class_1451 cat) || !cat.method_5805() || !AnimalHunger.isSubjectToHunger(cat)) {
                return;
            }
            AnimalHunger.addToHungerCount(cat, CATCH_GAIN);
        });
    }
}
