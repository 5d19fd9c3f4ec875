/*
 * Checks, through a joined single-player game, that the place-context the server sends becomes the
 * Discord presence SDRP shows, and that the client option switches SDRP. Each test gets a fresh
 * fake `IPCClient`, which records the last presence sent; `showPresence` attaches it to SDRP and
 * `hidePresence` detaches it and restores SDRP, the status option and the loaded `sdrp` mod.
 * `standAt` moves the player and runs server and client ticks together until the server has
 * reached its next context check.
 */
package ixveren.java.client.discord;

import com.jagrosh.discordipc.IPCClient;
import com.jagrosh.discordipc.entities.RichPresence;
import com.sunekaer.sdrp.SDRP;
import com.terraformersmc.modmenu.ModMenuHost;
import ixveren.java.client.ClientTestHost;
import ixveren.java.client.options.BtoClientOptions;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.ServerHost;
import net.minecraft.class_1074;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3341;
import net.minecraft.class_339;
import net.minecraft.class_3443;
import net.minecraft.class_3449;
import net.minecraft.class_3773;
import net.minecraft.class_5676;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * J44, client half, through the joined single-player game: the context the server sends for the place the player
 * stands in becomes the Discord presence handed to SDRP.
 */
class J44DiscordPresenceTest {
    /**
     * Instance fields, so JUnit's per-test instances share the started server but each get their
     * own fake Discord client.
     */
    private final MinecraftServer server = ClientTestHost.start();
    private final class_3218 level = server.method_30002();
    private final class_310 mc = class_310.method_1551();
    private final IPCClient discord = new IPCClient();

    @BeforeEach
    void showPresence() {
        SDRP.RP_CLIENT.setClient(discord);
        SDRP.config.enabled = true;
    }

    @AfterEach
    void hidePresence() {
        SDRP.RP_CLIENT.setClient(null);
        SDRP.config.enabled = true;
        BtoClientOptions.discordStatus = true;
        // The status test removes `sdrp` from the loader, so it is added back for the tests that
        // follow.
        FabricLoader.getInstance().addMod("sdrp");
    }

    /** The player walks there; the game runs through the server's next context check. */
    private void standAt(int x, int y, int z) {
        // The half offsets put the player in the middle of the block.
        mc.field_1724.method_5814(x + 0.5, y, z + 0.5);
        mc.method_1574();
        do {
            ServerHost.tick(server);
            // The loop stops at the first server tick count divisible by 40, at least one tick
            // later, so exactly one check happens after the move.
            mc.method_1574();
        } while (server.method_3780() % 40 != 0);
    }

    @Test
    void serverContextBecomesThePresence() {
        assertFalse(SDRP.config.enableUpdateDimensionPresence, "SDRP's own dimension presence is off");
        assertEquals(0L, SDRP.config.clientId, "the pack's application, not SDRP's");
        assertEquals("Get Better Than Ocelots", SDRP.config.buttons.get(0).label);

        class_3195 village = level.method_30349().<class_3195>method_30530(class_7924.field_41246)
                .method_10223(class_2960.method_60656("village_plains"));
        // A 40-block box far from other test areas; standing at x 44920 puts the player inside it.
        class_3341 box = new class_3341(44900, 60, 900, 44940, 80, 940);
        // A village start with one piece covering the box is added, so the context check finds the
        // player inside a plains village.
        level.method_27056().addStart(new class_3449(village, box, List.of(new class_3443(new class_3773() {}, 0, box) {})));
        standAt(44920, 64, 920);
        RichPresence shown = discord.lastPresence();
        assertNotNull(shown);
        assertEquals("In a plains village", shown.details);
        assertEquals("In the Overworld", shown.state);
        assertEquals("overworld", shown.smallImageKey);
        assertEquals("logo", shown.largeImageKey);

        // At x 44990 the player is past the box's maximum x of 44940, so no structure applies and
        // the biome is shown.
        standAt(44990, 64, 920);
        String biome = class_1074.method_4662("biome.minecraft.plains");
        assertEquals("Exploring " + biome, discord.lastPresence().details, "outside, the biome the player is in");
        assertEquals(biome, discord.lastPresence().smallImageText);
    }

    @Test
    void statusOptionSwitchesSdrpOnlyWhenSdrpIsLoaded() {
        mc.method_1507(ModMenuHost.configScreenFactory().create(null));
        // The status option is the fourth child widget of the options screen.
        class_5676<?> status = (class_5676<?>) mc.field_1755.method_25396().get(3);
        FabricLoader.getInstance().removeMod("sdrp");
        click(status);   // off
        // With `sdrp` not loaded, toggling the option leaves SDRP enabled.
        assertTrue(SDRP.config.enabled, "nothing is touched without sdrp");

        FabricLoader.getInstance().addMod("sdrp");
        click(status);   // on
        // A presence is sent so that switching off has something to clear.
        discord.sendRichPresence(new RichPresence.Builder().setDetails("old").build());
        click(status);   // off
        assertFalse(SDRP.config.enabled);
        assertNull(discord.lastPresence(), "the shown presence is cleared");
        mc.method_1507(null);
    }

    /** A left click on the screen at the widget. */
    private void click(class_339 widget) {
        // Clicks one pixel inside the widget's corner, and the screen must report the click
        // handled.
        assertTrue(mc.field_1755.method_25402(widget.method_46426() + 1, widget.method_46427() + 1, 0));
    }
}
