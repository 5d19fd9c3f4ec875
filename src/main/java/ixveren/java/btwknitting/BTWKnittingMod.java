/*
 * Bootstraps the mod through one static entry point. init registers the items, then the knitting
 * recipe. If a mod with id nomads_rest is loaded, it adds a built-in resource pack set to
 * DEFAULT_ENABLED, and it finally logs that loading finished.
 */
package ixveren.java.btwknitting;

import ixveren.java.btwknitting.item.KnittingProjectRecipe;
import ixveren.java.btwknitting.item.ModItems;

import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.ResourcePackActivationType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class BTWKnittingMod {
    public static final String MOD_ID = "btwknitting";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public static void init() {
        ModItems.register();
        KnittingProjectRecipe.register();

        // Auto-register Nomad's Rest compat pack when Nomad's Rest is present
        if (FabricLoader.getInstance().isModLoaded("nomads_rest")) {
            // The pack is tied to the container of mod id better-than-ocelots, and orElseThrow
            // ends init with NoSuchElementException if that container is not loaded. The boolean
            // result only picks which log line is written.
            boolean ok = ResourceManagerHelper.registerBuiltinResourcePack(
                class_2960.method_60655(MOD_ID, "nomads_rest_compat"),
                FabricLoader.getInstance().getModContainer("better-than-ocelots").orElseThrow(),
                ResourcePackActivationType.DEFAULT_ENABLED);
            if (ok) LOGGER.info("Registered built-in pack: nomads_rest_compat (default enabled)");
            else    LOGGER.warn("FAILED to register built-in pack: nomads_rest_compat (check path: src/main/resources/resourcepacks/nomads_rest_compat/)");
        }

        LOGGER.info("BTW-Knitting loaded successfully.");
    }
}
