package net.fabricmc.fabric.api.entity;

import com.mojang.authlib.GameProfile;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Stand-in for Fabric API's FakePlayer: a server player with no connection, used to act on a
 * level as a player; one instance is kept per level and profile.
 */
public class FakePlayer extends class_3222 {
    private static final GameProfile DEFAULT_PROFILE =
            new GameProfile(UUID.nameUUIDFromBytes("[Minecraft]".getBytes(StandardCharsets.UTF_8)), "[Minecraft]");
    /**
     * Levels are held weakly, but each fake player is held strongly until its level goes, while
     * Fabric API's cache holds the players themselves weakly.
     */
    private static final Map<class_3218, Map<GameProfile, FakePlayer>> CACHE = new WeakHashMap<>();

    private final GameProfile profile;

    protected FakePlayer(class_3218 world, GameProfile profile) {
        super(world.method_8503(), world, profile.getName());
        this.profile = profile;
        method_5826(profile.getId());
    }

    /** The level's default fake player. */
    public static FakePlayer get(class_3218 world) {
        return get(world, DEFAULT_PROFILE);
    }

    /** The fake player for this level and profile, made on first use. */
    public static FakePlayer get(class_3218 world, GameProfile profile) {
        synchronized (CACHE) {
            return CACHE.computeIfAbsent(world, w -> new HashMap<>())
                    .computeIfAbsent(profile, p -> new FakePlayer(world, p));
        }
    }

    public GameProfile getGameProfile() {
        return profile;
    }
}
