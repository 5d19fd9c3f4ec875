package ixveren.java.client.mixin.sdrp;

import com.sunekaer.sdrp.config.SDRPConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Fills in the pack's defaults after SDRP loads its config: replaces SDRP's
 * default client ID with the pack's, adds a pack button when no buttons are
 * configured, and turns off dimension presence updates.
 */
@Environment(EnvType.CLIENT)
@Mixin(value = SDRPConfig.class, remap = false)
public abstract class SdrpConfigDefaultsMixin {
    private static final long BTO_SDRP_DEFAULT_ID = 608012526537408579L;
    private static final long BTO_APP_ID = 0L;

    /**
     * Runs at TAIL, after SDRP's own post-load validation, so these values are the ones kept.
     */
    @Inject(method = "validatePostLoad", at = @At("TAIL"))
    private void bto$packDefaults(CallbackInfo ci) {
        // The cast through Object is needed because the mixin class is not an SDRPConfig at
        // compile time.
        SDRPConfig self = (SDRPConfig) (Object) this;

        // Only SDRP's default ID is replaced; any other configured ID stays.
        if (self.clientId == BTO_SDRP_DEFAULT_ID) {
            self.clientId = BTO_APP_ID;
        }

        // Added only when the list is empty, so configured buttons are kept and one load adds at
        // most one button.
        if (self.buttons.isEmpty()) {
            SDRPConfig.Button button = new SDRPConfig.Button();
            button.label = "Get Better Than Ocelots";
            button.url = "https://modpack.example/";
            self.buttons.add(button);
        }

        // Dimension presence updates are always switched off after loading.
        self.enableUpdateDimensionPresence = false;
    }
}
