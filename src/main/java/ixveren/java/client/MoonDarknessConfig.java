/*
 * Holds the client's moon-darkness setting in two static fields: an enabled flag, and an
 * eight-entry array filled by defaults at class load. These are kept in a pretty-printed JSON file
 * in the Fabric config directory. load updates the fields in place from the file and creates the
 * file through save when it is absent, and save writes both fields back. darkness is the read
 * side: it returns the entry for a phase wrapped into 0..7, or 0 while disabled.
 */
package ixveren.java.client;

import ixveren.java.BetterThanWolvesTilling;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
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
 * Client-only setting of how dark nights are by moon phase, stored in
 * {@code config/better-than-ocelots-moon-darkness.json}: one darkness value (0 = as bright as
 * vanilla, 1 = fully dark) for each of the eight phases. By default the full moon (phase 0) keeps
 * vanilla light and the new moon (phase 4) is darkest, the phases between in even steps.
 */
@Environment(EnvType.CLIENT)
public final class MoonDarknessConfig {
    /** Moon phases in a lunar cycle. */
    public static final int PHASES = 8;

    /** Whether moon darkness applies at all. */
    public static boolean enabled = true;
    /** Darkness 0..1 by moon phase, 0 = full moon. */
    public static final float[] DARKNESS = defaults();

    /**
     * Shared by load and save, so the file written and the file read use the same Gson settings.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private MoonDarknessConfig() {}

    private static float[] defaults() {
        float[] out = new float[PHASES];
        // Worked out, phases 0 to 7 give 0, 0.25, 0.5, 0.75, 1, 0.75, 0.5, 0.25. The divisor 4 is
        // half of PHASES, so the peak reaches exactly 1 only while PHASES is 8.
        for (int phase = 0; phase < PHASES; phase++) {
            // Distance from the full moon in phases, 0..4, so phase 4 (new moon) gives 1.
            out[phase] = Math.min(phase, PHASES - phase) / 4.0F;
        }
        return out;
    }

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve("better-than-ocelots-moon-darkness.json");
    }

    /** Darkness 0..1 of {@code phase} (taken modulo 8); 0 while disabled. */
    public static float darkness(int phase) {
        // floorMod keeps out-of-range phases in the array. Example: phase -1 maps to 7 and phase 9
        // maps to 1.
        return enabled ? DARKNESS[Math.floorMod(phase, PHASES)] : 0.0F;
    }

    /**
     * A missing file is written out with the current values; missing keys keep their values,
     * values are clamped to 0..1, and an unreadable file leaves the defaults.
     */
    public static void load() {
        Path path = file();
        // On a first run the defaults are written out, so the file exists to be edited afterwards.
        if (!Files.exists(path)) {
            save();
            return;
        }
        try (Reader in = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            JsonObject o = GSON.fromJson(in, JsonObject.class);
            // An empty file parses to null, and then the current values are kept without any log
            // line.
            if (o == null) {
                return;
            }
            // Each key is optional and read on its own. A wrongly typed value throws into the
            // catch, and anything applied before that, such as enabled or earlier darkness
            // entries, stays applied.
            if (o.has("enabled")) {
                enabled = o.get("enabled").getAsBoolean();
            }
            if (o.has("darkness")) {
                JsonArray values = o.getAsJsonArray("darkness");
                // A short array updates only its first entries, and a long one is cut at eight.
                // Example: [0.5, 2] sets phase 0 to 0.5 and phase 1 to 1 after clamping, and
                // leaves phases 2 to 7 as they were.
                for (int phase = 0; phase < PHASES && phase < values.size(); phase++) {
                    DARKNESS[phase] = Math.max(0.0F, Math.min(1.0F, values.get(phase).getAsFloat()));
                }
            }
        } catch (Exception e) {
            // Catches every exception, malformed JSON and non-numeric entries included, so a bad
            // file ends in a warning instead of propagating out of load.
            BetterThanWolvesTilling.LOGGER.warn("[{}] {} unreadable, using defaults: {}",
                    "better-than-ocelots", path, e.toString());
        }
    }

    /** Writes both keys, overwriting the file; a failure is logged and the values are kept. */
    public static void save() {
        // Serialises the live fields, so a save after a load writes back the clamped values.
        JsonObject o = new JsonObject();
        o.addProperty("enabled", enabled);
        JsonArray values = new JsonArray();
        for (float value : DARKNESS) {
            values.add(value);
        }
        o.add("darkness", values);
        try {
            // The config directory may not exist yet, and createDirectories does nothing when it
            // already does.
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
