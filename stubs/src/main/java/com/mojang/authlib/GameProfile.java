package com.mojang.authlib;

import java.util.Objects;
import java.util.UUID;

/** Stand-in for authlib's GameProfile: a player's account id and name. */
public class GameProfile {
    /**
     * Unlike authlib's GameProfile, this stub keeps no properties map.
     */
    private final UUID id;
    private final String name;

    public GameProfile(UUID id, String name) {
        this.id = id;
        this.name = name;
    }

    public UUID getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GameProfile other && Objects.equals(id, other.id) && Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }

    @Override
    public String toString() {
        return "GameProfile[id=" + id + ", name=" + name + "]";
    }
}
