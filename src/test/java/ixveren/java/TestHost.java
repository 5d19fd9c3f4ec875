/*
 * Starts one shared server for every test on first use and gives helpers that act as a player
 * would. server() sets the audit property and marks the other mods and this mod as loaded. Only
 * then does the launcher read the mod's json and run each main entrypoint, and only after that
 * does the server start, so the initializer sees everything loaded. player() builds a player that
 * is not yet in the world, holdAttack() puts it in, mines with it and ticks the server, and
 * pickaxeDrops() chains these to collect what one block leaves behind.
 */
package ixveren.java;

import com.google.gson.JsonObject;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.Launcher;
import net.fabricmc.loader.impl.ServerHost;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import java.io.PrintStream;
import java.util.List;

/**
 * Starts the mod once per test run the way the host does: the launcher reads fabric.mod.json,
 * creates the {@code main} entrypoint and calls it, then the stand-in server starts. The mods
 * whose stand-ins the build holds count as loaded, and {@code bto.dropaudit} is set, so every
 * optional part registers.
 */
public final class TestHost {
    /** The other mods the stand-ins provide. */
    public static final List<String> MODS = List.of("bwt", "bwt_hct", "self_sustainable", "tough_environment",
            "animageddon", "btwr_sl", "mega_torch_heat", "universal_ores", "btwr", "sdrp", "granular_hunger", "bind");

    /**
     * Null until the first server() call, then reused by every test; only read or written inside
     * the synchronized accessor.
     */
    private static MinecraftServer server;

    private TestHost() {}

    /** The running server, after the mod's initializer ran. */
    public static synchronized MinecraftServer server() {
        // Only the first call does this setup, and the class lock keeps two threads from starting
        // two servers.
        if (server == null) {
            // Set before any entrypoint runs, because the initializer reads it when deciding
            // whether to register the audit commands.
            System.setProperty("bto.dropaudit", "true");
            // These ids must count as loaded before the initializer runs, or the parts that depend
            // on those mods are skipped.
            MODS.forEach(FabricLoader.getInstance()::addMod);
            Launcher launcher = new Launcher(TestHost.class.getClassLoader(), new PrintStream(System.out));
            JsonObject mod = launcher.readModJson();
            // The mod's own id comes from its json, so it is loaded under whatever id the json
            // declares.
            FabricLoader.getInstance().addMod(mod.get("id").getAsString());
            // Every main entrypoint is cast to ModInitializer and run in the order the launcher
            // returns them, all before a server exists.
            for (Object entrypoint : launcher.entrypoints(mod, "main")) {
                ((ModInitializer) entrypoint).onInitialize();
            }
            // The server starts only after initialization, so everything the initializer
            // registered is in place when it starts.
            server = ServerHost.start(1);
            // as an operator's /gamerule doDaylightCycle false: the day stays at its start unless a test sets the time
            server.method_3738().forEach(level -> level.method_8450().method_20746(net.minecraft.class_1928.field_19396).method_20758(false, server));
        }
        return server;
    }

    /**
     * A player named {@code name} for the overworld, standing beside {@code pos} with {@code held} in the main hand
     * (not yet in the world: a player there makes far mobs despawn).
     */
    public static class_3222 player(String name, class_2338 pos, net.minecraft.class_1799 held) {
        // A new player on each call; server() starts the host if no test has yet.
        class_3222 player = new class_3222(server(), server().method_30002(), name);
        // Worked example: for pos (10, 64, 20) the player stands at (10.5, 65, 21.5), centred on
        // x, one block up and one and a half blocks along z, so it is beside the block and not on
        // it.
        player.method_5808(pos.method_10263() + 0.5, pos.method_10264() + 1, pos.method_10260() + 1.5, 0, 0);
        player.method_6122(net.minecraft.class_1268.field_5808, held);
        return player;
    }

    /**
     * Holds the player's attack on the block at {@code pos} as a player does: the player joins the world, starts the
     * break, and the server ticks until the block there changes; then a player that joined for it leaves. Returns the ticks held (the
     * start is the first), or -1 if it still stands after {@code maxTicks}.
     */
    public static int holdAttack(class_3222 player, class_2338 pos, int maxTicks) {
        class_3218 world = player.method_51469();
        class_2680 before = world.method_8320(pos);
        // True only if this call added the player; a player already in the world is left there at
        // the end.
        boolean joined = world.method_8649(player);
        // The break starts on the top face, and this start counts as tick 1.
        player.field_13974.startBreakingBlock(pos, class_2350.field_11036);
        int ticks = 1;
        // States are compared by reference, so any new state at pos ends the loop. Worked example:
        // if the block changes during the 5th server tick, ticks is 6 when the loop stops; if it
        // never changes, maxTicks - 1 server ticks run.
        while (world.method_8320(pos) == before && ticks < maxTicks) {
            ticks++;
            ServerHost.tick(server());
        }
        // Only a player this call added is taken out, so far mobs are not made to despawn by a
        // player left standing.
        if (joined) {
            player.method_31472();
        }
        // Checked again here so a change on the last allowed tick still counts as broken rather
        // than -1.
        return world.method_8320(pos) == before ? -1 : ticks;
    }

    /** Places {@code block} at {@code pos}, holds an iron pickaxe's attack on it, and returns the items dropped round it. */
    public static List<class_1792> pickaxeDrops(class_2338 pos, class_2248 block) {
        class_3218 world = server().method_30002();
        // The block's default state replaces whatever was at pos.
        world.method_8652(pos, block.method_9564(), 3);
        // The tick count is ignored, so a block that never breaks in 400 ticks just yields
        // whatever items already lie near it.
        holdAttack(player("pickaxe", pos, new class_1799(class_1802.field_8403)), pos, 400);
        // Every item entity in the block's box grown by one on each side, mapped to its stack's
        // item; counts are lost, and items left there earlier are included too.
        return world.method_8390(class_1542.class, new class_238(pos).method_1014(1), e -> true).stream()
                .map(e -> e.method_6983().method_7909()).toList();
    }
}
