/*
 * Generated accessors return the mob's own goal and target selector objects, so goals added
 * through them go straight into that mob's live selectors.
 */
package ixveren.java.mixin.animageddon;

import net.minecraft.class_1308;
import net.minecraft.class_1355;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Access to a mob's goal selector ({@code field_6201}) and target selector ({@code field_6185}),
 * so goals can be added to animals, ocelots, pests and zombies when they load.
 */
@Mixin(class_1308.class)
public interface MobGoalSelectorsAccessor {

    @Accessor("field_6201")
    class_1355 btwo$goalSelector();

    @Accessor("field_6185")
    class_1355 btwo$targetSelector();
}
