/*
 * Keeps four client settings in static fields and persists them as a pretty-printed JSON object in
 * the loader's config directory. load copies each key present in the file into its field and
 * leaves the fields of absent keys untouched; when the file does not exist it calls save so the
 * current values are written out. save always writes all four keys together, creating the
 * directory first. Both methods log exceptions as warnings instead of throwing them.
 */
package ixveren.java.client.options;

import ixveren.java.BetterThanWolvesTilling;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Client-only settings, stored in {@code config/better-than-ocelots-client.json}.
 */
@Environment(EnvType.CLIENT)
public final class BtoClientOptions {

    private BtoClientOptions() {
    }

    /** Whether onion blobs are drawn blurred. */
    public static boolean onionBlur = true;
    /** The Heart of the Sea's heartbeat volume, 0-100. At 0 no heartbeat sound is played. */
    public static int heartbeatVolume = 100;
    /** Whether working animations are shown. */
    public static boolean workAnimations = true;
    /** Whether rich presence is shown on Discord. */
    public static boolean discordStatus = true;

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve("better-than-ocelots-client.json");
    }

    public static void load() {
        Path path = file();
        // On first run the current values are written, so the file exists afterwards for later
        // edits.
        if (!Files.exists(path)) {
            save();
            return;
        }
        try (Reader in = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            JsonObject o = GSON.fromJson(in, JsonObject.class);
            // Gson returns null for input with no JSON value, such as an empty file; every field
            // then keeps its current value.
            if (o == null) {
                return;
            }
            if (o.has("onionBlur")) {
                // A key whose value cannot be read as the expected type throws into the catch
                // below, and fields read before it keep their new values.
                onionBlur = o.get("onionBlur").getAsBoolean();
            }
            if (o.has("heartbeatVolume")) {
                // Clamped to 0-100, so 150 becomes 100 and -5 becomes 0.
                heartbeatVolume = Math.max(0, Math.min(100, o.get("heartbeatVolume").getAsInt()));
            }
            if (o.has("workAnimations")) {
                workAnimations = o.get("workAnimations").getAsBoolean();
            }
            if (o.has("discordStatus")) {
                discordStatus = o.get("discordStatus").getAsBoolean();
            }
        } catch (Exception e) {
            // Unreadable config falls back to defaults rather than failing the load.
            BetterThanWolvesTilling.LOGGER.warn("[{}] {} unreadable, using defaults: {}",
                    "better-than-ocelots", path, e.toString());
        }
    }

    public static void save() {
        JsonObject o = new JsonObject();
        o.addProperty("onionBlur", onionBlur);
        o.addProperty("heartbeatVolume", heartbeatVolume);
        o.addProperty("workAnimations", workAnimations);
        o.addProperty("discordStatus", discordStatus);
        try {
            Files.createDirectories(file().getParent());
            try (Writer out = Files.newBufferedWriter(file(), StandardCharsets.UTF_8)) {
                GSON.toJson(o, out);
            }
        } catch (Exception e) {
            BetterThanWolvesTilling.LOGGER.warn("[{}] could not save {}: {}",
                    "better-than-ocelots", file(), e.toString());
        }
    }
}
