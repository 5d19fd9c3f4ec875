package ixveren.java.mixin;

import ixveren.java.MonsterSpawning;

import net.minecraft.class_1308;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * BTW's instant despawn for mobs that count against the monster cap: once no
 * player is near, a mob that may despawn is discarded.
 */
@Mixin(class_1308.class)  // Mob
public abstract class MonsterDespawnMixin {

    @Inject(method = "method_5982", at = @At("TAIL"))
    private void btwo$btwDespawn(CallbackInfo ci) {
        class_1308 self = (class_1308) (Object) this;
        // Checked first, so a mob that was already removed is never discarded a second time.
        if (self.method_31481()) return; // already removed
        if (!(self.method_37908() instanceof class_3218 level)) return;
        // A level with no players despawns nothing.
        if (!MonsterSpawning.appliesToCap(self) || level.method_18456().isEmpty()) return;

        if (!MonsterSpawning.nearPlayer(level, self.method_23317(), self.method_23321())
                && self.method_5974(Double.MAX_VALUE)) { // the mob's own despawn permission
            self.method_31472(); // discard — no effects, no drops
        }
    }
}
