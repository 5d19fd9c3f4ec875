/*
 * Checks the client options file, read and written under the game directory, and the options
 * screen that Mod Menu's config entry opens. Each test points the loader's game directory at a
 * fresh temporary folder and resets the static fields of `BtoClientOptions` to their defaults,
 * undoing both afterwards. The tests go through the screen's widgets, call `BtoClientOptions.load`
 * directly, and parse the written file with Gson.
 */
package ixveren.java.client.options;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.ModMenuHost;
import ixveren.java.client.ClientTestHost;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_357;
import net.minecraft.class_364;
import net.minecraft.class_437;
import net.minecraft.class_4185;
import net.minecraft.class_5676;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** J50: the client options file and the Mod Menu entry that opens the options screen. */
class J50ClientOptionsTest {
    @TempDir
    Path game;
    /**
     * The real game directory, restored after each test so other tests keep using it.
     */
    private Path oldGameDir;

    @BeforeEach
    void useTempGameDir() {
        ClientTestHost.start();
        oldGameDir = FabricLoader.getInstance().getGameDir();
        FabricLoader.getInstance().setGameDir(game);
        // The option fields are static, so they are reset before each test as well as after.
        defaults();
    }

    @AfterEach
    void restore() {
        defaults();
        FabricLoader.getInstance().setGameDir(oldGameDir);
    }

    private static void defaults() {
        BtoClientOptions.onionBlur = true;
        BtoClientOptions.heartbeatVolume = 100;
        BtoClientOptions.workAnimations = true;
        BtoClientOptions.discordStatus = true;
    }

    /**
     * The options file's path under the temporary game directory.
     */
    private Path file() {
        return game.resolve("config/better-than-ocelots-client.json");
    }

    @Test
    void modMenuEntryOpensTheOptionsScreenWhichSavesOnDone() throws Exception {
        class_310 client = class_310.method_1551();
        class_437 parent = new class_437(class_2561.method_43470("mods")) { };
        class_437 screen = ModMenuHost.configScreenFactory().create(parent);
        assertInstanceOf(BtoOptionsScreen.class, screen);
        client.method_1507(screen);

        List<? extends class_364> rows = screen.method_25396();
        // Five rows in a fixed order: the onion blur toggle first, the heartbeat slider second and
        // the Done button last.
        assertEquals(5, rows.size());
        assertEquals("Onion Tears Blur", ((class_339) rows.get(0)).method_25369().getString());
        assertInstanceOf(class_357.class, rows.get(1));
        assertInstanceOf(class_4185.class, rows.get(4));

        ((class_5676<?>) rows.get(0)).press();           // onion blur off
        ((class_357) rows.get(1)).setValue(0.356);        // heartbeat 36%
        assertFalse(BtoClientOptions.onionBlur);
        assertEquals(36, BtoClientOptions.heartbeatVolume);
        // Changes only update the static fields until Done is pressed.
        assertFalse(Files.exists(file()), "nothing is saved before Done");

        ((class_4185) rows.get(4)).method_25306();       // Done
        // Done returns the client to the screen that opened the options.
        assertSame(parent, client.field_1755);
        JsonObject saved = JsonParser.parseString(Files.readString(file())).getAsJsonObject();
        assertFalse(saved.get("onionBlur").getAsBoolean());
        assertEquals(36, saved.get("heartbeatVolume").getAsInt());
        client.method_1507(null);
    }

    @Test
    void loadReadsTheFileAndClampsTheVolume() throws Exception {
        Files.createDirectories(file().getParent());
        // A volume of 150 lies outside the range, and `onionBlur` is left out of the file on
        // purpose.
        Files.writeString(file(), "{\"workAnimations\": false, \"heartbeatVolume\": 150}");
        BtoClientOptions.load();
        assertFalse(BtoClientOptions.workAnimations);
        // 150 is clamped to the 100 maximum.
        assertEquals(100, BtoClientOptions.heartbeatVolume);
        assertTrue(BtoClientOptions.onionBlur, "a key the file lacks keeps its default");
    }

    @Test
    void missingFileIsWrittenWithDefaultsAndBrokenFileGivesDefaults() throws Exception {
        // With no file present, loading writes one holding the defaults.
        BtoClientOptions.load();
        JsonObject written = JsonParser.parseString(Files.readString(file())).getAsJsonObject();
        assertEquals(100, written.get("heartbeatVolume").getAsInt());
        assertTrue(written.get("discordStatus").getAsBoolean());

        // Truncated JSON that cannot be parsed; loading must fall back to the defaults rather than
        // throw.
        Files.writeString(file(), "{ onionBlur: ");
        BtoClientOptions.load();
        assertTrue(BtoClientOptions.onionBlur);
        assertEquals(100, BtoClientOptions.heartbeatVolume);
    }
}
