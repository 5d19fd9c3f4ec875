package ixveren.java.client.mixin.essential;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Essential publishes its own Discord activity whenever its rich-presence option is on. When the
 * {@code sdrp} mod is loaded, Essential's option is treated as off so that mod's status is kept.
 */
@Environment(EnvType.CLIENT)
@Pseudo
@Mixin(targets = "gg/essential/handlers/discord/DiscordIntegration", remap = false)
public abstract class EssentialDiscordStatusMixin {

    // `require = 0`: if Essential renames its option or restructures this, leave its status alone.
    @ModifyExpressionValue(
        method = "publishActivityUpdate",
        at = @At(value = "INVOKE",
            target = "Lgg/essential/config/EssentialConfig;getDiscordRichPresence()Z"),
        require = 0)
    private boolean bto$packStatusWins(boolean essentialAllowed) {
        // Only ever turns Essential's option off: with sdrp loaded this is false, otherwise
        // Essential's own value passes through unchanged.
        return essentialAllowed && !FabricLoader.getInstance().isModLoaded("sdrp");
    }
}
