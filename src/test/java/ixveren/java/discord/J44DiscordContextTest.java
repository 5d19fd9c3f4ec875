/*
 * Places players and machines in the shared server's level, runs ticks to the next 40-tick context
 * check, and inspects the payloads ServerPlayNetworking recorded for each player. Each payload
 * carries a structure label and a flag saying whether a machine is within 16 blocks. A payload is
 * expected only when either value changes.
 */
package ixveren.java.discord;

import ixveren.java.TestHost;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.impl.ServerHost;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3341;
import net.minecraft.class_3443;
import net.minecraft.class_3449;
import net.minecraft.class_3773;
import net.minecraft.class_7924;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * J44, server half: every 40 ticks each player is sent the structure they stand in and whether a
 * base machine is within 16 blocks, only when that changed.
 */
class J44DiscordContextTest {
    private final MinecraftServer server = TestHost.server();
    private final class_3218 level = server.method_30002();
    /**
     * Each test adds its players here, and leave removes them from the server's player list
     * afterwards.
     */
    private final List<class_3222> players = new ArrayList<>();

    @AfterEach
    void leave() {
        server.method_3760().method_14571().removeAll(players);
    }

    private class_3222 playerAt(String name, int x, int y, int z) {
        class_3222 player = new class_3222(server, level, name);
        player.method_5808(x + 0.5, y, z + 0.5, 0.0F, 0.0F);
        server.method_3760().method_14571().add(player);
        players.add(player);
        return player;
    }

    /** Runs ticks up to and including the next context check. */
    private void toNextCheck() {
        // The do-while always ticks at least once. If the counter is already at 80, it runs on to
        // 120 rather than stopping.
        do {
            ServerHost.tick(server);
        } while (server.method_3780() % 40 != 0);
    }

    @Test
    void aPlayerInAStructureNearAMachineIsSentItsLabelAndTheBaseFlag() {
        class_3195 structure = level.method_30349().<class_3195>method_30530(class_7924.field_41246)
                .method_10223(class_2960.method_60656("swamp_hut"));
        class_3341 box = new class_3341(44000, 60, 0, 44020, 80, 20);
        // Registers a swamp hut start with one anonymous piece covering x 44000–44020, y 60–80, z
        // 0–20.
        level.method_27056().addStart(new class_3449(structure, box, List.of(new class_3443(new class_3773() {}, 0, box) {})));
        // The machine is at z 22, outside the box and 12 blocks from the player at z 10.
        level.method_8652(new class_2338(44010, 70, 22), class_2246.field_10181.method_9564(), 3);

        class_3222 player = playerAt("j44hut", 44010, 70, 10);
        toNextCheck();
        // The label is "bto.discord.structure." followed by the structure id's namespace and path,
        // each joined with a dot.
        assertEquals(List.of(new DiscordContext.Payload("bto.discord.structure.minecraft.swamp_hut", true)),
                ServerPlayNetworking.sent(player));
    }

    @Test
    void onlyAChangeIsSentAndTheMachineMustBeWithinSixteenBlocks() {
        class_3222 player = playerAt("j44open", 44500, 70, 500);
        // 17 blocks from the player along x, which is just outside the 16-block range.
        level.method_8652(new class_2338(44517, 70, 500), class_2246.field_10181.method_9564(), 3);
        toNextCheck();
        // Two checks yield one payload: the first sends the starting state, and the second finds
        // no change.
        toNextCheck();
        List<class_8710> sent = ServerPlayNetworking.sent(player);
        assertEquals(List.of(new DiscordContext.Payload("", false)), sent);

        // At 16 blocks the machine now counts, so only the flag flips and exactly one more payload
        // is sent.
        level.method_8652(new class_2338(44516, 70, 500), class_2246.field_10181.method_9564(), 3);
        toNextCheck();
        assertEquals(new DiscordContext.Payload("", true), sent.get(sent.size() - 1));
        assertEquals(2, sent.size());
    }
}
