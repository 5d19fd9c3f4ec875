/*
 * Hands Mod Menu a factory that builds the options screen, passing in the screen it came from as
 * the parent to return to.
 */
package ixveren.java.client.options;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/** Points Mod Menu at the options screen. */
@Environment(EnvType.CLIENT)
public final class BtoModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return BtoOptionsScreen::new;
    }
}
