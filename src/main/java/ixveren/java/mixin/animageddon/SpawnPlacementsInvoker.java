/*
 * Mixin replaces this static method's body with a call to the target's private method, passing the
 * entity type, location, heightmap and predicate straight through. The body below runs only if
 * that replacement did not happen, so a mixin that failed to apply shows up as an error instead of
 * a silent no-op.
 */
package ixveren.java.mixin.animageddon;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1317;
import net.minecraft.class_2902;
import net.minecraft.class_9168;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Calls the spawn placement table's private register method ({@code method_20637}), so the
 * Jungle Spider's spawn placement can be wired up.
 */
@Mixin(class_1317.class)
public interface SpawnPlacementsInvoker {

    @Invoker("method_20637")
    static <T extends class_1308> void btwo$register(class_1299<T> type, class_9168 location,
            class_2902.class_2903 heightmap, class_1317.class_4306<T> predicate) {
        throw new AssertionError("mixin invoker not applied");
    }
}
