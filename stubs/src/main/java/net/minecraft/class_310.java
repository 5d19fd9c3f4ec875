package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/** Stand-in for Minecraft's MinecraftClient (class_310): the client singleton with its screen and atlases. */
public class class_310 {
    private static class_310 instance;

    /** The screen on display, or null (currentScreen). */
    public class_437 field_1755;

    /** The loaded world, or null (world). */
    public class_638 field_1687;
    /** The player, or null (player). */
    public class_746 field_1724;
    /** The game renderer, owning the camera (gameRenderer). */
    public class_757 field_1773 = new class_757();
    /** The world renderer (worldRenderer). */
    public final class_761 field_1769 = new class_761();
    /** The window (window). */
    private class_1041 field_1704;
    private final class_918 itemRenderer = new class_918();
    private boolean paused;

    /** Whether the game is paused (isPaused). */
    public boolean method_1493() {
        return paused;
    }

    /** Pauses or resumes (stand-in setter). */
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /** The item renderer (getItemRenderer). */
    public class_918 method_1480() {
        return itemRenderer;
    }

    /** getWindowTitle */
    public String method_24287() {
        // A fixed title chosen only by whether a world is loaded; Minecraft's also carries the
        // game version, a mark for a modded game and the kind of server joined.
        return field_1687 != null ? "Minecraft - Singleplayer" : "Minecraft";
    }

    /** updateWindowTitle: the window shows the title. */
    public void method_24288() {
        if (field_1704 != null) {
            field_1704.method_24286(method_24287());
        }
    }

    /** Sets the window (stand-in setter). */
    public void setWindow(class_1041 window) {
        this.field_1704 = window;
    }

    private final Map<class_2960, class_1059> atlases = new HashMap<>();

    public class_310() {
        instance = this;
        if (net.fabricmc.loader.impl.ServerHost.integrated() != null) {
            join(net.fabricmc.loader.impl.ServerHost.integrated());
        }
    }

    /** A started integrated server: the client, if made, joins it (stand-in of opening the single-player world). */
    public static void joinIntegrated(net.minecraft.server.MinecraftServer server) {
        if (instance != null) {
            instance.join(server);
        }
    }

    /** The name the local player joins with (the session's username). */
    public static final String USERNAME = "Player";
    /** The connection to the joined server, or null (getNetworkHandler). */
    private class_634 networkHandler;

    /**
     * Joining the single-player world: the server makes the local player's server half at the world spawn, puts it on
     * its player list and fires Fabric's JOIN; the client enters that player's level. Unlike the game, the server
     * half is not among its world's entities, so that the world's despawn, spawning and random ticks go on as they do
     * with no player in it (the tests' far-away regions rely on that); it ticks with the players all the same.
     */
    private void join(net.minecraft.server.MinecraftServer server) {
        class_3218 level = server.method_30002();
        class_3222 serverPlayer = new class_3222(server, level, USERNAME);
        serverPlayer.method_33574(class_243.method_24955(level.method_43126()));
        networkHandler = new class_634(serverPlayer);
        serverPlayer.field_13987.client = this;
        field_1761 = new class_636();
        enterWorld(serverPlayer);
        server.method_3760().method_14571().add(serverPlayer);
        net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(serverPlayer.field_13987, null, server);
    }

    /**
     * The client enters the level of the local player's server half (at the join, and at each respawn, as the game
     * does on those packets): its world becomes a view of that level with the server's recipes (the recipe sync), and
     * a new client player stands where the server half stands.
     */
    void enterWorld(class_3222 serverPlayer) {
        field_1687 = new class_638(serverPlayer.method_51469(), serverPlayer);
        field_1687.method_8433().method_20702(serverPlayer.field_13995.method_3772().method_8126());
        field_1724 = new class_746(this, field_1687, networkHandler, USERNAME);
        field_1724.method_5826(serverPlayer.method_5667());
        field_1724.method_5808(serverPlayer.method_23317(), serverPlayer.method_23318(), serverPlayer.method_23321(), 0.0F, 0.0F);
        field_1687.method_8649(field_1724);
    }

    /** run: the client starts (Fabric's CLIENT_STARTED); the game loop after it is not run here. */
    public void method_1514() {
        net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents.CLIENT_STARTED.invoker().onClientStarted(this);
    }

    /** getNetworkHandler */
    public class_634 method_1562() {
        return networkHandler;
    }

    /** options */
    public final class_315 field_1690 = new class_315();

    /** The client (getInstance); made on first use in the stand-in host. */
    public static class_310 method_1551() {
        if (instance == null) {
            new class_310();
        }
        return instance;
    }

    /** Looks sprites up in the atlas with this id (getSpriteAtlas). */
    public Function<class_2960, class_1058> method_1549(class_2960 atlasId) {
        // Here an atlas is made for any id on first request and kept; Minecraft looks the id up
        // among the atlases its model manager has loaded.
        return atlases.computeIfAbsent(atlasId, class_1059::new)::method_4608;
    }

    /** The font (textRenderer). */
    public final class_327 field_1772 = new class_327();
    /** The interaction manager, or null without a world (interactionManager). */
    public class_636 field_1761;
    /** What the crosshair points at, or null (crosshairTarget). */
    public class_239 field_1765;
    private final class_1144 soundManager = new class_1144();
    private final class_276 framebuffer = new class_276();
    private final class_776 blockRenderManager = new class_776();
    private final class_824 blockEntityRenderDispatcher = new class_824();
    /** The client's resources: the {@code assets/} folders of the class path, but those of stand-in mods not loaded. */
    private class_3300 resourceManager = (startingPath, allowed) -> new class_6861(class_310.class.getClassLoader(), class_3264.field_14188)
            .method_14488(startingPath, id -> !net.fabricmc.loader.impl.StandInMods.absent(id.method_12836()) && allowed.test(id));

    /**
     * tick: Fabric's start-of-tick listeners, the open screen's tick, the game renderer's tick (the held items), the
     * world's tick and the display ticks round the player, then the end-of-tick listeners.
     */
    public void method_1574() {
        net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(this);
        if (field_1755 != null) {
            field_1755.method_25393();
        }
        if (field_1687 != null && !paused) {
            field_1773.method_3182();
            field_1687.method_8441(() -> true);
            if (field_1724 != null) {
                field_1687.displayTicks(field_1724.method_24515());
            }
        }
        net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** Shows {@code screen}, or none for null (setScreen); a new screen is set up at 0 x 0 here. */
    public void method_1507(class_437 screen) {
        // Unlike Minecraft, the old screen's removed hook is not called, and null is not swapped
        // for the title screen when no world is loaded.
        this.field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, 0, 0);
        }
    }

    /** The sound manager (getSoundManager). */
    public class_1144 method_1483() {
        return soundManager;
    }

    /** The main framebuffer (getFramebuffer). */
    public class_276 method_1522() {
        return framebuffer;
    }

    /** The block render manager (getBlockRenderManager). */
    public class_776 method_1541() {
        return blockRenderManager;
    }

    /** The block entity render dispatcher (getBlockEntityRenderDispatcher). */
    public class_824 method_31975() {
        return blockEntityRenderDispatcher;
    }

    /** The resource manager (getResourceManager). */
    public class_3300 method_1478() {
        return resourceManager;
    }

    /** Sets the resource manager (stand-in setter). */
    public void setResourceManager(class_3300 resourceManager) {
        this.resourceManager = resourceManager;
    }

    private final class_898 entityRenderDispatcher = new class_898();

    /** getEntityRenderDispatcher */
    public class_898 method_1561() {
        return entityRenderDispatcher;
    }
}
