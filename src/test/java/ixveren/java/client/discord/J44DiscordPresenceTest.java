package ixveren.java.client.discord;

import com.jagrosh.discordipc.IPCClient;
import com.jagrosh.discordipc.entities.RichPresence;
import com.sunekaer.sdrp.SDRP;
import com.terraformersmc.modmenu.ModMenuHost;
import ixveren.java.client.ClientTestHost;
import ixveren.java.client.options.BtoClientOptions;
import ixveren.java.discord.DiscordContext;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.class_5676;
import net.minecraft.class_746;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** J44, client half: the context the server sends becomes the Discord presence handed to SDRP. */
class J44DiscordPresenceTest {
    private final class_310 mc = class_310.method_1551();
    private final IPCClient discord = new IPCClient();

    @BeforeEach
    void joinWorld() {
        ClientTestHost.start();
        mc.field_1724 = new class_746(mc, mc.field_1687, "t11");
        SDRP.RP_CLIENT.setClient(discord);
        SDRP.config.enabled = true;
    }

    @AfterEach
    void leaveWorld() {
        mc.field_1724 = null;
        SDRP.RP_CLIENT.setClient(null);
        SDRP.config.enabled = true;
        BtoClientOptions.discordStatus = true;
        FabricLoader.getInstance().addMod("sdrp");
    }

    @Test
    void serverContextBecomesThePresence() {
        assertFalse(SDRP.config.enableUpdateDimensionPresence, "SDRP's own dimension presence is off");
        assertEquals(0L, SDRP.config.clientId, "the pack's application, not SDRP's");
        assertEquals("Get Better Than Ocelots", SDRP.config.buttons.get(0).label);

        ClientPlayNetworking.receive(new DiscordContext.Payload("bto.discord.structure.minecraft.village_plains", false));
        mc.method_1574();

        RichPresence shown = discord.lastPresence();
        assertNotNull(shown);
        assertEquals("In a plains village", shown.details);
        assertEquals("In the Overworld", shown.state);
        assertEquals("overworld", shown.smallImageKey);
        assertEquals("logo", shown.largeImageKey);
    }

    @Test
    void statusOptionSwitchesSdrpOnlyWhenSdrpIsLoaded() {
        mc.method_1507(ModMenuHost.configScreenFactory().create(null));
        class_5676<?> status = (class_5676<?>) mc.field_1755.method_25396().get(3);
        FabricLoader.getInstance().removeMod("sdrp");
        status.press();   // off
        assertTrue(SDRP.config.enabled, "nothing is touched without sdrp");

        FabricLoader.getInstance().addMod("sdrp");
        status.press();   // on
        discord.sendRichPresence(new RichPresence.Builder().setDetails("old").build());
        status.press();   // off
        assertFalse(SDRP.config.enabled);
        assertNull(discord.lastPresence(), "the shown presence is cleared");
        mc.method_1507(null);
    }
}
